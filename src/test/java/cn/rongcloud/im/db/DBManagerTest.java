package cn.rongcloud.im.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import cn.rongcloud.im.constant.FriendRelationship;
import cn.rongcloud.im.server.response.GroupInfoEntity;
import cn.rongcloud.im.server.response.GroupMemberEntity;
import cn.rongcloud.im.server.response.UserInfoEntity;

import org.greenrobot.greendao.query.QueryBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The queries FriendManager, GroupManager, GroupMemberManager and SearchViewModel run, straight
 * on the DAOs (the managers themselves need classes that are not in this tree yet), and the
 * first commit's conversions of the rows read back.
 */
@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    private DaoSession session;

    @Before
    public void setUp() {
        session = DBManager.init(RuntimeEnvironment.getApplication()).getDaoSession();
    }

    @After
    public void tearDown() {
        DBManager.getInstance().uninit();
    }

    private static Friend friend(String id, String name, String spelling, String displayName, String status) {
        return new Friend(id, name, Uri.parse("http://127.0.0.1/" + id + ".png"), displayName, "138" + id,
                status, spelling, null, "user" + id);
    }

    @Test
    public void friendsAsFriendManagerReadsThem() {
        FriendDao dao = session.getFriendDao();
        String friend = FriendRelationship.FRIEND.getValue() + "";
        dao.insertOrReplaceInTx(Arrays.asList(
                friend("1", "张三", "zhangsan", "", friend),
                friend("2", "李四", "lisi", "小李", FriendRelationship.APPLY.getValue() + "")));
        // getFriendsFormDB
        List<Friend> friends = dao.queryBuilder().where(FriendDao.Properties.Status.eq(friend)).list();
        assertEquals(1, friends.size());
        assertEquals("张三", friends.get(0).getDisplayNameOrNickName());
        // getFriendByIdFormDB, and UserInfoEntity's conversion of the row
        Friend li = dao.queryBuilder().where(FriendDao.Properties.UserId.eq("2")).unique();
        assertEquals("小李", li.getDisplayNameOrNickName());
        UserInfoEntity entity = new UserInfoEntity(li);
        assertEquals("http://127.0.0.1/2.png", entity.portraitUri);
        assertEquals("user2", entity.username);
        assertEquals(10, entity.shipStatus);
        // addFriendToDB replaces by userId; delFriendFormDB deletes by userId
        dao.insertOrReplace(friend("2", "李四四", "lisisi", "", friend));
        assertEquals(2, dao.queryBuilder().where(FriendDao.Properties.Status.eq(friend)).list().size());
        dao.queryBuilder().where(FriendDao.Properties.UserId.eq("1")).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        assertNull(dao.queryBuilder().where(FriendDao.Properties.UserId.eq("1")).unique());
        assertEquals(1, dao.loadAll().size());
    }

    @Test
    public void friendSearchAsSearchViewModelRunsIt() {
        FriendDao dao = session.getFriendDao();
        dao.insertOrReplaceInTx(Arrays.asList(
                friend("1", "张三", "zhangsan", null, "20"),
                friend("2", "赵四", "zhaosi", null, "20"),
                friend("3", "李四", "lisi", null, "20")));
        assertEquals(Arrays.asList("1", "2"), searchIds(dao, "zh"));
        assertEquals(Arrays.asList("3", "2"), searchIds(dao, "四"));
        assertTrue(searchIds(dao, "si").isEmpty());
    }

    private static List<String> searchIds(FriendDao dao, String filterStr) {
        QueryBuilder<Friend> builder = dao.queryBuilder();
        List<Friend> list = builder.where(builder.or(
                FriendDao.Properties.Name.like("%" + filterStr + "%"),
                FriendDao.Properties.DisplayName.like("%" + filterStr + "%"),
                FriendDao.Properties.NameSpelling.like(filterStr + "%"),
                FriendDao.Properties.DisplayNameSpelling.like(filterStr + "%")))
                .orderAsc(FriendDao.Properties.DisplayNameSpelling, FriendDao.Properties.NameSpelling)
                .build().list();
        String[] ids = new String[list.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = list.get(i).getUserId();
        }
        return Arrays.asList(ids);
    }

    @Test
    public void groupsLoadByGroupsId() {
        GroupsDao dao = session.getGroupsDao();
        dao.insertOrReplace(new Groups("g1", "群一", "file:///a.png", 0));
        Groups groups = dao.load("g1");
        GroupInfoEntity entity = new GroupInfoEntity(groups);
        assertEquals("群一", entity.name);
        assertEquals("file:///a.png", entity.portraitUri);
        assertEquals(0, entity.currentUserRole);
        dao.delete(groups);
        assertNull(dao.load("g1"));
    }

    @Test
    public void groupMemberRowIsPerGroupAndUser() {
        GroupMemberDao dao = session.getGroupMemberDao();
        GroupMember inG1 = new GroupMember("u1", "张三", Uri.parse("file:///u1.png"));
        inG1.groupId = "g1";
        inG1.role = 2;
        GroupMember inG2 = new GroupMember("u1", "张三", Uri.parse("file:///u1.png"));
        inG2.groupId = "g2";
        dao.insertOrReplaceInTx(Arrays.asList(inG1, inG2));
        GroupMember again = new GroupMember("u1", "张三", Uri.parse("file:///u1.png"));
        again.groupId = "g1";
        again.role = 1;
        again.displayName = "群主助理";
        dao.insertOrReplace(again);

        List<GroupMember> g1 = dao.queryBuilder().where(GroupMemberDao.Properties.GroupId.eq("g1")).list();
        assertEquals(1, g1.size());
        GroupMemberEntity entity = new GroupMemberEntity(g1.get(0));
        assertEquals(1, entity.role);
        assertEquals("群主助理", entity.getName());
        assertEquals("file:///u1.png", entity.portraitUri);
        assertEquals(2, dao.queryBuilder().where(GroupMemberDao.Properties.UserId.eq("u1")).list().size());

        dao.queryBuilder().where(GroupMemberDao.Properties.GroupId.eq("g1"),
                GroupMemberDao.Properties.UserId.eq("u1")).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        assertEquals(1, dao.loadAll().size());
    }

    @Test
    public void uninitClosesAndInitReopensTheSameData() {
        session.getGroupsDao().insertOrReplace(new Groups("g1", "群一", "", 1));
        DBManager manager = DBManager.getInstance();
        assertSame(manager, DBManager.init(RuntimeEnvironment.getApplication()));
        manager.uninit();
        assertFalse(manager.isInitialized());
        assertNull(manager.getDaoSession());
        DBManager reopened = DBManager.init(RuntimeEnvironment.getApplication());
        assertTrue(reopened.isInitialized());
        assertEquals(1, reopened.getDaoSession().getGroupsDao().load("g1").getRole());
    }
}
