/*
 * Shows red packet notifications as centered text, plus a tappable red packet label, with no
 * portrait. newView inflates the notification layout and stores a ViewHolder as the tag. bindView
 * sets the content and wires the label to open RedPacketDetailActivity for the message's packet
 * id. The list summary is the content cut to 100 characters. A tap elsewhere on the row does
 * nothing.
 */
package cn.rongcloud.im.im.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.rongcloud.im.R;
import cn.rongcloud.im.im.message.RedPacketNtfMessage;
import cn.rongcloud.im.ui.activity.RedPacketDetailActivity;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = RedPacketNtfMessage.class,
        showPortrait = false,
        centerInHorizontal = true,
        showSummaryWithName = false,
        showReadState = true
)
public class RedPacketNtfMessageProvider extends IContainerItemProvider.MessageProvider<RedPacketNtfMessage> {

    private static final String TAG = "GroupMessageProvider";

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_redpacket_notification_message, null);

        ViewHolder holder = new ViewHolder();
        holder.message = ((TextView) view.findViewById(R.id.tv_content));
        // tv_redpacket is the only clickable part; onItemClick leaves the rest of the row inert.
        holder.redpacket = ((TextView) view.findViewById(R.id.tv_redpacket));


        view.setTag(holder);

        return view;
    }

    @Override
    public Spannable getContentSummary(Context context, RedPacketNtfMessage data) {
        // A null message gives no summary, and so does null content.
        if (data == null) {
            return null;
        }
        String content = data.getContent();
        if (content != null) {
            // Content over 100 chars is cut, so a 130-char notice keeps chars 0 to 99. Exactly 100
            // passes unchanged.
            if (content.length() > 100) {
                content = content.substring(0, 100);
            }
            return new SpannableString(AndroidEmoji.ensure(content));
        }
        return null;
    }

    @Override
    public Spannable getContentSummary(RedPacketNtfMessage data) {
        return null;
    }

    @Override
    public void onItemClick(View view, int position, RedPacketNtfMessage content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int position, RedPacketNtfMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
    }

    @Override
    public void bindView(View v, int position, RedPacketNtfMessage data, UIMessage message) {
        // The holder comes from newView's tag, so the view must have been made there.
        ViewHolder holder = (ViewHolder) v.getTag();
        // The full content is shown, not the 100-char summary cut.
        holder.message.setText(data.getContent());
        // A new listener is set on every bind and replaces the previous one. A recycled row
        // therefore opens the packet of the message it now shows.
        holder.redpacket.setOnClickListener(v1 -> {
            Intent intent = new Intent(v.getContext(), RedPacketDetailActivity.class);
            // The packet id is read from the message captured at bind time and sent under the
            // "packetId" key.
            intent.putExtra("packetId",data.getPacketId());
            v1.getContext().startActivity(intent);
        });
    }


    /**
     * Holds the notice text and the red packet label, and is stored as the row view's tag.
     */
    private static class ViewHolder {

        TextView message;
        TextView redpacket;

    }
}
