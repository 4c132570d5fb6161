/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * A message as the message list shows it.
 */
package io.rong.imkit.model;

import io.rong.imkit.RongContext;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class UIMessage {

    private final Message message;

    private UIMessage(Message message) {
        this.message = message;
    }

    public static UIMessage obtain(Message message) {
        return new UIMessage(message);
    }

    public Message getMessage() {
        return message;
    }

    public Conversation.ConversationType getConversationType() {
        return message.getConversationType();
    }

    public String getSenderUserId() {
        return message.getSenderUserId();
    }

    public MessageContent getContent() {
        return message.getContent();
    }

    public long getSentTime() {
        return message.getSentTime();
    }

    public String getExtra() {
        return message.getExtra();
    }

    /** Changes this message's extra only; RongIMClient.setMessageExtra stores it. */
    public void setExtra(String extra) {
        message.setExtra(extra);
    }

    public int getMessageId() {
        return message.getMessageId();
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    /** The sender's info (see RongContext.getUserInfoFromCache). */
    public UserInfo getUserInfo() {
        return RongContext.getInstance().getUserInfoFromCache(message.getSenderUserId());
    }

    /** The text of a TextMessage ready for display, else null. */
    public CharSequence getTextMessageContent() {
        MessageContent content = message.getContent();
        return content instanceof TextMessage ? AndroidEmoji.ensure(((TextMessage) content).getContent()) : null;
    }
}
