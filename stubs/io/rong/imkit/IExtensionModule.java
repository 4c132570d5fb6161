/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * A module that adds plugins and emoticon tabs to a conversation's input bar (RongExtension) and
 * hears the kit's lifecycle. Registered through RongExtensionManager.
 */
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public interface IExtensionModule {
    /** On registration; appKey stands for the app (its package name here). */
    void onInit(String appKey);

    /** After RongIM.connect succeeded. */
    void onConnect(String token);

    /** After a disconnect, logout or kick. */
    void onDisconnect();

    void onAttachedToExtension(RongExtension extension);

    void onDetachedFromExtension();

    void onReceivedMessage(Message message);

    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);

    List<IEmoticonTab> getEmoticonTabs();
}
