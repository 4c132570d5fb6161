/*
 * Shows group notification messages as centered text with no portrait, reusing the discussion
 * notification layout. newView puts a ViewHolder in the view tag, and bindView fills it with the
 * full content. The Context summary overload gives the list at most the first 100 characters.
 * Clicks do nothing.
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
import cn.rongcloud.im.im.message.GroupMessage;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 群通知消息的展示：居中显示文字，会话列表摘要最多取前 100 个字符。
 */


@ProviderTag(
        messageContent = GroupMessage.class,
        showPortrait = false,
        centerInHorizontal = true,
        showSummaryWithName = false,
        showReadState = true
)
public class GroupMessageProvider extends IContainerItemProvider.MessageProvider<GroupMessage> {

    private static final String TAG = "GroupMessageProvider";

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_discussion_notification_message, null);

        ViewHolder holder = new ViewHolder();
        holder.message = ((TextView) view.findViewById(R.id.rc_msg));

        view.setTag(holder);

        return view;
    }

    @Override
    public Spannable getContentSummary(Context context, GroupMessage data) {
        // A null message or null content gives no summary. Empty content still gives an empty
        // Spannable.
        if (data == null) {
            return null;
        }
        String content = data.getContent();
        if (content != null) {
            // Length is counted in UTF-16 chars. A 250-char notice becomes chars 0 to 99. A notice
            // of exactly 100 is kept whole, because the check is strictly greater.
            if (content.length() > 100) {
                content = content.substring(0, 100);
            }
            return new SpannableString(AndroidEmoji.ensure(content));
        }
        return null;
    }

    @Override
    public Spannable getContentSummary(GroupMessage data) {
        // Always null. Only the Context overload above produces the summary text.
        return null;
    }

    @Override
    public void onItemClick(View view, int position, GroupMessage content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int position, GroupMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
    }

    @Override
    public void bindView(View v, int position, GroupMessage data, UIMessage message) {
        // The tag is the holder set in newView, so the view must have come from there.
        ViewHolder holder = (ViewHolder) v.getTag();
        // The row shows the full content, not the 100-char cut used for the summary.
        holder.message.setText(data.getContent());
    }

    /**
     * Caches the single text view of the notification layout for bindView.
     */
    private static class ViewHolder {

        TextView message;
    }
}
