/*
 * Backs a picker screen that lists friends or group members as SearchItemEntity rows and tracks
 * which rows the user has ticked. initBySelectType loads friends and/or members, gives each an
 * index letter, and hands the data to a builder that publishes the rows through mShowList.
 * mSelectList holds the current picks. selectorItem toggles entries in it, and most builders and
 * searches read it so rebuilt rows stay checked. The search methods query the local friend or
 * group member tables directly with LIKE filters rather than filtering the loaded lists. Each
 * action method sets showDialog before launching its request.
 */
package cn.rongcloud.im.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.rongcloud.im.base.BaseViewModel
import cn.rongcloud.im.constant.FriendRelationship
import cn.rongcloud.im.constant.GroupRole
import cn.rongcloud.im.constant.SelectListType
import cn.rongcloud.im.db.DBManager
import cn.rongcloud.im.db.Friend
import cn.rongcloud.im.db.FriendDao
import cn.rongcloud.im.db.GroupMember
import cn.rongcloud.im.db.GroupMemberDao
import cn.rongcloud.im.manager.FriendManager
import cn.rongcloud.im.manager.GroupMemberManager
import cn.rongcloud.im.server.pinyin.CharacterParser
import cn.rongcloud.im.server.pinyin.PinyinComparatorBySearch
import cn.rongcloud.im.server.response.SearchItemEntity
import cn.rongcloud.im.server.response.UserInfoEntity
import cn.rongcloud.im.server.utils.NLog
import cn.rongcloud.im.task.FriendTask
import cn.rongcloud.im.task.GroupTask

import java.util.ArrayList
import java.util.Collections

class SearchViewModel: BaseViewModel() {
    val TAG = this::class.java.simpleName
    val groupApi = GroupTask()
    val friendApi = FriendTask()
    /**
     * Ticked rows, matched to shown rows by id rather than by identity; selectorItem replaces the
     * whole list on every toggle.
     */
    val mSelectList = MutableLiveData<List<SearchItemEntity>>()
    /**
     * Rows on screen. Every builder and search overwrites it with a fresh list.
     */
    val mShowList = MutableLiveData<List<SearchItemEntity>>()
    //群成员列表
    val groupMemberList = MutableLiveData<List<GroupMember>>()
    //好友列表
    val allFriendList = MutableLiveData<List<Friend>>()
    val userInfoEntity = MutableLiveData<UserInfoEntity>()
    val addMuteResult = MutableLiveData<Boolean>()
    //搜索框的文字
    val searchText = MutableLiveData<String>()
    val username = MutableLiveData<String>()
    val nickname = MutableLiveData<String>()
    //本群管理员数量
    val groupManagerNum = MutableLiveData<Int>()
    /**
     * Running count of members that GroupRole.isManager accepts; initGroupMember increments it and
     * copies it into groupManagerNum.
     */
    var managerNum = 0
    //拼音解析
    var mCharacterParser: CharacterParser = CharacterParser.getInstance()!!

    /**
     * Sorts rows in filterOwner, filterGroupManager, addFriendToGroup and createGroup; the
     * database searches use orderAsc instead.
     */
    var pinyinComparator: PinyinComparatorBySearch = PinyinComparatorBySearch.getInstance()!!

    //根据弹出窗口的type进行相关数据的请求
    fun initBySelectType(type: Int, groupId: String?) {
        // All steps run in one coroutine, in order. The builders read allFriendList and
        // groupMemberList, so the suspend loads must assign those first.
        launch {
        // CREATE_GROUP and ISFORWARD show every friend. A type that matches no branch leaves
        // mShowList unchanged.
        if (type == SelectListType.CREATE_GROUP.value || type == SelectListType.ISFORWARD.value) {
            // 创建群组
            initAllFriendList()
            createGroup()//全部好友列表
        }
        else if (type == SelectListType.ADD_GROUP_MEMBER.value) {
            //添加群成员
            initAllFriendList()
            // groupId is asserted non-null for every group-based type, so a null id throws here.
            initGroupMember(groupId!!)   //获取群列表
            // Needs both lists loaded above, because it drops friends who are already members.
            addFriendToGroup()  //除去群成员的好友
        }
        else if (type == SelectListType.DEL_GROUP_MEMBER.value || type == SelectListType.MUTE_GROUP_MEMBER.value || type == SelectListType.ADD_GROUP_MANAGER.value) {
            // 删除群成员
            // 禁言群成员
            initGroupMember(groupId!!)
            // Delete, mute and add-manager share one list where managers are shown but cannot be
            // checked.
            filterGroupManager()
        }
        else if (type == SelectListType.TRANSFER_OWNER.value){
            // 转让群主
            initGroupMember(groupId!!)
            filterOwner()
        }
        }
    }

