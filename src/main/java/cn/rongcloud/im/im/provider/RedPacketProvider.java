/*
 * Renders red-packet messages as chat items in the Rong IM conversation view and opens a dialog
 * when one is tapped. newView inflates the item layout and stores a ViewHolder in the view's tag,
 * and bindView reads that tag back on every bind to set the texts and pick one of four
 * backgrounds. The background depends on who sent the message and whether its extra field is
 * "isopen". A tap passes the packet id, nickname and portrait to the dialog through a Bundle, then
 * hands the dialog the UIMessage itself. The summary text is the message content, cut to 100
 * characters and passed through emoji handling.
 */
package cn.rongcloud.im.im.provider;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.rongcloud.im.R;
import cn.rongcloud.im.im.message.RedPacketMessage;
import cn.rongcloud.im.model.AccountInfo;
import cn.rongcloud.im.ui.widget.RedPakcetDialog;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Registers this provider for RedPacketMessage content, with the read state shown.
 */
@ProviderTag(messageContent = RedPacketMessage.class, showReadState = true)
public class RedPacketProvider extends IContainerItemProvider.MessageProvider<RedPacketMessage> {

    private static final String TAG = "RedPacketProvider";

    /**
     * Child views looked up once in newView, so bindView avoids repeated findViewById calls.
     */
    private static class ViewHolder {
        ConstraintLayout cl_redpacket_bg;
        TextView tv_title;
        TextView tv_content;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // No parent is passed, so the inflated view is not attached here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_redpacket_message, null);
        ViewHolder holder = new RedPacketProvider.ViewHolder();
        holder.cl_redpacket_bg = (ConstraintLayout) view.findViewById(R.id.cl_redpacket_bg);
        holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
        holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
        // The tag is how bindView and onItemLongClick reach these children, so every view from
        // newView must carry it.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, RedPacketMessage content, UIMessage data) {
        RedPacketProvider.ViewHolder holder = (RedPacketProvider.ViewHolder) v.getTag();
        holder.tv_title.setText(content.getTitle());
        // The body is the app name followed by "红包", not the message's own content.
        holder.tv_content.setText(v.getContext().getString(R.string.app_name) + "红包");
        // Messages sent by the current account use the plain backgrounds and others the "_left"
        // ones; within each pair, an extra equal to "isopen" picks the "_done" variant. Example:
        // own message with a null extra gives bg_redpacket.
        if (data.getSenderUserId().equals(AccountInfo.getAccountId())) {
            if ("isopen".equals(data.getExtra())) {
                holder.cl_redpacket_bg.setBackgroundResource(R.drawable.bg_redpacket_done);
            } else {
                holder.cl_redpacket_bg.setBackgroundResource(R.drawable.bg_redpacket);
            }
        } else {
            if ("isopen".equals(data.getExtra())) {
                holder.cl_redpacket_bg.setBackgroundResource(R.drawable.bg_redpacket_left_done);
            } else {
                holder.cl_redpacket_bg.setBackgroundResource(R.drawable.bg_redpacket_left);
            }
        }
    }

    @Override
    public Spannable getContentSummary(RedPacketMessage content) {
        // The one-argument summary gives null; the Context overload below supplies the text.
        return null;
    }

    @Override
    public void onItemClick(View view, int position, RedPacketMessage content, UIMessage data) {
        RedPakcetDialog dialog = new RedPakcetDialog();
        Bundle bundle = new Bundle();
        bundle.putString("packetId", content.getPacketId());
        bundle.putString("username", content.getNickname());
        bundle.putString("userhead", content.getPortraitUri());
        dialog.setArguments(bundle);
        // The view's context is cast to FragmentActivity to reach the support FragmentManager.
        FragmentManager fragmentManager = ((FragmentActivity) view.getContext()).getSupportFragmentManager();
        dialog.show(fragmentManager, null);
        // The UIMessage reaches the dialog after show() and apart from the Bundle arguments.
        dialog.setDialogInfo(data);
    }

    @Override
    public Spannable getContentSummary(Context context, RedPacketMessage data) {
        // A null message gives null, and so does a message with null content.
        if (data == null)
            return null;
        String content = data.getContent();
        SpannableString spannableString = null;
        if (content != null) {
            // Example: 150-character content keeps characters 0 to 99, which then go through
            // AndroidEmoji.ensure before being wrapped in a SpannableString.
            if (content.length() > 100) {
                content = content.substring(0, 100);
            }
            spannableString = new SpannableString(AndroidEmoji.ensure(content));
        }
        return spannableString;
    }

    @Override
    public void onItemLongClick(View view, int position, RedPacketMessage content, UIMessage data) {
        RedPacketProvider.ViewHolder holder = (RedPacketProvider.ViewHolder) view.getTag();

    }
}
