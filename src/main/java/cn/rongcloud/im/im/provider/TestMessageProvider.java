/*
 * Renders TextMessage items as bubbles whose background follows the message direction. newView
 * stores the AutoLinkTextView in a tagged ViewHolder. bindView reads it back, picks the right or
 * left background, sets the text (deferring long texts), and strips link underlines. The summary
 * is the content cut to 100 characters with emoji handling; clicks do nothing, and long-presses go
 * to the base provider.
 */
package cn.rongcloud.im.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.rongcloud.im.R;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Registers this provider for the library's TextMessage content, with the read state shown.
 */
@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class TestMessageProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    private static class ViewHolder {
        AutoLinkTextView message;
    }

    private static final String TAG = "TestMessageItemProvider";

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_text_message, null);
        ViewHolder holder = new ViewHolder();
        // The text view is looked up under the platform id android.R.id.text1 inside
        // rc_item_text_message.
        holder.message = (AutoLinkTextView) view.findViewById(android.R.id.text1);

        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // SEND gets the right-hand bubble; any other direction gets the left one.
        if (data.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.message.setBackgroundResource(R.drawable.my_text_message_right);
        } else {
            holder.message.setBackgroundResource(R.drawable.my_text_message_left);
        }
        // Held in a final local so the delayed Runnable can reach it.
        final AutoLinkTextView textView = holder.message;
        if (data.getTextMessageContent() != null) {
            int len = data.getTextMessageContent().length();
            // Texts over 500 characters are set 50 ms later through the view's Handler when it has
            // one. Example: 501 characters with no Handler are set at once; 500 characters are
            // always set at once.
            if (v.getHandler() != null && len > 500) {
                v.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        textView.setText(data.getTextMessageContent());
                    }
                }, 50);
            } else {
                textView.setText(data.getTextMessageContent());
            }
        }
        textView.stripUnderlines();

    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        return null;
    }

    /**
     * Tapping a text item does nothing here.
     */
    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage data) {

    }

    @Override
    public void onItemLongClick(View view, int position, TextMessage content, UIMessage data) {
        // Long-press handling is left to the base provider.
        super.onItemLongClick(view, position, content, data);
    }

    @Override
    public Spannable getContentSummary(Context context, TextMessage data) {
        // Same rule as the red-packet summary: null in gives null out, and content over 100
        // characters keeps its first 100.
        if (data == null)
            return null;
        String content = data.getContent();
        SpannableString spannableString = null;
        if (content != null) {
            if (content.length() > 100) {
                content = content.substring(0, 100);
            }
            spannableString = new SpannableString(AndroidEmoji.ensure(content));
        }
        return spannableString;
    }
}
