/*
 * Renders group invite messages whose content is a JSON string. Binding, the list summary and
 * clicks each parse it with Gson into a GroupInviteResponse and use its title, content, thumbnail
 * or url. newView inflates the card and stores a ViewHolder as the view's tag, which bindView and
 * onItemLongClick read back. So every view passed to them must come from newView. A click opens
 * the response url in WebActivity, and the list summary shows only the title.
 */
package cn.rongcloud.im.im.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rongcloud.im.App;
import cn.rongcloud.im.R;
import cn.rongcloud.im.im.message.GroupInviteMessage;
import cn.rongcloud.im.server.response.GroupInviteResponse;
import cn.rongcloud.im.ui.activity.WebActivity;

import com.google.gson.Gson;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 群邀请消息的展示：内容为 JSON，解析后显示标题、内容和缩略图，点击打开链接。
 */


@ProviderTag(
        messageContent = GroupInviteMessage.class,
        centerInHorizontal = false,
        showSummaryWithName = false,
        showReadState = true
)
public class GroupInviteProvider extends IContainerItemProvider.MessageProvider<GroupInviteMessage> {

    private static final String TAG = "GroupInviteProvider";

    @Override
    public void bindView(View v, int position, GroupInviteMessage data, UIMessage message) {
        // The tag must be the ViewHolder that newView attached, or this cast fails.
        ViewHolder holder = (ViewHolder) v.getTag();
        // With null or empty content nothing is parsed, and none of the holder's views are set.
        if (!TextUtils.isEmpty(data.getContent())) {
            Gson gson = new Gson();
            // A fresh Gson parses the raw content on every bind. Fields missing from the JSON stay
            // at their defaults in the response, such as null strings.
            GroupInviteResponse response = gson.fromJson(data.getContent(), GroupInviteResponse.class);
            holder.tv_title.setText(response.title);
            holder.tv_content.setText(response.content);
            // The thumbnail string goes to the shared ImageLoader with App's display options,
            // which load it into iv_thumb.
            ImageLoader.getInstance().displayImage(response.thumbnail, holder.iv_thumb, App.getOptions());
        }
    }

    @Override
    public Spannable getContentSummary(GroupInviteMessage data) {
        // This overload without a Context always returns null. Only the Context overload below
        // builds a summary.
        return null;
    }

    @Override
    public void onItemClick(View view, int position, GroupInviteMessage content, UIMessage message) {
        // Empty content makes the click do nothing. Otherwise the JSON is parsed again and its url
        // is handed to WebActivity under the "url" key.
        if (!TextUtils.isEmpty(content.getContent())) {
            Gson gson = new Gson();
            GroupInviteResponse response = gson.fromJson(content.getContent(), GroupInviteResponse.class);
            Intent intent = new Intent(view.getContext(), WebActivity.class);
            intent.putExtra("url", response.url);
            view.getContext().startActivity(intent);
        }
    }

    @Override
    public void onItemLongClick(View view, int position, GroupInviteMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
    }


    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_invita, null);

        // The holder caches the three child views, so bindView does not look them up again on each
        // bind.
        ViewHolder holder = new ViewHolder();
        holder.tv_title = ((TextView) view.findViewById(R.id.tv_title));
        holder.tv_content = ((TextView) view.findViewById(R.id.tv_content));
        holder.iv_thumb = ((ImageView) view.findViewById(R.id.iv_thumb));
        view.setTag(holder);

        return view;
    }

    @Override
    public Spannable getContentSummary(Context context, GroupInviteMessage data) {
        if (!TextUtils.isEmpty(data.getContent())) {
            Gson gson = new Gson();
            GroupInviteResponse response = gson.fromJson(data.getContent(), GroupInviteResponse.class);
            // The summary is only the parsed title, passed through AndroidEmoji.ensure before
            // being wrapped as a Spannable. Empty content returns null instead.
            SpannableString result = new SpannableString(AndroidEmoji.ensure(response.title));
            return result;
        }
        return null;
    }

    /**
     * Holds the card's title, content and thumbnail views, and is stored as the row view's tag.
     */
    private static class ViewHolder {
        TextView tv_title;
        TextView tv_content;
        ImageView iv_thumb;
    }

}
