/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * A conversation as one user sees it (type + target id); the stand-in IM server keeps its latest
 * message. Parcelable: the app passes ArrayList<Conversation> in bundles.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Conversation implements Parcelable {

    /**
     * Only two types here; the SDK's enum also has DISCUSSION, CHATROOM, SYSTEM and others.
     */
    public enum ConversationType {
        PRIVATE(1), GROUP(3);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB(0), NOTIFY(1);

        private final int value;

        ConversationNotificationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private ConversationType conversationType;
    private String targetId;
    private String conversationTitle;
    private String portraitUrl;
    private String objectName;
    private boolean top;
    private long sentTime;
    private MessageContent latestMessage;

    public Conversation() {
    }

    public static Conversation obtain(ConversationType type, String targetId, String title) {
        Conversation conversation = new Conversation();
        conversation.conversationType = type;
        conversation.targetId = targetId;
        conversation.conversationTitle = title;
        return conversation;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    /** Type name of the latest message (the app also stores a display name here). */
    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /** Sent time of the latest message (0 when there is none). */
    public long getSentTime() {
        return sentTime;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    /** Records message as the latest one (used by the stand-in IM server). */
    public void setLatestMessage(Message message) {
        latestMessage = message == null ? null : message.getContent();
        sentTime = message == null ? 0 : message.getSentTime();
        objectName = message == null ? null : message.getObjectName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conversationType == null ? null : conversationType.name());
        dest.writeString(targetId);
        dest.writeString(conversationTitle);
        dest.writeString(portraitUrl);
        dest.writeString(objectName);
        dest.writeInt(top ? 1 : 0);
        dest.writeLong(sentTime);
    }

    protected Conversation(Parcel in) {
        String type = in.readString();
        conversationType = type == null ? null : ConversationType.valueOf(type);
        targetId = in.readString();
        conversationTitle = in.readString();
        portraitUrl = in.readString();
        objectName = in.readString();
        top = in.readInt() != 0;
        sentTime = in.readLong();
    }

    public static final Creator<Conversation> CREATOR = new Creator<Conversation>() {
        @Override
        public Conversation createFromParcel(Parcel in) {
            return new Conversation(in);
        }

        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };
}
