/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * Left in place of a recalled message (the app only tests for this type).
 */
package io.rong.message;

import android.os.Parcel;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * The SDK tags this type with an "RC:" name and encodes the operator, recall time and original
 * type; here it carries nothing.
 */
@MessageTag(value = "app:RecallNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends MessageContent {

    public RecallNotificationMessage() {
    }

    public RecallNotificationMessage(byte[] data) {
        super(data);
    }

    @Override
    public byte[] encode() {
        return "{}".getBytes(StandardCharsets.UTF_8);
    }

    public static final Creator<RecallNotificationMessage> CREATOR = new Creator<RecallNotificationMessage>() {
        @Override
        public RecallNotificationMessage createFromParcel(Parcel in) {
            return new RecallNotificationMessage(in.createByteArray());
        }

        @Override
        public RecallNotificationMessage[] newArray(int size) {
            return new RecallNotificationMessage[size];
        }
    };
}
