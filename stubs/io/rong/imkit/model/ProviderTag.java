/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * On a message provider: the content class it draws and how the message list lays it out.
 */
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.imlib.model.MessageContent;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    /** Show the sender's portrait beside the message. */
    boolean showPortrait() default true;

    /** Centre the message (notices) instead of placing it on the sender's side. */
    boolean centerInHorizontal() default false;

    /** Prefix the conversation-list summary with the sender's name. */
    boolean showSummaryWithName() default true;

    boolean showReadState() default false;
}
