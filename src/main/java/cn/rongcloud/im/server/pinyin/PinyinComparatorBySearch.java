/*
 * Sorts search results by index letters so that "@" goes to the top, "#" goes to the bottom, and
 * other letters compare as plain strings.
 */
package cn.rongcloud.im.server.pinyin;

import cn.rongcloud.im.server.response.SearchItemEntity;

import java.util.Comparator;

public class PinyinComparatorBySearch implements Comparator<SearchItemEntity> {

    public static PinyinComparatorBySearch instance = null;

    public static PinyinComparatorBySearch getInstance() {
        if (instance == null) {
            instance = new PinyinComparatorBySearch();
        }
        return instance;
    }

    @Override
    public int compare(SearchItemEntity o1, SearchItemEntity o2) {
        // Null letters on the first item throw here.
        if (o1.letters.equals(o2.letters)) {
            return 0;
        } else if (o1.letters.equals("@")
                || o2.letters.equals("#")) {
            return -1;
        } else if (o1.letters.equals("#")
                || o2.letters.equals("@")) {
            return 1;
        } else {
            return o1.letters.compareTo(o2.letters);
        }
    }
}
