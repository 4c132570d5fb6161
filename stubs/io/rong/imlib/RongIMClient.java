/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 *
 * The client side of the in-process IM: connect() accepts a token that ImServer issued and makes
 * that user the current one; every other call reads or changes the current user's part of the
 * ImServer store. Callbacks (and the connection status / receive listeners) are always posted to
 * the main looper, never called inside the call itself. Calls that need a connection report
 * ErrorCode.RC_NOT_CONNECTED when there is none. Null callbacks are allowed.
 * RongIM (the UI kit) installs the connection status and receive listeners for itself and passes
 * on the status to the listener given to RongIM.setConnectionStatusListener.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    /** onSuccess gets the connected user id; a token ImServer did not issue gets onTokenIncorrect. */
    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onSuccess(Message message);

        public abstract void onError(Message message, ErrorCode code);
    }

    /**
     * Only two codes here; the SDK's ErrorCode has many more, so code that switches on other codes
     * will not compile against this class.
     */
    public enum ErrorCode {
        RC_CONN_REDIRECTED(1), RC_NOT_CONNECTED(2);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus status);
    }

    /** Told of each message stored into the current user's conversations by someone else. */
    public interface OnReceiveMessageListener {
        void onReceived(Message message);
    }

    private static final RongIMClient instance = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private static ConnectionStatusListener connectionStatusListener;
    private static OnReceiveMessageListener onReceiveMessageListener;

    private volatile String currentUserId;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    public static void connect(String token, ConnectCallback callback) {
        String userId = ImServer.userIdForToken(token);
        if (userId == null) {
            post(() -> {
                if (callback != null) callback.onTokenIncorrect();
            });
            return;
        }
        instance.currentUserId = userId;
        notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        post(() -> {
            if (callback != null) callback.onSuccess(userId);
        });
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        onReceiveMessageListener = listener;
    }

    /** Records a message type; it must carry @MessageTag and have a public (byte[]) constructor. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        if (type.getAnnotation(MessageTag.class) == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        try {
            type.getConstructor(byte[].class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no public (byte[]) constructor", e);
        }
        synchronized (messageTypes) {
            messageTypes.put(MessageContent.objectNameOf(type), type);
        }
    }

    /** A content of the type registered under objectName, made from data (what its encode() writes). */
    static MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type;
        synchronized (messageTypes) {
            type = messageTypes.get(objectName);
        }
        if (type == null) {
            throw new IllegalStateException("no message type registered as " + objectName);
        }
        try {
            return type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The connected user's id, or null. */
    public String getCurrentUserId() {
        return currentUserId;
    }

    public void disconnect() {
        if (currentUserId != null) {
            currentUserId = null;
            notifyStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        }
    }

    /** The current user's conversations, newest message first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        String user = currentUserId;
        if (user == null) {
            fail(callback);
            return;
        }
        List<Conversation> list = ImServer.getConversations(user);
        post(() -> {
            if (callback != null) callback.onSuccess(list);
        });
    }

    /** The messages of one of the current user's conversations, oldest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, ResultCallback<List<Message>> callback) {
        String user = currentUserId;
        if (user == null) {
            fail(callback);
            return;
        }
        List<Message> list = ImServer.getMessages(user, type, targetId);
        post(() -> {
            if (callback != null) callback.onSuccess(list);
        });
    }

    /** onSuccess(null) when the current user has no such conversation. */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        String user = currentUserId;
        if (user == null) {
            fail(callback);
            return;
        }
        Conversation conversation = ImServer.getConversation(user, type, targetId);
        post(() -> {
            if (callback != null) callback.onSuccess(conversation);
        });
    }

    /** Empties the conversation (it stays in the list); onSuccess(false) when there is none. */
    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        String user = currentUserId;
        if (user == null) {
            fail(callback);
            return;
        }
        boolean done = ImServer.clearMessages(user, type, targetId);
        post(() -> {
            if (callback != null) callback.onSuccess(done);
        });
    }

    /** Drops the conversation and its messages; onSuccess(false) when there is none. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        String user = currentUserId;
        if (user == null) {
            fail(callback);
            return;
        }
        boolean done = ImServer.removeConversation(user, type, targetId);
        post(() -> {
            if (callback != null) callback.onSuccess(done);
        });
    }

    /** Pins or unpins the conversation (creating it, empty, when there is none). */
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     ResultCallback<Boolean> callback) {
        String user = currentUserId;
        if (user == null) {
            fail(callback);
            return;
        }
        ImServer.setTop(user, type, targetId, isTop);
        post(() -> {
            if (callback != null) callback.onSuccess(true);
        });
    }

    /** NOTIFY unless set otherwise. */
    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        String user = currentUserId;
        if (user == null) {
            fail(callback);
            return;
        }
        Conversation.ConversationNotificationStatus status = ImServer.getNotificationStatus(user, type, targetId);
        post(() -> {
            if (callback != null) callback.onSuccess(status);
        });
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        String user = currentUserId;
        if (user == null) {
            fail(callback);
            return;
        }
        ImServer.setNotificationStatus(user, type, targetId, status);
        post(() -> {
            if (callback != null) callback.onSuccess(status);
        });
    }

    /** Sets the extra of a stored message; onSuccess(false) for an unknown id. */
    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        boolean done = ImServer.setMessageExtra(messageId, extra);
        post(() -> {
            if (callback != null) callback.onSuccess(done);
        });
    }

    /** Stores message (target id, type and content set by Message.obtain) as sent by the current user. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        String user = currentUserId;
        if (user == null) {
            post(() -> {
                if (callback != null) callback.onError(message, ErrorCode.RC_NOT_CONNECTED);
            });
            return;
        }
        message.setSenderUserId(user);
        onStored(ImServer.store(message), message);
        // onAttached and onSuccess run back to back in one posted task, with no sending step
        // between them, unlike the SDK, where onSuccess waits for the server.
        post(() -> {
            if (callback != null) {
                callback.onAttached(message);
                callback.onSuccess(message);
            }
        });
    }

    // ---- called by ImServer ----

    /** Passes the copies stored for the current user (other than its own sent message) to the receive listener. */
    void onStored(Map<Message, String> stored, Message sentHere) {
        String user = currentUserId;
        for (Map.Entry<Message, String> entry : stored.entrySet()) {
            Message message = entry.getKey();
            if (message != sentHere && entry.getValue().equals(user)) {
                post(() -> {
                    OnReceiveMessageListener listener = onReceiveMessageListener;
                    if (listener != null) listener.onReceived(message);
                });
            }
        }
    }

    void onKicked(String userId) {
        if (userId != null && userId.equals(currentUserId)) {
            currentUserId = null;
            notifyStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        }
    }

    void onReset() {
        currentUserId = null;
    }

    private static void notifyStatus(ConnectionStatusListener.ConnectionStatus status) {
        post(() -> {
            ConnectionStatusListener listener = connectionStatusListener;
            if (listener != null) listener.onChanged(status);
        });
    }

    private static void fail(ResultCallback<?> callback) {
        post(() -> {
            if (callback != null) callback.onError(ErrorCode.RC_NOT_CONNECTED);
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