    /**
     * 初始化好友列表
     */
    suspend fun initAllFriendList() {
        // Waits for friendApi.cacheFriendList before reading friends back through FriendManager,
        // so the read comes after that call.
        friendApi.cacheFriendList(FriendRelationship.FRIEND.value.toString(), "", "")
        allFriendList.value = FriendManager.getInstance().friendsFormDB
        allFriendList.value?.forEach {
            // A non-empty displayName takes priority over name when building the index letter.
            val name = if (!it.displayName.isNullOrEmpty()) it.displayName else it.name
            //首字母部分
            val str = mCharacterParser.getSpelling(name)
            // substring(0, 1) throws if the spelling is empty.
            var upperCase = str.substring(0, 1).toUpperCase()
            // 正则表达式，判断首字母是否是英文字母
            upperCase = if (upperCase.matches("[A-Z]".toRegex())) {
                upperCase
            } else {
                "#"
            }
            // Mutates the Friend objects inside allFriendList in place; the LiveData is not
            // reassigned afterwards.
            it.letters = upperCase
        }
        NLog.e(TAG, "initAllFriendList FINISH")
    }

    /**
     * 初始化群成员列表
     */
    suspend fun initGroupMember(groupId: String) {
        // Waits for the member request, then reads the member list for groupId from the local
        // database.
        groupApi.getGroupMember(groupId, "", "")
        groupMemberList.value = GroupMemberManager.getInstance()
            .getGroupMemberListFromDB(groupId)
        groupMemberList.value?.forEach {
            // Counts managers during the same pass that assigns letters.
            if (GroupRole.isManager(it.role)){
                managerNum++
            }
            val name = if (!it.displayName.isNullOrEmpty()) it.displayName else it.name
            //首字母部分
            val str = mCharacterParser.getSpelling(name)
            var upperCase = str.substring(0, 1).toUpperCase()
            // 正则表达式，判断首字母是否是英文字母
            upperCase = if (upperCase.matches("[A-Z]".toRegex())) {
                upperCase
            } else {
                "#"
            }
            it.letters = upperCase
        }
        // Published once, after every member has been seen.
        groupManagerNum.value = managerNum
        NLog.e(TAG, "initGroupMember FINISH")
    }

    /**
     *  从可选列表中过滤掉群主
     */
    fun filterOwner(){
        // Wraps each member and keeps only those whose role differs from GroupRole.OWNER.value.
        // Existing selections are not re-applied to these rows.
        val list = mutableListOf<SearchItemEntity>()
        groupMemberList.value?.forEach {
            val searchItemEntity = SearchItemEntity(it)
            if (GroupRole.OWNER.value!=it.role){
                list.add(searchItemEntity)
            }
        }
        Collections.sort(list, pinyinComparator)
        mShowList.value=list
        NLog.e(TAG, "delGroupMember FINISH")
    }

