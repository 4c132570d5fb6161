/*
 * Adjusts each conversation message row after the base binding has run. It removes the click
 * handler from the read-receipt request view. It shows the left-side view only for group messages
 * from other users, and never for several notice-type contents. Text messages get an HH:mm time on
 * the side matching their sender. Every view is looked up by id on each bind, so the row layout
 * must contain all of them.
 */
package cn.rongcloud.im.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.rongcloud.im.R;
import cn.rongcloud.im.im.message.GroupMessage;
import cn.rongcloud.im.im.message.GroupShakeMessage;
import cn.rongcloud.im.im.message.RedPacketNtfMessage;
import cn.rongcloud.im.model.AccountInfo;
import cn.rongcloud.im.utils.DateUtils;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

public class MessageListAdapterEx extends MessageListAdapter {


    public MessageListAdapterEx(Context context) {
        super(context);
    }

    @Override
    protected void bindView(final View v, final int position, final UIMessage data) {

        super.bindView(v, position, data);
        TextView textView = v.findViewById(R.id.rc_read_receipt_request);
        // Clearing the listener leaves any handler attached by the base binding inactive for this
        // row.
        textView.setOnClickListener(null);

        View rcRight = v.findViewById(R.id.rc_right);
        // Both side views start hidden on every bind because rows are recycled; only the left one
        // can be shown again below.
        rcRight.setVisibility(View.GONE);
        View rcLeft = v.findViewById(R.id.rc_left);

        rcLeft.setVisibility(View.GONE);

        // If getSenderUserId() returns null, equals throws, and the catch then shows the left side
        // whatever the conversation type.
        try {
            if (data.getConversationType() == Conversation.ConversationType.GROUP) {
                if (!data.getSenderUserId().equals(AccountInfo.getAccountId())) {
                    rcLeft.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {

            e.printStackTrace();
            rcLeft.setVisibility(View.VISIBLE);

        }


        //去除红包消息的头像
        if (data.getContent() instanceof GroupMessage
                || data.getContent() instanceof GroupShakeMessage
                || data.getContent() instanceof RecallNotificationMessage
                || data.getContent() instanceof GroupNotificationMessage
                || data.getContent() instanceof RedPacketNtfMessage) {
            // This runs after the group check, so group, shake, recall, group-notification and
            // red-packet notice contents always end up with the left side hidden.
            rcLeft.setVisibility(View.GONE);
        }

        TextView tvSendTime = v.findViewById(R.id.tv_send_time);
        TextView tvFromTime = v.findViewById(R.id.tv_from_time);
        // Both labels get the same formatted time; which one stays visible decides the side it
        // appears on.
        tvSendTime.setText(DateUtils.longToHHmm(data.getSentTime()));
        tvFromTime.setText(DateUtils.longToHHmm(data.getSentTime()));


        // Example: a text message from the logged-in account shows tvSendTime only, one from
        // anyone else shows tvFromTime, and an empty sender id or non-text content hides both.
        if (data.getContent() instanceof TextMessage) {
            if (!TextUtils.isEmpty(data.getSenderUserId())) {
                if (data.getSenderUserId().equals(AccountInfo.getAccountId())) {
                    //显示自己的
                    tvSendTime.setVisibility(View.VISIBLE);
                    tvFromTime.setVisibility(View.GONE);

                } else {
                    //显示对方的
                    tvSendTime.setVisibility(View.GONE);
                    tvFromTime.setVisibility(View.VISIBLE);
                }

            } else {
                tvSendTime.setVisibility(View.GONE);
                tvFromTime.setVisibility(View.GONE);
            }
        } else {
            tvSendTime.setVisibility(View.GONE);
            tvFromTime.setVisibility(View.GONE);
        }

    }


}
