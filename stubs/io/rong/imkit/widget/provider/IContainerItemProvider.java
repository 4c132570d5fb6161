/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider {

    View newView(Context context, ViewGroup group);

    /**
     * Draws one message content class (named by the subclass's @ProviderTag) in the message list,
     * and gives its summary for the conversation list. Registered with RongIM.registerMessageTemplate.
     */
    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider {

        public abstract void bindView(View v, int position, K content, UIMessage message);

        public abstract Spannable getContentSummary(K data);

        /** The summary shown in the conversation list; by default getContentSummary(data). */
        public Spannable getContentSummary(Context context, K data) {
            return getContentSummary(data);
        }

        public abstract void onItemClick(View view, int position, K content, UIMessage message);

        /** By default the message menu: the items the app added (RongIM.addMessageMenuItem), if any. */
        public void onItemLongClick(View view, int position, K content, UIMessage message) {
            Map<String, RongIM.OnMessageMenuItemClickListener> menu = RongContext.getInstance().getMessageMenu();
            if (menu.isEmpty()) {
                return;
            }
            List<String> titles = new ArrayList<>(menu.keySet());
            OptionsPopupDialog.newInstance(view.getContext(), titles.toArray(new String[0]))
                    .setOptionsPopupDialogListener(which -> menu.get(titles.get(which)).onClick(view.getContext(), message))
                    .show();
        }
    }
}
