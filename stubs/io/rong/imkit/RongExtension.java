/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * The input bar of a conversation screen, reduced to what plugins and modules read: the
 * conversation it belongs to. setConversation attaches the registered extension modules
 * (onAttachedToExtension); leaving the window detaches them. The screen lays out the plugins
 * itself (IExtensionModule.getPluginModules) and calls their onClick with this view.
 */
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import io.rong.imlib.model.Conversation;

public class RongExtension extends LinearLayout {

    private Conversation.ConversationType conversationType;
    private String targetId;

    public RongExtension(Context context) {
        super(context);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConversation(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(this);
        }
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (conversationType != null) {
            for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
                module.onDetachedFromExtension();
            }
        }
    }
}