    /**
     *  群成员列表中管理员设为不可选
     */
    fun filterGroupManager(){
        // Keeps every member. canCheck is false exactly when GroupRole.isManager accepts the role.
        val list = mutableListOf<SearchItemEntity>()
        groupMemberList.value?.forEach {
            val searchItemEntity = SearchItemEntity(it)
            if (GroupRole.isManager(it.role)){
                searchItemEntity.canCheck=false
            }else{
                searchItemEntity.canCheck=true
            }
            list.add(searchItemEntity)
        }
        Collections.sort(list, pinyinComparator)
        // return@mo stops the inner scan at the first selected row with the same id and moves on
        // to the next shown row. Example: with selected ids [a, c], rows a and c get isCheck=true
        // and row b stays false.
        list.forEach mo@{ item->
            //找到相同的id，让checkbox选中状态
            mSelectList.value?.forEach {
                if (it.id==item.id){
                    item.isCheck=true
                    return@mo
                }
            }
        }
        mShowList.value = list
        NLog.e(TAG, "filterGroupManager FINISH")
    }
    /**
     *  进行搜索列表
     */
    fun searchTextList(filterStr:String) {
        // Searches the whole friend table. A friend matches when Name or DisplayName contains
        // filterStr anywhere, or when either spelling column starts with it.
        launch {
            val mDaoSession = DBManager.getInstance().daoSession
            val builder = mDaoSession.friendDao.queryBuilder()
            // Results are ordered by display-name spelling, then name spelling. No comparator sort
            // is applied afterwards.
            val list = builder.where(
                builder.or(
                    FriendDao.Properties.Name.like("%" + filterStr + "%"),
                    FriendDao.Properties.DisplayName.like("%" + filterStr + "%"),
                    FriendDao.Properties.NameSpelling.like("$filterStr%"),
                    FriendDao.Properties.DisplayNameSpelling.like("$filterStr%")
                )
            ).orderAsc(FriendDao.Properties.DisplayNameSpelling, FriendDao.Properties.NameSpelling)
                .build().list()
            val mList: MutableList<SearchItemEntity> = ArrayList()
            list.forEach {
                val searchItemEntity = SearchItemEntity(it)
                mList.add(searchItemEntity)
            }
            // Re-applies existing picks so a search does not visually lose ticked friends.
            mList.forEach mo@{ item ->
                //找到相同的id，让checkbox选中状态
                mSelectList.value?.forEach {
                    if (it.id == item.id) {
                        item.isCheck = true
                        return@mo
                    }
                }
            }
            mShowList.value = mList
            NLog.e(TAG, "searchTextList FINISH")
        }
    }

