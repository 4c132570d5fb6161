/*
 * Sorts group members and search items by their letters tag using PinyinComparatorByGroup and
 * PinyinComparatorBySearch, expecting "@" first, "#" last and plain letters in A to Z order
 * between them. Each entity's id and name end with its tag, so the sorted order can be read back
 * as one string. Comparing an entity with itself must give 0 for the group, friend and search
 * comparators alike.
 */
package cn.rongcloud.im.server.pinyin;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import cn.rongcloud.im.db.Friend;
import cn.rongcloud.im.db.GroupMember;
import cn.rongcloud.im.server.response.GroupMemberEntity;
import cn.rongcloud.im.server.response.SearchItemEntity;
import cn.rongcloud.im.server.response.UserInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** "@" sorts first, "#" last, everything else by its letters. */
@RunWith(RobolectricTestRunner.class)
public class PinyinComparatorsTest {

    /**
     * The input order is deliberately unsorted and puts the special tags in the middle.
     */
    private static final String[] LETTERS = {"Z", "#", "B", "@", "A"};
    /**
     * The expected sorted order, as the tags joined together.
     */
    private static final String SORTED = "@ABZ#";

    @Test
    public void groupMembersSortAtFirstHashLast() {
        List<GroupMemberEntity> list = new ArrayList<>();
        for (String letters : LETTERS) {
            // the conversion from a db row does not carry letters; the screens set them
            GroupMemberEntity entity = new GroupMemberEntity(
                    new GroupMember("id" + letters, "name" + letters, Uri.parse("")));
            entity.letters = letters;
            list.add(entity);
        }
        // Collections.sort may throw IllegalArgumentException when a comparator breaks its
        // contract, which is why the equal-to-itself checks below matter.
        Collections.sort(list, PinyinComparatorByGroup.getInstance());
        StringBuilder order = new StringBuilder();
        for (GroupMemberEntity entity : list) {
            order.append(entity.letters);
        }
        assertEquals(SORTED, order.toString());
        // two members (or friends) under the same tag are equal, not each before the other
        GroupMemberEntity hash = list.get(list.size() - 1);
        // The "#" entry ends up last; compared with itself it must give 0, not a "before" result.
        assertEquals(0, PinyinComparatorByGroup.getInstance().compare(hash, hash));
        // Friend carries its tag through setLetters; the plain PinyinComparator gets the same
        // equal-to-itself check with "@".
        Friend friend = new Friend();
        friend.setLetters("@");
        assertEquals(0, PinyinComparator.getInstance().compare(friend, friend));
    }

    @Test
    public void searchItemsSortAtFirstHashLast() {
        List<SearchItemEntity> list = new ArrayList<>();
        for (String letters : LETTERS) {
            UserInfoEntity user = new UserInfoEntity();
            user.userId = "id" + letters;
            user.nickname = "name" + letters;
            user.letters = letters;
            // The search item is built from the user entity, taking its userId as id, its nickname
            // as name and its letters, as the assertions below rely on.
            list.add(new SearchItemEntity(user));
        }
        Collections.sort(list, PinyinComparatorBySearch.getInstance());
        StringBuilder order = new StringBuilder();
        for (SearchItemEntity item : list) {
            order.append(item.letters);
        }
        assertEquals(SORTED, order.toString());
        // The first item is the "@" user, and id is read straight from the sorted item.
        assertEquals("id@", list.get(0).id);
        assertEquals("name#", list.get(list.size() - 1).name);
        assertEquals(0, PinyinComparatorBySearch.getInstance().compare(list.get(0), list.get(0)));
    }
}
