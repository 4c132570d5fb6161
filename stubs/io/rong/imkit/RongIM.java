/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 *
 * The UI kit's entry point. Connection and store calls go to RongIMClient (the in-process IM, see
 * io.rong.imlib.ImServer); callbacks arrive on the main looper. On top of it the kit:
 *  - calls the registered extension modules' onConnect (after a successful connect), onDisconnect
 *    (after disconnect/logout/kick) and onReceivedMessage;
 *  - posts each Message sent through it (on success) or received to RongContext's event bus;
 *  - keeps the user / group info caches and the message templates (RongContext).
 * Call init(Context) first: it starts the kit afresh (caches, templates, modules, listener).
 *
 * Opening a conversation (startConversation / startPrivateChat / startGroupChat) starts an activity
 * by an Intent with action ACTION_CONVERSATION_SUFFIX appended to the app's package name
 * ("<package>.intent.action.conversation"), limited to the app's package, with extras
 *   EXTRA_CONVERSATION_TYPE "conversationType" (Conversation.ConversationType, Serializable),
 *   EXTRA_TARGET_ID        "targetId"          (String: user id or group id),
 *   EXTRA_TITLE            "title"             (String).
 * The app's conversation activity declares that action in its intent filter.
 *
 * Built in: the provider of picture messages (ImageMessageItemProvider), and the menu a long press
 * on a message shows, to which the app adds items (addMessageMenuItem).
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.ImageMessageItemProvider;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.GroupUserInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.GIFMessage;

public class RongIM {

    public static final String ACTION_CONVERSATION_SUFFIX = ".intent.action.conversation";
    public static final String EXTRA_CONVERSATION_TYPE = "conversationType";
    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_TITLE = "title";

    /** What an item of the message long-press menu does with the pressed message. */
    public interface OnMessageMenuItemClickListener {
        void onClick(Context context, UIMessage message);
    }

    /** Supplies the info of users the kit shows (name, portrait). */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private static final RongIM instance = new RongIM();
    private static volatile RongIMClient.ConnectionStatusListener connectionStatusListener;

    static {
        RongIMClient.setConnectionStatusListener(status -> {
            if (status != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
                    module.onDisconnect();
                }
            }
            RongIMClient.ConnectionStatusListener listener = connectionStatusListener;
            if (listener != null) {
                listener.onChanged(status);
            }
        });
        RongIMClient.setOnReceiveMessageListener(message -> {
            for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
                module.onReceivedMessage(message);
            }
            RongContext.getInstance().getEventBus().post(message);
        });
    }

    private RongIM() {
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static void init(Context context) {
        RongContext rongContext = RongContext.getInstance();
        rongContext.clear();
        RongExtensionManager.getInstance().clear();
        connectionStatusListener = null;
        rongContext.context = context.getApplicationContext();
        rongContext.appKey = context.getPackageName();
        ImageMessageItemProvider pictures = new ImageMessageItemProvider();
        registerMessageTemplate(pictures);
        synchronized (rongContext) {
            rongContext.templates.put(GIFMessage.class, pictures);
        }
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                if (callback != null) callback.onTokenIncorrect();
            }

            @Override
            public void onSuccess(String userId) {
                for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
                    module.onConnect(token);
                }
                if (callback != null) callback.onSuccess(userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (callback != null) callback.onError(e);
            }
        });
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    /** isCacheUserInfo: keep what the provider returns instead of asking it again. */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongContext rongContext = RongContext.getInstance();
        synchronized (rongContext) {
            rongContext.userInfoProvider = provider;
            rongContext.cacheUserInfo = isCacheUserInfo;
        }
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    /** Registers provider for the content class named by its @ProviderTag. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        RongContext rongContext = RongContext.getInstance();
        synchronized (rongContext) {
            rongContext.templates.put(tag.messageContent(), provider);
        }
    }

    /** Adds an item, shown under title, to the menu a long press on a message shows. */
    public static void addMessageMenuItem(String title, OnMessageMenuItemClickListener listener) {
        RongContext rongContext = RongContext.getInstance();
        synchronized (rongContext) {
            rongContext.messageMenu.put(title, listener);
        }
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongContext rongContext = RongContext.getInstance();
        synchronized (rongContext) {
            rongContext.userInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    public void refreshGroupInfoCache(Group group) {
        RongContext rongContext = RongContext.getInstance();
        synchronized (rongContext) {
            rongContext.groupInfoCache.put(group.getId(), group);
        }
    }

    public void refreshGroupUserInfoCache(GroupUserInfo groupUserInfo) {
        RongContext rongContext = RongContext.getInstance();
        synchronized (rongContext) {
            rongContext.groupUserInfoCache.put(groupUserInfo.getGroupId() + "/" + groupUserInfo.getUserId(), groupUserInfo);
        }
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Intent intent = new Intent(context.getPackageName() + ACTION_CONVERSATION_SUFFIX);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_CONVERSATION_TYPE, type);
        intent.putExtra(EXTRA_TARGET_ID, targetId);
        intent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startGroupChat(Context context, String groupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, groupId, title);
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    /**
     * Does the same as disconnect in this stub. In the real kit, logout also stops push
     * notifications, which disconnect keeps.
     */
    public void logout() {
        RongIMClient.getInstance().disconnect();
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
                                RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId,
                              RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().getConversationNotificationStatus(type, targetId, callback);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) callback.onAttached(m);
            }

            @Override
            public void onSuccess(Message m) {
                RongContext.getInstance().getEventBus().post(m);
                if (callback != null) callback.onSuccess(m);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(m, errorCode);
            }
        });
    }

    /**
     * Here the content is sent as it is, with no upload and no progress reports. The real kit
     * uploads the image first and reports its progress through the callback.
     */
    public void sendImageMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                                 String pushContent, String pushData,
                                 RongIMClient.SendImageMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) callback.onAttached(m);
            }

            @Override
            public void onSuccess(Message m) {
                if (callback != null) callback.onSuccess(m);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(m, errorCode);
            }
        });
    }
}
