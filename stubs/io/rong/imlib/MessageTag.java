/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * Marks a MessageContent class with its type name (value) and how it is stored (flag).
 */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Not stored, not counted. */
    int NONE = 0;
    /** Stored in the conversation. */
    int ISPERSISTED = 1;
    /** Stored and counted as unread. */
    int ISCOUNTED = 3;
    /** A status message (not stored). */
    int STATUS = 16;

    /** Type name of the message, e.g. "app:Text". */
    String value();

    int flag() default ISCOUNTED;
}
