/*
 * Adapts a list of friends, expected to be sorted by their letters, to a ListView and acts as its
 * SectionIndexer. Each row shows the friend's name and portrait. getView asks
 * getSectionForPosition for the row's section and shows the letter header only on the first row
 * with that section, which getPositionForSection finds by scanning from the top.
 */
package cn.rongcloud.im.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.List;

import cn.rongcloud.im.R;
import cn.rongcloud.im.db.Friend;
import cn.rongcloud.im.utils.ImageViewAttrAdapter;

/**
 * 通讯录好友列表：按字母排好序的好友，每个字母的第一位好友上方显示该字母
 */
public class FriendListAdapter extends BaseAdapter implements SectionIndexer {

    private Context context;
    private List<Friend> list;

    public FriendListAdapter(Context context, List<Friend> list) {
        this.context = context;
        // Kept by reference; updateListView swaps in another list.
        this.list = list;
    }

    /**
     * 换成新的列表并刷新
     */
    public void updateListView(List<Friend> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are recycled: the three views are looked up once for each new row and kept in its
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_friend, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvLetter = convertView.findViewById(R.id.catalog);
            viewHolder.mImageView = convertView.findViewById(R.id.frienduri);
            viewHolder.tvTitle = convertView.findViewById(R.id.friendname);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Friend friend = list.get(position);
        // 该字母的第一位好友显示字母
        int section = getSectionForPosition(position);
        // For friends with letters "bob" and then "ben", both sections are 'B' (66). Position 0 is
        // the first match, so it shows B and position 1 hides the header.
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(String.valueOf((char) section));
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(friend.getDisplayNameOrNickName());
        ImageViewAttrAdapter.userImage(viewHolder.mImageView,
                friend.getPortraitUri() == null ? null : friend.getPortraitUri().toString());
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * 该字母的第一位好友的位置，没有则为 -1
     */
    @Override
    public int getPositionForSection(int section) {
        // A linear scan from the top, so each call costs up to getCount() checks, and getView
        // makes one such call for every row.
        for (int i = 0; i < getCount(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 好友字母的首字母（大写）
     */
    @Override
    public int getSectionForPosition(int position) {
        String letters = list.get(position).getLetters();
        if (letters == null || letters.isEmpty()) {
            // Null or empty letters fall into the '#' section.
            return '#';
        }
        // Returned as the character code; for example, "alice" gives 'A', which is 65.
        return Character.toUpperCase(letters.charAt(0));
    }

    static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        ImageView mImageView;
    }
}
