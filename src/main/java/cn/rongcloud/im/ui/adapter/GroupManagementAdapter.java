/*
 * Lists group managers, each with a remove button, plus a placeholder member with user id "-1"
 * that acts as the add row. A tap on remove calls the listener's onClick with that member, and a
 * tap on the placeholder row calls onAdd.
 */
package cn.rongcloud.im.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.rongcloud.im.App;
import cn.rongcloud.im.R;
import cn.rongcloud.im.db.GroupMember;
import io.rong.imageloader.core.ImageLoader;

/**
 * 群管理员列表：每个管理员一行（带删除），id 为 "-1" 的占位成员是“添加群管理员”一行
 */
public class GroupManagementAdapter extends BaseAdapter {
    private final List<GroupMember> mList = new ArrayList<>();
    private OnManagementClickListener mListener;

    public void setOnManagementClickListener(OnManagementClickListener listener) {
        mListener = listener;
    }

    public void updateList(List<GroupMember> list) {
        mList.clear();
        // The members are copied into the adapter's own list, so later changes to the caller's
        // list need a new updateList call.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public GroupMember getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are reused, but the child views are looked up again each time; no holder is kept.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_management, parent, false);
        ImageView head = view.findViewById(R.id.iv_head);
        TextView name = view.findViewById(R.id.tv_name);
        TextView remove = view.findViewById(R.id.tv_remove);
        GroupMember member = mList.get(position);
        name.setText(member.getName());
        if ("-1".equals(member.getUserId())) {
            head.setImageResource(R.drawable.ic_custom_add);
            remove.setVisibility(View.GONE);
            view.setOnClickListener(v -> {
                if (mListener != null) mListener.onAdd(v, member);
            });
        } else {
            ImageLoader.getInstance().displayImage(String.valueOf(member.getPortraitUri()), head, App.getOptions());
            remove.setVisibility(View.VISIBLE);
            remove.setOnClickListener(v -> {
                if (mListener != null) mListener.onClick(v, member);
            });
            // A recycled view may have been the add row; clearing its click handler keeps a
            // manager row from calling onAdd.
            view.setOnClickListener(null);
        }
        return view;
    }

    public interface OnManagementClickListener {
        /**
         * Called from the remove button; onAdd comes from a tap anywhere on the placeholder row.
         */
        void onClick(View v, GroupMember groupMember);

        void onAdd(View v, GroupMember groupMember);
    }
}
