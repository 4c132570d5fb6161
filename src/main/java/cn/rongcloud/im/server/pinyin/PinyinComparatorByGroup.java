/*
 * Orders group members by their index letters. "@" entries go first, "#" entries go last, and a
 * shared comparator is created on first use.
 */
package cn.rongcloud.im.server.pinyin;

import cn.rongcloud.im.server.response.GroupMemberEntity;

import java.util.Comparator;

public class PinyinComparatorByGroup implements Comparator<GroupMemberEntity> {

    public static PinyinComparatorByGroup instance = null;

    public static PinyinComparatorByGroup getInstance() {
        if (instance == null) {
            instance = new PinyinComparatorByGroup();
        }
        return instance;
    }

    @Override
    public int compare(GroupMemberEntity o1, GroupMemberEntity o2) {
        if (o1.letters.equals(o2.letters)) {
            return 0;
        } else if (o1.letters.equals("@")
                || o2.letters.equals("#")) {
            return -1;
        } else if (o1.letters.equals("#")
                || o2.letters.equals("@")) {
            return 1;
        } else {
            // For example, "A" vs "B" reaches here and returns a negative value, while "@" vs "A"
            // already returned -1 above.
            return o1.letters.compareTo(o2.letters);
        }
    }
}
