/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 *
 * ImServer plays the IM cloud inside this process:
 *  - issueToken(userId, name, portraitUri): the app's stand-in app server calls it when a user signs
 *    in or registers; the token it returns is what RongIM.connect accepts;
 *  - an in-memory store of each user's conversations and their messages. A message lands in its
 *    sender's conversation (type + target id); a private message also lands, as RECEIVE, in the
 *    receiver's conversation with the sender (as a copy decoded from the content's encode() bytes),
 *    and a group message, as RECEIVE, in the group's conversation of every other member;
 *  - setGroupMembers(groupId, userIds): the app server tells who is in a group (none once dismissed);
 *  - deliver(...): another stand-in (e.g. the app server sending a red packet message) puts a
 *    message into a conversation the same way, given as a content object or as a registered type
 *    name plus that type's encoded bytes;
 *  - kick(userId): the connected client is told KICKED_OFFLINE_BY_OTHER_CLIENT;
 *  - reset(): forgets everything (for tests).
 */
package io.rong.imlib;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public final class ImServer {

    /** One conversation of one user. */
    static final class Entry {
        final Conversation conversation;
        final List<Message> messages = new ArrayList<>();

        Entry(Conversation conversation) {
            this.conversation = conversation;
        }
    }

    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, UserInfo> users = new HashMap<>();
    /** userId -> "TYPE:targetId" -> conversation. */
    private static final Map<String, Map<String, Entry>> store = new HashMap<>();
    /** userId -> "TYPE:targetId" -> notification status (kept even when the conversation is absent). */
    private static final Map<String, Map<String, Conversation.ConversationNotificationStatus>> statuses = new HashMap<>();
    private static final Map<Integer, Message> messagesById = new HashMap<>();
    /** groupId -> its members' user ids, as the app server last told. */
    private static final Map<String, List<String>> groupMembers = new HashMap<>();
    private static int lastMessageId;

    private ImServer() {
    }

    /** A new token for userId; name and portrait are what others see of this user. */
    public static synchronized String issueToken(String userId, String name, String portraitUri) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        users.put(userId, new UserInfo(userId, name, portraitUri == null ? null : Uri.parse(portraitUri)));
        return token;
    }

    /** The user a token was issued to, or null for a token this server never issued. */
    public static synchronized String userIdForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Name and portrait given at the user's last issueToken, or null for an unknown user. */
    public static synchronized UserInfo getUserInfo(String userId) {
        return users.get(userId);
    }

    /**
     * Puts content, sent by senderId to targetId (a user for PRIVATE, a group id for GROUP), into
     * the conversations as described above, and returns the sender's copy.
     */
    public static Message deliver(Conversation.ConversationType type, String senderId, String targetId, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderId);
        RongIMClient.getInstance().onStored(store(message), null);
        return message;
    }

    /**
     * deliver(...) for a content named by its type name (a @MessageTag value the app registered),
     * made from data, which is what that type's encode() writes.
     */
    public static Message deliver(Conversation.ConversationType type, String senderId, String targetId,
                                  String objectName, byte[] data) {
        return deliver(type, senderId, targetId, RongIMClient.decode(objectName, data));
    }

    /** The members of a group from now on (empty once it is dismissed). */
    public static synchronized void setGroupMembers(String groupId, List<String> userIds) {
        groupMembers.put(groupId, new ArrayList<>(userIds));
    }

    /** Tells the client connected as userId (if any) that it was signed in elsewhere. */
    public static void kick(String userId) {
        RongIMClient.getInstance().onKicked(userId);
    }

    public static void reset() {
        synchronized (ImServer.class) {
            tokens.clear();
            users.clear();
            store.clear();
            statuses.clear();
            messagesById.clear();
            groupMembers.clear();
            lastMessageId = 0;
        }
        RongIMClient.getInstance().onReset();
    }

    // ---- store, used by RongIMClient ----

    /**
     * Stores message (type, targetId, senderUserId and content set) on the sender's side, filling
     * in id, direction, time and object name, plus the receivers' copies (the other party of a
     * private message, the other members of a group).
     * Returns every stored copy (the sender's first) with the user whose conversation holds it.
     */
    static synchronized Map<Message, String> store(Message message) {
        Map<Message, String> stored = new LinkedHashMap<>();
        String sender = message.getSenderUserId();
        message.setMessageId(++lastMessageId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
        message.setObjectName(MessageContent.objectNameOf(message.getContent().getClass()));
        add(sender, message);
        stored.put(message, sender);
        List<String> receivers = new ArrayList<>();
        String copyTarget = message.getTargetId();
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            receivers.add(message.getTargetId());
            copyTarget = sender;
        } else if (message.getConversationType() == Conversation.ConversationType.GROUP
                && groupMembers.containsKey(message.getTargetId())) {
            receivers.addAll(groupMembers.get(message.getTargetId()));
        }
        receivers.remove(sender);
        for (String receiver : receivers) {
            Message copy = Message.obtain(copyTarget, message.getConversationType(), MessageContent.decodeCopy(message.getContent()));
            copy.setMessageId(++lastMessageId);
            copy.setSenderUserId(sender);
            copy.setMessageDirection(Message.MessageDirection.RECEIVE);
            copy.setSentTime(message.getSentTime());
            copy.setObjectName(message.getObjectName());
            add(receiver, copy);
            stored.put(copy, receiver);
        }
        return stored;
    }

    private static void add(String userId, Message message) {
        Map<String, Entry> conversations = store.get(userId);
        if (conversations == null) {
            conversations = new LinkedHashMap<>();
            store.put(userId, conversations);
        }
        String key = key(message.getConversationType(), message.getTargetId());
        Entry entry = conversations.get(key);
        if (entry == null) {
            UserInfo target = message.getConversationType() == Conversation.ConversationType.PRIVATE
                    ? users.get(message.getTargetId()) : null;
            Conversation conversation = Conversation.obtain(message.getConversationType(), message.getTargetId(),
                    target != null ? target.getName() : message.getTargetId());
            if (target != null && target.getPortraitUri() != null) {
                conversation.setPortraitUrl(target.getPortraitUri().toString());
            }
            entry = new Entry(conversation);
            conversations.put(key, entry);
        }
        entry.messages.add(message);
        entry.conversation.setLatestMessage(message);
        messagesById.put(message.getMessageId(), message);
    }

    static synchronized Conversation getConversation(String userId, Conversation.ConversationType type, String targetId) {
        Entry entry = entry(userId, type, targetId);
        return entry == null ? null : entry.conversation;
    }

    /** userId's conversations, pinned ones first, then newest message first. */
    static synchronized List<Conversation> getConversations(String userId) {
        List<Conversation> list = new ArrayList<>();
        Map<String, Entry> conversations = store.get(userId);
        if (conversations != null) {
            for (Entry entry : conversations.values()) {
                list.add(entry.conversation);
            }
        }
        list.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    /** The messages of one conversation, oldest first (empty when there is none). */
    static synchronized List<Message> getMessages(String userId, Conversation.ConversationType type, String targetId) {
        Entry entry = entry(userId, type, targetId);
        return entry == null ? new ArrayList<>() : new ArrayList<>(entry.messages);
    }

    static synchronized boolean clearMessages(String userId, Conversation.ConversationType type, String targetId) {
        Entry entry = entry(userId, type, targetId);
        if (entry == null) {
            return false;
        }
        for (Message message : entry.messages) {
            messagesById.remove(message.getMessageId());
        }
        entry.messages.clear();
        entry.conversation.setLatestMessage(null);
        return true;
    }

    static synchronized boolean removeConversation(String userId, Conversation.ConversationType type, String targetId) {
        Map<String, Entry> conversations = store.get(userId);
        Entry entry = conversations == null ? null : conversations.remove(key(type, targetId));
        if (entry == null) {
            return false;
        }
        for (Message message : entry.messages) {
            messagesById.remove(message.getMessageId());
        }
        return true;
    }

    static synchronized Conversation.ConversationNotificationStatus getNotificationStatus(
            String userId, Conversation.ConversationType type, String targetId) {
        Map<String, Conversation.ConversationNotificationStatus> map = statuses.get(userId);
        Conversation.ConversationNotificationStatus status = map == null ? null : map.get(key(type, targetId));
        return status == null ? Conversation.ConversationNotificationStatus.NOTIFY : status;
    }

    static synchronized void setNotificationStatus(String userId, Conversation.ConversationType type, String targetId,
                                                   Conversation.ConversationNotificationStatus status) {
        Map<String, Conversation.ConversationNotificationStatus> map = statuses.get(userId);
        if (map == null) {
            map = new HashMap<>();
            statuses.put(userId, map);
        }
        map.put(key(type, targetId), status);
    }

    static synchronized void setTop(String userId, Conversation.ConversationType type, String targetId, boolean top) {
        Entry entry = entry(userId, type, targetId);
        if (entry == null) {
            UserInfo target = type == Conversation.ConversationType.PRIVATE ? users.get(targetId) : null;
            entry = new Entry(Conversation.obtain(type, targetId, target != null ? target.getName() : targetId));
            store.computeIfAbsent(userId, k -> new LinkedHashMap<>()).put(key(type, targetId), entry);
        }
        entry.conversation.setTop(top);
    }

    static synchronized boolean setMessageExtra(int messageId, String extra) {
        Message message = messagesById.get(messageId);
        if (message == null) {
            return false;
        }
        message.setExtra(extra);
        return true;
    }

    private static Entry entry(String userId, Conversation.ConversationType type, String targetId) {
        Map<String, Entry> conversations = store.get(userId);
        return conversations == null ? null : conversations.get(key(type, targetId));
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.name() + ":" + targetId;
    }
}
