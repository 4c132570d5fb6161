/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 *
 * Contract for message types: a subclass carries @io.rong.imlib.MessageTag, writes its fields with
 * encode() and reads them back in a public constructor taking those bytes. The stand-in IM server
 * hands the receiver of a private message a copy made through that pair, and Message parcels its
 * content the same way, so a subclass needs no Parcelable code of its own (one may still add a
 * CREATOR reading `new X(in.createByteArray())`, which matches writeToParcel below).
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * The SDK's MessageContent also carries sender user info and mention info; this one carries
 * neither.
 */
public abstract class MessageContent implements Parcelable {

    protected MessageContent() {
    }

    /** Subclasses decode data (what their encode() wrote) in their own (byte[]) constructor. */
    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    /** The @MessageTag value of a content class, or its class name when it has none. */
    public static String objectNameOf(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        return tag != null ? tag.value() : type.getName();
    }

    /** A new content of the same class made from this one's encode() bytes. */
    public static MessageContent decodeCopy(MessageContent content) {
        try {
            return content.getClass().getConstructor(byte[].class).newInstance((Object) content.encode());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(content.getClass().getName() + " needs a public (byte[]) constructor", e);
        }
    }
}
