/*
 * Process-wide singleton that connects the app to the RongIM SDK. Creating it registers the
 * extension module, the custom message types, their providers and the long-press menu items, and
 * installs two sign-out triggers. Both triggers end in quit, which clears stored account data,
 * logs out of IM, closes the managers' databases and returns to the login screen. The other
 * methods are thin wrappers that open chats, send a group text and push user or group info into
 * the SDK caches.
 */
package cn.rongcloud.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.rongcloud.im.constant.SealConst;
import cn.rongcloud.im.im.MessageMenu;
import cn.rongcloud.im.im.SealExtensionModule;
import cn.rongcloud.im.im.message.GroupInviteMessage;
import cn.rongcloud.im.im.message.GroupMessage;
import cn.rongcloud.im.im.message.GroupShakeMessage;
import cn.rongcloud.im.im.message.RedPacketMessage;
import cn.rongcloud.im.im.message.RedPacketNtfMessage;
import cn.rongcloud.im.im.provider.GroupInviteProvider;
import cn.rongcloud.im.im.provider.GroupMessageProvider;
import cn.rongcloud.im.im.provider.GroupShakeProvider;
import cn.rongcloud.im.im.provider.IMInfoProvider;
import cn.rongcloud.im.im.provider.RedPacketNtfMessageProvider;
import cn.rongcloud.im.im.provider.RedPacketProvider;
import cn.rongcloud.im.im.provider.TestMessageProvider;
import cn.rongcloud.im.manager.FriendManager;
import cn.rongcloud.im.manager.GroupManager;
import cn.rongcloud.im.manager.GroupMemberManager;
import cn.rongcloud.im.manager.ResultCallback;
import cn.rongcloud.im.model.AccountInfo;
import cn.rongcloud.im.model.TimestampUtils;
import cn.rongcloud.im.server.broadcast.BroadcastManager;
import cn.rongcloud.im.ui.activity.LoginActivity;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.GroupUserInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * 与 IM 相关的全局入口：打开会话、发消息、刷新用户和群组信息缓存
 */
public class SealAppContext {
    /**
     * Set only by init. Calling init again builds a new instance and repeats every registration in
     * the constructor.
     */
    private static SealAppContext sInstance;
    private final Context mContext;
    /** The input bar's plugins and sticker tab (EmoticonActivity refreshes its customEmojiTab). */
    public SealExtensionModule sealExtensionModule;

    private SealAppContext(Context context) {
        mContext = context;
        registerMessages(context);
        listenForSignOut();
    }

    /**
     * The app's extension module, message types, the providers that draw them in a conversation and
     * its items of the message long-press menu.
     */
    private void registerMessages(Context context) {
        sealExtensionModule = new SealExtensionModule(context);
        RongExtensionManager.getInstance().registerExtensionModule(sealExtensionModule);
        RongIM.registerMessageType(GroupMessage.class);
        RongIM.registerMessageType(GroupInviteMessage.class);
        RongIM.registerMessageType(GroupShakeMessage.class);
        RongIM.registerMessageType(RedPacketMessage.class);
        RongIM.registerMessageType(RedPacketNtfMessage.class);
        RongIM.registerMessageTemplate(new TestMessageProvider());
        RongIM.registerMessageTemplate(new GroupMessageProvider());
        RongIM.registerMessageTemplate(new GroupInviteProvider());
        RongIM.registerMessageTemplate(new GroupShakeProvider());
        RongIM.registerMessageTemplate(new RedPacketProvider());
        RongIM.registerMessageTemplate(new RedPacketNtfMessageProvider());
        // The labels are literal strings. Each item calls the matching MessageMenu method
        // reference.
        RongIM.addMessageMenuItem("收藏", MessageMenu::favourite);
        RongIM.addMessageMenuItem("转发", MessageMenu::forward);
        new IMInfoProvider().init(context);
    }

    /**
     * 登录失效（服务器返回 401/403 时发出的 SealConst.EXIT 广播）或账号在别处登录被踢下线时，退出登录
     */
    private void listenForSignOut() {
        // The receiver passes false, so a session ended by the EXIT broadcast reaches the login
        // screen without the kickedByOtherClient extra.
        BroadcastManager.getInstance(mContext).addAction(SealConst.EXIT, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                quit(false);
            }
        });
        // Every other connection status is ignored. Only being signed in on another client
        // triggers quit(true).
        RongIM.setConnectionStatusListener(status -> {
            if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                quit(true);
            }
        });
    }

    /**
     * 退出登录：清除账号、断开 IM、关闭本地数据，回到登录界面（被踢下线时带上 kickedByOtherClient）
     */
    public void quit(boolean kickedByOtherClient) {
        // Account data and timestamps are cleared first, then the IM session, then the three
        // managers' databases. The login screen is started only after all of these are done.
        AccountInfo.cleanAccountInfo();
        TimestampUtils.cleanTimestamp();
        RongIM.getInstance().logout();
        FriendManager.getInstance().closeDB();
        GroupManager.getInstance().closeDB();
        GroupMemberManager.getInstance().closeDB();
        Intent intent = new Intent(mContext, LoginActivity.class);
        // NEW_TASK lets a non-Activity context, such as the Application passed from App, start an
        // activity. CLEAR_TASK removes the existing activities of the task, so Back cannot return
        // to signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // For the other sign-out path the extra is absent rather than false, so a reader must
        // supply its own default.
        if (kickedByOtherClient) {
            intent.putExtra("kickedByOtherClient", true);
        }
        mContext.startActivity(intent);
    }

    /**
     * Must run before getInstance is used. App calls it last in onCreate.
     */
    public static void init(Context context) {
        sInstance = new SealAppContext(context);
    }

    /**
     * Returns null if init has not run.
     */
    public static SealAppContext getInstance() {
        return sInstance;
    }

    /**
     * Both chat methods use the context argument, not mContext, and hand the work straight to
     * RongIM.
     */
    public void startChat(Context context, String userId, String title) {
        RongIM.getInstance().startPrivateChat(context, userId, title);
    }

    public void startGroupChat(Context context, String groupId, String title) {
        RongIM.getInstance().startGroupChat(context, groupId, title);
    }

    /**
     * 在群里发一条文字消息（群公告），发送成功后回调消息内容
     */
    public void sendGroupMessage(String content, String groupId, ResultCallback<String> callback) {
        // The text is wrapped in a TextMessage and addressed to a GROUP conversation whose target
        // id is groupId.
        Message message = Message.obtain(groupId, Conversation.ConversationType.GROUP, TextMessage.obtain(content));
        RongIM.getInstance().sendMessage(message, content, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                // On success the callback gets back the original text, not the sent Message. On
                // failure it gets the ErrorCode's toString.
                callback.onSuccess(content);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                callback.onError(errorCode.toString());
            }
        });
    }

    public void updateUserInfoCache(String userId, String nickname, Uri portrait) {
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, nickname, portrait));
    }

    public void updateGroupUserInfoCache(String groupId, String userId, String displayName) {
        RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(groupId, userId, displayName));
    }

    public void updateGroupInfoCache(String groupId, String name, String portraitUri) {
        // A null portraitUri is parsed as an empty string, so Group is always given a Uri object.
        // Any other value is parsed as given.
        RongIM.getInstance().refreshGroupInfoCache(new Group(groupId, name, Uri.parse(portraitUri == null ? "" : portraitUri)));
    }
}
