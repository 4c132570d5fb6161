/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * A group notice (the app only tests for this type).
 */
package io.rong.message;

import android.os.Parcel;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * The SDK tags this type with an "RC:" name and encodes the operator, operation and data; here it
 * carries nothing.
 */
@MessageTag(value = "app:GroupNtf", flag = MessageTag.ISPERSISTED)
public class GroupNotificationMessage extends MessageContent {

    public GroupNotificationMessage() {
    }

    public GroupNotificationMessage(byte[] data) {
        super(data);
    }

    @Override
    public byte[] encode() {
        return "{}".getBytes(StandardCharsets.UTF_8);
    }

    public static final Creator<GroupNotificationMessage> CREATOR = new Creator<GroupNotificationMessage>() {
        @Override
        public GroupNotificationMessage createFromParcel(Parcel in) {
            return new GroupNotificationMessage(in.createByteArray());
        }

        @Override
        public GroupNotificationMessage[] newArray(int size) {
            return new GroupNotificationMessage[size];
        }
    };
}
