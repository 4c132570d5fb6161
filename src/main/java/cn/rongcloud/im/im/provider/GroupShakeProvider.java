/*
 * Shows group shake messages as centered notification text with no portrait, using the same layout
 * as plain group notices. newView stores a ViewHolder as the tag, and bindView writes the message
 * content into it. The list summary is the content trimmed to 100 characters, and tapping the row
 * has no effect.
 */
package cn.rongcloud.im.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.rongcloud.im.R;
import cn.rongcloud.im.im.message.GroupShakeMessage;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = GroupShakeMessage.class,
        showPortrait = false,
        centerInHorizontal = true,
        showSummaryWithName = false,
        showReadState = true
)
public class GroupShakeProvider extends IContainerItemProvider.MessageProvider<GroupShakeMessage> {

    private static final String TAG = "GroupShakeProvider";

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_discussion_notification_message, null);

        ViewHolder holder = new ViewHolder();
        holder.message = ((TextView) view.findViewById(R.id.rc_msg));

        view.setTag(holder);

        return view;
    }

    @Override
    public Spannable getContentSummary(Context context, GroupShakeMessage data) {
        // A null message yields no summary. The same happens when its content is null.
        if (data == null) {
            return null;
        }
        String content = data.getContent();
        if (content != null) {
            // Trims to the first 100 UTF-16 chars. For example, 140 chars become chars 0 to 99,
            // while 100 or fewer are untouched.
            if (content.length() > 100) {
                content = content.substring(0, 100);
            }
            // The trimmed text passes through AndroidEmoji.ensure before being wrapped as a
            // Spannable.
            return new SpannableString(AndroidEmoji.ensure(content));
        }
        return null;
    }

    @Override
    public Spannable getContentSummary(GroupShakeMessage data) {
        return null;
    }

    @Override
    public void onItemClick(View view, int position, GroupShakeMessage content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int position, GroupShakeMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
    }

    @Override
    public void bindView(View v, int position, GroupShakeMessage data, UIMessage message) {
        // Reads back the holder that newView attached; a view from anywhere else fails the cast.
        ViewHolder holder = (ViewHolder) v.getTag();
        // The full content is shown here, without the 100-char limit.
        holder.message.setText(data.getContent());
    }

    /**
     * Caches the notification's text view so it is not looked up on every bind.
     */
    private static class ViewHolder {

        TextView message;
    }
}
