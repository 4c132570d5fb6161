/*
 * Compares only getLetters of each friend. Equal letters return 0 before the special cases are
 * checked, so two "@" entries or two "#" entries tie.
 */
package cn.rongcloud.im.server.pinyin;

import cn.rongcloud.im.db.Friend;

import java.util.Comparator;

/**
 * Orders friends by their letters, placing "@" first and "#" last around the plain string order
 * of the rest.
 */
public class PinyinComparator implements Comparator<Friend> {

    public static PinyinComparator instance = null;

    public static PinyinComparator getInstance() {
        if (instance == null) {
            instance = new PinyinComparator();
        }
        return instance;
    }

    @Override
    public int compare(Friend o1, Friend o2) {
        if (o1.getLetters().equals(o2.getLetters())) {
            return 0;
        } else if (o1.getLetters().equals("@")
                || o2.getLetters().equals("#")) {
            // For example, "A" against "#" returns -1 through the check on o2.
            return -1;
        } else if (o1.getLetters().equals("#")
                || o2.getLetters().equals("@")) {
            // For example, "#" against "@" passes the branch above and returns 1 here.
            return 1;
        } else {
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }
}
