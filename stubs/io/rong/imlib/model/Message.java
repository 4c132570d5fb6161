/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * One message of a conversation. Parcelable (the app passes ArrayList<Message> in intents); the
 * content travels as its class name plus its encode() bytes (see MessageContent).
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Message implements Parcelable {

    public enum MessageDirection {
        SEND(1), RECEIVE(2);

        private final int value;

        MessageDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * This stub keeps only these fields, while the SDK's Message also tracks sent status, received
     * status, received time and a UID.
     */
    private Conversation.ConversationType conversationType;
    private String targetId;
    private int messageId;
    private MessageDirection messageDirection;
    private String senderUserId;
    private long sentTime;
    private String objectName;
    private String extra;
    private MessageContent content;

    public Message() {
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        message.objectName = content == null ? null : MessageContent.objectNameOf(content.getClass());
        return message;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conversationType == null ? null : conversationType.name());
        dest.writeString(targetId);
        dest.writeInt(messageId);
        dest.writeString(messageDirection == null ? null : messageDirection.name());
        dest.writeString(senderUserId);
        dest.writeLong(sentTime);
        dest.writeString(objectName);
        dest.writeString(extra);
        dest.writeString(content == null ? null : content.getClass().getName());
        if (content != null) {
            dest.writeByteArray(content.encode());
        }
    }

    protected Message(Parcel in) {
        String type = in.readString();
        conversationType = type == null ? null : Conversation.ConversationType.valueOf(type);
        targetId = in.readString();
        messageId = in.readInt();
        String direction = in.readString();
        messageDirection = direction == null ? null : MessageDirection.valueOf(direction);
        senderUserId = in.readString();
        sentTime = in.readLong();
        objectName = in.readString();
        extra = in.readString();
        String contentClass = in.readString();
        if (contentClass != null) {
            byte[] data = in.createByteArray();
            try {
                content = (MessageContent) Class.forName(contentClass, true, Message.class.getClassLoader())
                        .getConstructor(byte[].class).newInstance((Object) data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(contentClass + " needs a public (byte[]) constructor", e);
            }
        }
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
