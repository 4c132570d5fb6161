/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 *
 * State of the UI kit: its event bus, the user / group info caches and the message templates
 * (providers) registered through RongIM. The event bus carries each Message stored for the current
 * user (sent through RongIM or received) and whatever the app posts (e.g. a UIMessage whose extra
 * changed); a conversation screen subscribes to it to refresh.
 */
package io.rong.imkit;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.ImServer;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.GroupUserInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongContext {

    private static final RongContext instance = new RongContext();

    private final EventBus eventBus = EventBus.builder()
            .logNoSubscriberMessages(false).sendNoSubscriberEvent(false).build();
    Context context;
    String appKey;
    RongIM.UserInfoProvider userInfoProvider;
    boolean cacheUserInfo;
    final Map<String, UserInfo> userInfoCache = new HashMap<>();
    final Map<String, Group> groupInfoCache = new HashMap<>();
    /** key: groupId + "/" + userId */
    final Map<String, GroupUserInfo> groupUserInfoCache = new HashMap<>();
    final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider<?>> templates = new HashMap<>();
    /** The items of the message long-press menu, in the order added: title -> what a tap does. */
    final Map<String, RongIM.OnMessageMenuItemClickListener> messageMenu = new LinkedHashMap<>();

    private RongContext() {
    }

    public static RongContext getInstance() {
        return instance;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    /**
     * The cached info of a user; else what the UserInfoProvider returns (cached when the provider
     * was set with caching on); else the name and portrait the IM server got with the user's token.
     */
    public UserInfo getUserInfoFromCache(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfo info;
        RongIM.UserInfoProvider provider;
        synchronized (this) {
            info = userInfoCache.get(userId);
            provider = userInfoProvider;
        }
        if (info == null && provider != null) {
            info = provider.getUserInfo(userId);
            if (info != null && cacheUserInfo) {
                synchronized (this) {
                    userInfoCache.put(userId, info);
                }
            }
        }
        return info != null ? info : ImServer.getUserInfo(userId);
    }

    public synchronized Group getGroupInfoFromCache(String groupId) {
        return groupInfoCache.get(groupId);
    }

    public synchronized GroupUserInfo getGroupUserInfoFromCache(String groupId, String userId) {
        return groupUserInfoCache.get(groupId + "/" + userId);
    }

    /** The provider registered for a content class, or null. */
    public synchronized IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<? extends MessageContent> type) {
        return templates.get(type);
    }

    /** The @ProviderTag of the provider registered for a content class, or null. */
    public ProviderTag getMessageProviderTag(Class<? extends MessageContent> type) {
        IContainerItemProvider.MessageProvider<?> provider = getMessageTemplate(type);
        return provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
    }

    synchronized void clear() {
        context = null;
        appKey = null;
        userInfoProvider = null;
        cacheUserInfo = false;
        userInfoCache.clear();
        groupInfoCache.clear();
        groupUserInfoCache.clear();
        templates.clear();
        messageMenu.clear();
    }

    public synchronized Map<String, RongIM.OnMessageMenuItemClickListener> getMessageMenu() {
        return new LinkedHashMap<>(messageMenu);
    }
}