    /**
     *  进行搜索增加列表
     */
    fun searchTextAddList(filterStr: String, groupId: String) {
        // Same friend query as searchTextList, then drops friends already in groupMemberList.
        // Exclusion therefore depends on initGroupMember having loaded the group first.
        launch {
            val mDaoSession = DBManager.getInstance().daoSession
            val builder = mDaoSession.friendDao.queryBuilder()
            val list = builder.where(
                builder.or(
                    FriendDao.Properties.Name.like("%" + filterStr + "%"),
                    FriendDao.Properties.DisplayName.like("%" + filterStr + "%"),
                    FriendDao.Properties.NameSpelling.like("$filterStr%"),
                    FriendDao.Properties.DisplayNameSpelling.like("$filterStr%")
                )
            ).orderAsc(FriendDao.Properties.DisplayNameSpelling, FriendDao.Properties.NameSpelling)
                .build().list()

            // Removes through the iterator so that friends can be dropped while the list is being
            // walked.
            val iterator: MutableIterator<Friend> = list.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                groupMemberList.value?.forEach {
                    if (item.userId==it.userId) {
                        NLog.e("sk","${item.name}-${it.name}")
                        iterator.remove()
                    }
                }
            }

            val mList: MutableList<SearchItemEntity> = ArrayList()
            list.forEach {
                val searchItemEntity = SearchItemEntity(it)
                mList.add(searchItemEntity)
            }
            mList.forEach mo@{ item ->
                //找到相同的id，让checkbox选中状态
                mSelectList.value?.forEach {
                    if (it.id == item.id) {
                        item.isCheck = true
                        return@mo
                    }
                }
            }
            mShowList.value = mList
            NLog.e(TAG, "searchTextList FINISH")
        }
    }
    /**
     *  进行搜索删除列表的搜索
     */
    fun searchTextDelList(filterStr: String, groupId: String) {
        launch {
            val mDaoSession = DBManager.getInstance().daoSession
            // Limits the search to members of groupId: the GroupId equality is combined with the
            // OR of the four name filters.
            val builder=  mDaoSession.groupMemberDao.queryBuilder()
            val list = builder.where(GroupMemberDao.Properties.GroupId.eq(groupId),builder.or(
                GroupMemberDao.Properties.Name.like("%" + filterStr + "%"),
                GroupMemberDao.Properties.DisplayName.like("%" + filterStr + "%"),
                GroupMemberDao.Properties.NameSpelling.like("$filterStr%"),
                GroupMemberDao.Properties.DisplayNameSpelling.like("$filterStr%")
            )).orderAsc(GroupMemberDao.Properties.DisplayNameSpelling,GroupMemberDao.Properties.NameSpelling).build().list()
            val mList: MutableList<SearchItemEntity> = ArrayList()
            // Recomputes index letters as initGroupMember does, because these rows come straight
            // from the database query.
            list?.forEach {
                val name = if (!it.displayName.isNullOrEmpty()) it.displayName else it.name
                //首字母部分
                val str = mCharacterParser.getSpelling(name)
                var upperCase = str.substring(0, 1).toUpperCase()
                // 正则表达式，判断首字母是否是英文字母
                upperCase = if (upperCase.matches("[A-Z]".toRegex())) {
                    upperCase
                } else {
                    "#"
                }
                it.letters = upperCase
                val searchItemEntity = SearchItemEntity(it)
                // Managers are shown but cannot be checked, matching filterGroupManager.
                if (GroupRole.isManager(it.role)){
                    searchItemEntity.canCheck=false
                }else{
                    searchItemEntity.canCheck=true
                }
                mList.add(searchItemEntity)
            }
            mList.forEach mo@{ item ->
                //找到相同的id，让checkbox选中状态
                mSelectList.value?.forEach {
                    if (it.id == item.id) {
                        item.isCheck = true
                        return@mo
                    }
                }
            }
            mShowList.value = mList
            NLog.e(TAG, "searchTextList FINISH")
        }
    }


    /**
     * Toggles item by id and always posts a new list. Example: with selection [a, b], toggling b
     * gives [a] and toggling c gives [a, b, c].
     */
    fun selectorItem(item: SearchItemEntity) {
        var selectLisyt = ArrayList<SearchItemEntity>()
        mSelectList.value?.let {
            //Arraylist的addAll方法浅拷贝（传递地址）
            selectLisyt.addAll(it)
        }
        // An empty selection cannot already contain item, so the item is added without a scan.
        if (selectLisyt.size == 0){
            selectLisyt.add(item)
            NLog.e(TAG, "selectorItem 加进来")
            mSelectList.value = selectLisyt
        } else{
            // Removing inside this for loop is only acceptable because return follows at once;
            // advancing the loop after remove would throw ConcurrentModificationException.
            for (i in selectLisyt){
                if (i.id == (item.id)){
                    selectLisyt.remove(i)
                    mSelectList.value = selectLisyt
                    return
                }
            }
            selectLisyt.add(item)
            mSelectList.value = selectLisyt
        }
    }

    /**
     * 进群页面的名字列表显示
     */
    fun addFriendToGroup(){
        // Lists friends who are not yet members. A row is removed when its id equals any member's
        // userId.
        val list = mutableListOf<SearchItemEntity>()
        allFriendList.value?.forEach {
            val searchItemEntity = SearchItemEntity(it)
            list.add(searchItemEntity)
        }
        val iterator: MutableIterator<SearchItemEntity> = list.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            groupMemberList.value?.forEach {
                if (item.id==it.userId) {
                    iterator.remove()
                }
            }
        }
        // Sorting happens after filtering, so only the remaining rows are ordered.
        Collections.sort(list, pinyinComparator)
        list.forEach mo@{ item->
            //找到相同的id，让checkbox选中状态
            mSelectList.value?.forEach {
                if (it.id==item.id){
                    item.isCheck=true
                    return@mo
                }
            }
        }
        mShowList.value=list
        NLog.e(TAG, "addFriendToGroup FINISH")
    }

    /**
     * 创建群名字列表显示
     */
    fun createGroup(){
        // Wraps every loaded friend with no exclusions, sorts the rows, and re-checks any that are
        // already picked.
        val list = mutableListOf<SearchItemEntity>()
        allFriendList.value?.forEach {
            val searchItemEntity = SearchItemEntity(it)
            list.add(searchItemEntity)
        }
        Collections.sort(list, pinyinComparator)
        list.forEach mo@{ item->
            //找到相同的id，让checkbox选中状态
            mSelectList.value?.forEach {
                if (it.id==item.id){
                    item.isCheck=true
                    return@mo
                }
            }
        }
        mShowList.value=list
        NLog.e(TAG, "createGroup FINISH")
    }
    /**
     * 搜索好友
     *
     * @param keyword
     */
    fun searchFriend(keyword: String) {
        // showDialog is set to true before the request starts; nothing in this method sets it
        // back.
        showDialog.value = true
        launch {
            searchFriendRequest(keyword)
        }
    }

    /**
     * 添加群成员
     *
     * @param targetId
     * @param memberIds
     */
    fun addGroupMember(targetId: String, memberIds: ArrayList<String>) {
        // Member ids are passed unchanged to AddGroupMemberCoroutine together with this view
        // model.
        showDialog.value = true
        launch {
            AddGroupMemberCoroutine(this@SearchViewModel, targetId, memberIds).execute()
        }
    }
    /**
     * 踢群成员
     *
     * @param targetId
     * @param memberIds
     */
    fun kickGroupMember(targetId: String, memberIds: ArrayList<String>) {
        showDialog.value = true
        launch {
            kickGroupMemberRequest(targetId, memberIds)
        }
    }
    /**
     * 禁言群成员
     *
     * @param targetId
     * @param memberIds
     */
    fun muteGroupMember(targetId: String, memberIds: ArrayList<String>) {
        showDialog.value = true
        launch {
            muteGroupMemberCoroutine(targetId, memberIds)
        }
    }

    /**
     * 设置群管理员
     *
     * @param targetId
     * @param memberIds
     */
    fun addGroupManager(targetId: String, memberIds: ArrayList<String>) {
        showDialog.value = true
        launch {
            AddGroupManagerCoroutine(this@SearchViewModel, targetId, memberIds).execute()
        }
    }

    /**
     * 转让群主
     *
     * @param groupId
     * @param userId
     */
    fun transferOwner(groupId: String, userId: String) {
        showDialog.value = true
        launch {
            transferOwnerRequest(groupId, userId)
        }
    }

    /**
     * 添加好友
     *
     * @param friendId
     * @param source
     * @param message
     */
    fun addFriend(friendId: String, source: String, message: String) {
        showDialog.value = true
        launch {
            AddFriendCoroutine(this@SearchViewModel, friendId, source, message).execute()
        }
    }

    /**
     * Unlike the other request methods, this one does not set showDialog.
     */
    fun getUserInfoById(userId: String) {
        launch {
            searchUserInfoById(userId)
        }
    }

    /**
     *  进行搜索列表
     */
    fun searchTextTransList(filterStr: String, groupId: String) {
        // Member search for the transfer screen. It uses the same query and letters as
        // searchTextDelList, leaves out the owner as filterOwner does, and does not re-apply
        // existing picks.
        launch {
            val mDaoSession = DBManager.getInstance().daoSession
            val builder=  mDaoSession.groupMemberDao.queryBuilder()
            val list = builder.where(GroupMemberDao.Properties.GroupId.eq(groupId),builder.or(
                GroupMemberDao.Properties.Name.like("%" + filterStr + "%"),
                GroupMemberDao.Properties.DisplayName.like("%" + filterStr + "%"),
                GroupMemberDao.Properties.NameSpelling.like("$filterStr%"),
                GroupMemberDao.Properties.DisplayNameSpelling.like("$filterStr%")
            )).orderAsc(GroupMemberDao.Properties.DisplayNameSpelling,GroupMemberDao.Properties.NameSpelling).build().list()

            val mList: MutableList<SearchItemEntity> = ArrayList()
            list?.forEach {
                val name = if (!it.displayName.isNullOrEmpty()) it.displayName else it.name
                //首字母部分
                val str = mCharacterParser.getSpelling(name)
                var upperCase = str.substring(0, 1).toUpperCase()
                // 正则表达式，判断首字母是否是英文字母
                upperCase = if (upperCase.matches("[A-Z]".toRegex())) {
                    upperCase
                } else {
                    "#"
                }
                it.letters = upperCase
                val searchItemEntity = SearchItemEntity(it)
                // canCheck is still set, so managers appear in the list but cannot be chosen.
                if (GroupRole.isManager(it.role)){
                    searchItemEntity.canCheck=false
                }else{
                    searchItemEntity.canCheck=true
                }
                if (GroupRole.OWNER.value!=it.role){
                    mList.add(searchItemEntity)
                }
            }
            mShowList.value = mList
        }
    }
}
