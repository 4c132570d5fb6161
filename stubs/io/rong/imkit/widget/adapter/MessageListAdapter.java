/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 *
 * A BaseAdapter over UIMessages. Each item is the app's layout named ITEM_LAYOUT ("rc_item_message",
 * looked up by name in the app's resources) holding views with these ids:
 *   rc_content - a ViewGroup that gets the view of the message's provider (RongIM.registerMessageTemplate);
 *   rc_left / rc_right - the sender's portrait on the left (received) / right (sent) side;
 *   rc_read_receipt_request - a TextView (left to the layout).
 * bindView puts the provider's view into rc_content and binds it, shows the portrait of the sender's
 * side when the provider's @ProviderTag says showPortrait (else hides both), and routes clicks and
 * long clicks on the content to the provider.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class MessageListAdapter extends BaseAdapter {

    public static final String ITEM_LAYOUT = "rc_item_message";

    protected final Context mContext;
    private final List<UIMessage> messages = new ArrayList<>();

    public MessageListAdapter(Context context) {
        mContext = context;
    }

    public void add(UIMessage message) {
        messages.add(message);
    }

    public void addCollection(Collection<UIMessage> collection) {
        messages.addAll(collection);
    }

    public void clear() {
        messages.clear();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return messages.get(position).getMessageId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        int layout = context.getResources().getIdentifier(ITEM_LAYOUT, "layout", context.getPackageName());
        return LayoutInflater.from(context).inflate(layout, group, false);
    }

    /**
     * Sets only portraits and content, while the SDK's adapter also fills the sent time, the
     * sender name, the sending state and read receipts.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void bindView(View v, int position, UIMessage data) {
        MessageContent content = data.getContent();
        IContainerItemProvider.MessageProvider provider =
                content == null ? null : RongContext.getInstance().getMessageTemplate(content.getClass());
        ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);

        View left = findByName(v, "rc_left");
        View right = findByName(v, "rc_right");
        boolean portrait = tag != null && tag.showPortrait();
        boolean sent = data.getMessageDirection() == Message.MessageDirection.SEND;
        if (left != null) left.setVisibility(portrait && !sent ? View.VISIBLE : View.GONE);
        if (right != null) right.setVisibility(portrait && sent ? View.VISIBLE : View.GONE);

        View found = findByName(v, "rc_content");
        if (!(found instanceof ViewGroup)) {
            return;
        }
        ViewGroup container = (ViewGroup) found;
        if (provider == null) {
            container.removeAllViews();
            container.setTag(null);
            return;
        }
        if (container.getTag() != provider || container.getChildCount() == 0) {
            container.removeAllViews();
            container.addView(provider.newView(mContext, container));
            container.setTag(provider);
        }
        View item = container.getChildAt(0);
        provider.bindView(item, position, content, data);
        item.setOnClickListener(view -> provider.onItemClick(view, position, content, data));
        item.setOnLongClickListener(view -> {
            provider.onItemLongClick(view, position, content, data);
            return true;
        });
    }

    private View findByName(View root, String idName) {
        int id = mContext.getResources().getIdentifier(idName, "id", mContext.getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }
}
