/*
 * Declares the app's HTTP API as a Retrofit interface: Retrofit builds the implementation, and
 * each method returns an unexecuted Call wrapping ApiResponse, which the caller must execute or
 * enqueue before anything is sent. Most calls are form-encoded POSTs whose @Field names become the
 * body keys. The group-member, admin, mute, create-group and emoji-delete calls instead send a
 * request object through @Body, so that object's format depends on the converter configured on the
 * Retrofit instance. Cache sync calls share a timestamp, over and lastId triple, and paged lists
 * take page and length. The getGroupsList and getGroupList methods post the same path, but the
 * second keeps the data as a raw String.
 */
package cn.rongcloud.im.net.service

import cn.rongcloud.im.model.ApiResponse
import cn.rongcloud.im.server.request.CreateGroupRequest
import cn.rongcloud.im.server.request.DelEmojiRequest
import cn.rongcloud.im.server.request.GroupAddMuteRequest
import cn.rongcloud.im.server.request.GroupIdAndMemberListIdRequest
import cn.rongcloud.im.server.response.BalanceDetailEntity
import cn.rongcloud.im.server.response.BalanceListResponse
import cn.rongcloud.im.server.response.CheckVersionResponse
import cn.rongcloud.im.server.response.CreateGroupResponse
import cn.rongcloud.im.server.response.CreateResponse
import cn.rongcloud.im.server.response.CustomerListEntity
import cn.rongcloud.im.server.response.EmoticonListResponse
import cn.rongcloud.im.server.response.FavListEntity
import cn.rongcloud.im.server.response.FriendListCacheResponse
import cn.rongcloud.im.server.response.GetBlackListResponse
import cn.rongcloud.im.server.response.GroupInfoEntity
import cn.rongcloud.im.server.response.GroupListCacheResponse
import cn.rongcloud.im.server.response.GroupMemberCacheResponse
import cn.rongcloud.im.server.response.GroupMemberEntity
import cn.rongcloud.im.server.response.LoginResponse
import cn.rongcloud.im.server.response.NoticeResponse
import cn.rongcloud.im.server.response.OpenRedPacketResponse
import cn.rongcloud.im.server.response.OssTokenResponse
import cn.rongcloud.im.server.response.ParamsResponse
import cn.rongcloud.im.server.response.QrcodeResponse
import cn.rongcloud.im.server.response.RedPacketInfoResponse
import cn.rongcloud.im.server.response.RedPacketListResponse
import cn.rongcloud.im.server.response.UserInfoEntity

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * app api接口
 */
interface AppService {
    /**
     * 登录
     * @param username 用户名
     * @param password 密码
     * @return 用户信息
     */
    @FormUrlEncoded
    @POST("users/login")
    fun login(
        @Field("username") username: String,
        @Field("password") password: String
    ): Call<ApiResponse<LoginResponse>>

    /**
     * 用 code 登录
     * @param code 微信返回 Code
     * @return 用户信息
     */
    @FormUrlEncoded
    @POST("weixin/login")
    fun wxLogin(@Field("code") code: String): Call<ApiResponse<LoginResponse>>


    /**
     * 注册
     * @param username 用户名
     * @param nickname 用户昵称
     * @param phone phone
     * @param password 密码
     * @param verificationToken 验证码验证成功后返回token
     * @return 用户信息
     */
    @FormUrlEncoded
    @POST("users/register")
    fun register(
        @Field("username") username: String,
        @Field("nickname") nickname: String,
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Field("verificationToken") verificationToken: String
    ): Call<ApiResponse<LoginResponse>>

    /**
     * 修改密码
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     * @return code
     */
    @FormUrlEncoded
    @POST("users/change_password")
    fun changePassword(
        @Field("oldPassword") oldPassword: String,
        @Field("newPassword") newPassword: String
    ): Call<ApiResponse<String>>

    /**
     * 客户端版本查询接口
     * @param os ios android
     */
    @FormUrlEncoded
    @POST("client/version")
    fun getVersion(@Field("os") os: String): Call<ApiResponse<CheckVersionResponse>>

    /**
     * 获取好友列表
     * @param status 显示状态  0: 正常 10:拉黑
     * @param timestamp 时间戳
     * @param over 是否显示最后一条
     * @param lastId 本地最后一条
     */
    @FormUrlEncoded
    @POST("caches/friendships/list")
    fun getFriendList(
        @Field("status") status: String,
        @Field("timestamp") timestamp: String,
        @Field("over") over: String,
        @Field("lastId") lastId: String
    ): Call<ApiResponse<FriendListCacheResponse>>

    /**
     * 获取通讯录好友列表
     * @param status 通讯录好友 20: 正常 10: 未注册
     */
    @FormUrlEncoded
    @POST("im/friendships/list")
    fun getAllFriendList(
        @Field("status") status: String
    ): Call<ApiResponse<List<UserInfoEntity>>>

    /**
     * 获取群列表
     */
    @FormUrlEncoded
    @POST("caches/groups/list")
    fun getGroupsList(
        @Field("timestamp") timestamp: String,
        @Field("over") over: String,
        @Field("lastId") lastId: String
    ): Call<ApiResponse<GroupListCacheResponse>>

    /**
     * 获取群列表（原始数据）
     */
    @FormUrlEncoded
    @POST("caches/groups/list")
    fun getGroupList(
        @Field("timestamp") timestamp: String,
        @Field("over") over: String,
        @Field("lastId") lastId: String
    ): Call<ApiResponse<String>>

    /**
     * 获取所有群组成员列表
     */
    @FormUrlEncoded
    @POST("caches/groups/member_list")
    fun getAllGroupsMember(
        @Field("timestamp") timestamp: String,
        @Field("over") over: String,
        @Field("lastId") lastId: String
    ): Call<ApiResponse<GroupMemberCacheResponse>>

    /**
     * 获取某个群组的成员列表
     */
    @FormUrlEncoded
    @POST("caches/groups/group_member")
    fun getGroupMember(
        @Field("groupId") groupId: String,
        @Field("timestamp") timestamp: String,
        @Field("over") over: String,
        @Field("lastId") lastId: String
    ): Call<ApiResponse<GroupMemberCacheResponse>>

    /**
     * 设置是否可以加私信
     * @param allowed 是否允许私信回话  1: 允许 0: 不允许
     */
    @FormUrlEncoded
    @POST("im/groups/set_allow_private_chat")
    fun setAllowPrivateChat(
        @Field("groupId") groupId: String,
        @Field("allowed") allowed: Int
    ): Call<ApiResponse<String>>

    /**
     * 设置群成员备注
     */
    @FormUrlEncoded
    @POST("im/groups/set_display_name")
    fun setGroupsDisplayName(
        @Field("groupId") groupId: String,
        @Field("memberId") memberId: String,
        @Field("displayName") displayName: String
    ): Call<ApiResponse<String>>

    /**
     * 获取群成员单个信息
     */
    @FormUrlEncoded
    @POST("caches/groups/get_group_member")
    fun getSingerMemberWithGroup(
        @Field("groupId") groupId: String,
        @Field("memberId") memberId: String
    ): Call<ApiResponse<GroupMemberEntity>>


    /**
     * 设置/修改好友显示名称
     * @param friendId 好友id
     * @param displayName 修改好友名称
     */
    @FormUrlEncoded
    @POST("im/friendships/set_display_name")
    fun setFriendDisplayName(
        @Field("friendId") friendId: String,
        @Field("displayName") displayName: String
    ): Call<ApiResponse<String>>

    /**
     * 获取某个群组信息
     */
    @FormUrlEncoded
    @POST("caches/groups/details")
    fun getGroupInfoById(@Field("groupId") groupId: String): Call<ApiResponse<GroupInfoEntity>>

    /**
     * 获取当前用户信息
     */
    @POST("users/profile")
    fun getUserInfo(): Call<ApiResponse<UserInfoEntity>>

    /**
     * 更换头像
     * @param portraitUri 头像地址
     */
    @FormUrlEncoded
    @POST("users/set_portrait_uri")
    fun setPortrait(
        @Field("portraitUri") portraitUri: String
    ): Call<ApiResponse<String>>

    /**
     * 更换昵称
     * @param nickname 昵称
     */
    @FormUrlEncoded
    @POST("users/set_nickname")
    fun setNickName(@Field("nickname") nickname: String): Call<ApiResponse<String>>

    /**
     * 获取某个用户信息
     */
    @FormUrlEncoded
    @POST("caches/users")
    fun getUserInfoById(@Field("userId") userId: String): Call<ApiResponse<UserInfoEntity>>

    /**
     * 创建群组
     */
    @POST("im/groups/create")
    fun createGroup(
        @Body body: CreateGroupRequest
    ): Call<ApiResponse<CreateGroupResponse>>

    /**
     * 增加群组成员
     * @param groupId 群组id
     * @param memberId 成员id集合
     */
    @POST("im/groups/add")
    fun addGroupMember(
        @Body body: GroupIdAndMemberListIdRequest
    ): Call<ApiResponse<String>>

    /**
     * 踢出群组
     * @param groupId 群组id
     * @param memberId 成员id集合
     */
    @POST("im/groups/kick")
    fun kickGroupMember(
        @Body body: GroupIdAndMemberListIdRequest
    ): Call<ApiResponse<String>>

    /**
     * 设置群组头像
     * @param groupId 群组id
     * @param portraitUri 图片
     */
    @FormUrlEncoded
    @POST("im/groups/set_portrait_uri")
    fun setGroupPortraitUri(
        @Field("groupId") groupId: String,
        @Field("portraitUri") portraitUri: String
    ): Call<ApiResponse<String>>

    /**
     * 设置其他成员为群管理
     * @param groupId 群组id
     * @param memberId 成员id集合
     */
    @POST("im/groups/set_admin")
    fun setAdmin(
        @Body body: GroupIdAndMemberListIdRequest
    ): Call<ApiResponse<GroupIdAndMemberListIdRequest>>

    /**
     * 去除其他成员为群管理
     * @param groupId 群组id
     * @param memberId 成员id集合
     */
    @POST("im/groups/remove_admin")
    fun removeAdmin(@Body body: GroupIdAndMemberListIdRequest): Call<ApiResponse<String>>

    /**
     * 解散群
     * @param groupId 群组id
     */
    @FormUrlEncoded
    @POST("im/groups/dismiss")
    fun dismissGroup(@Field("groupId") groupId: String): Call<ApiResponse<String>>

    /**
     * 申请入群审核
     * @param groupId 群组id
     * @param allowed 是否需要审核
     */
    @FormUrlEncoded
    @POST("im/groups/set_need_join_confirm")
    fun setNeedJoinConfirm(
        @Field("groupId") groupId: String,
        @Field("need") allowed: Int
    ): Call<ApiResponse<String>>

    /**
     * 转让群
     * @param groupId 群组id
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("im/groups/transfer")
    fun transferGroup(
        @Field("groupId") groupId: String,
        @Field("userId") userId: String
    ): Call<ApiResponse<String>>

    /**
     * 群禁言
     */
    @FormUrlEncoded
    @POST("im/groups/add_mute_group")
    fun setAllMute(
        @Field("groupId") groupId: String
    ): Call<ApiResponse<String>>

    /**
     * 取消群禁言
     */
    @FormUrlEncoded
    @POST("im/groups/remove_mute_group")
    fun cancelGroupAllMute(
        @Field("groupId") groupId: String
    ): Call<ApiResponse<String>>

    /**
     * 禁言群成员
     * @param groupId 群组id
     * @param memberId 成员id集合
     */
    @POST("im/groups/add_mute_member")
    fun muteGroupMember(
        @Body body: GroupAddMuteRequest
    ): Call<ApiResponse<String>>

    /**
     * 取消禁言群成员
     */
    @POST("im/groups/remove_mute_member")
    fun cancelMuteGroupMember(
        @Body body: GroupAddMuteRequest
    ): Call<ApiResponse<String>>

    /**
     * 修改群介绍
     */
    @FormUrlEncoded
    @POST("im/groups/set_bulletin")
    fun setBulletin(
        @Field("groupId") groupId: String,
        @Field("bulletin") bulletin: String
    ): Call<ApiResponse<String>>

    /**
     * 修改群名称
     */
    @FormUrlEncoded
    @POST("im/groups/rename")
    fun setGroupName(
        @Field("groupId") groupId: String,
        @Field("name") name: String
    ): Call<ApiResponse<String>>

    /**
     * 添加黑名单
     */
    @FormUrlEncoded
    @POST("im/blacklist/add")
    fun addBlack(
        @Field("friendId") friendId: String
    ): Call<ApiResponse<String>>

    /**
     * 移除黑名单
     */
    @FormUrlEncoded
    @POST("im/blacklist/remove")
    fun removeBlack(
        @Field("friendId") friendId: String
    ): Call<ApiResponse<String>>

    /**
     * 获取黑名单
     */
    @POST("im/blacklist/all")
    fun getBlackList(): Call<ApiResponse<List<GetBlackListResponse>>>

    /**
     * 客户端添加好友验证接口
     */
    @FormUrlEncoded
    @POST("im/friendships/invite")
    fun addFriend(
        @Field("friendId") friendId: String,
        @Field("source") source: String,
        @Field("message") message: String
    ): Call<ApiResponse<String>>

    /**
     * 搜索好友
     */
    @FormUrlEncoded
    @POST("im/friendships/search")
    fun searchFriend(
        @Field("keyword") keyword: String
    ): Call<ApiResponse<List<UserInfoEntity>>>

    /**
     * 同意好友请求接口
     */
    @FormUrlEncoded
    @POST("im/friendships/agree")
    fun agreeFriendships(
        @Field("friendId") friendId: String
    ): Call<ApiResponse<String>>

    /**
     * 删除好友接口
     */
    @FormUrlEncoded
    @POST("im/friendships/delete")
    fun delFriend(
        @Field("friendId") friendId: String
    ): Call<ApiResponse<String>>

    /**
     * 是否运行陌生人加自己为好友
     *
     * @param allowAddBy 允许加好友的方式  0: 允许任何人添加好友 10: 不允许任何人添加好友 20: 允许通过手机号搜索加好友
     * @param allowed  是否允许进过搜索添加好友  1: 是 0: 否
     */
    @FormUrlEncoded
    @POST("users/set_allow_add_by")
    fun setAllowAddBy(
        @Field("allowAddBy") allowAddBy: Int,
        @Field("allowed") allowed: Int
    ): Call<ApiResponse<String>>

    /**
     * 退出群聊
     */
    @FormUrlEncoded
    @POST("im/groups/quit")
    fun quitGroup(
        @Field("groupId") groupId: String
    ): Call<ApiResponse<String>>

    /**
     * 再创建群后让群主加入群聊
     */
    @FormUrlEncoded
    @POST("im/groups/add_admin_join")
    fun addAdminJoin(
        @Field("groupId") groupId: String
    ): Call<ApiResponse<String>>

    /**
     * 移除群聊
     */
    @FormUrlEncoded
    @POST("im/groups/remove_admin_join")
    fun removeAdminJoin(
        @Field("groupId") groupId: String
    ): Call<ApiResponse<String>>


    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("users/reset_password")
    fun resetPassword(
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Field("verificationToken") verificationToken: String
    ): Call<ApiResponse<String>>



    /**
     * 发送验证码
     * @param phone 手机号
     * @param source 1 注册， 2 重置密码
     */
    @FormUrlEncoded
    @POST("users/send_code")
    fun sendCode(
        @Field("phone") phone: String,
        @Field("source") source: String
    ): Call<ApiResponse<String>>


    /**
     * 修改/绑定手机
     * @param phone 手机号
     * @param verificationToken 验证码
     */
    @FormUrlEncoded
    @POST("users/binding_phone")
    fun bindingPhone(
        @Field("phone") phone: String,
        @Field("verificationToken") verificationToken: String
    ): Call<ApiResponse<String>>

    /**
     * 客户端上传日志
     * @param logs 日志内容
     */
    @FormUrlEncoded
    @POST("users/logs")
    fun crashLog(
        @Field("logs") logs: String
    ): Call<ApiResponse<String>>

    /**
     * 获取动态参数
     */
    @POST("params")
    fun getParams(): Call<ApiResponse<ParamsResponse>>

    //群二维码

    /**
     * 获取二维码回调地址
     */
    @GET
    fun qrCodeShow(@Url url: String): Call<ApiResponse<QrcodeResponse>>

    @FormUrlEncoded
    @POST("im/qr_codes/show")
    fun qrCodeShow(
        @Field("id") id: String,
        @Field("inviterId") inviterId: String,
        @Field("resourceUrl") resourceUrl: String
    ): Call<ApiResponse<QrcodeResponse>>


    /**
     * 创建群二维码
     */
    @FormUrlEncoded
    @POST("im/qr_codes/create")
    fun getQrCode(
        @Field("type") type: String,
        @Field("id") id: String
    ): Call<ApiResponse<QrcodeResponse>>

    /**
     * 获取存储token
     */
    @POST("storage/create")
    fun getOssToken(): Call<ApiResponse<OssTokenResponse>>

    /**
     * 获取公告
     */
    @POST("notice/news")
    fun getNotice(): Call<ApiResponse<NoticeResponse>>

    /**
     *  打开群时检查是否为群成员
     */
    @FormUrlEncoded
    @POST("im/groups/check_in")
    fun checkIn(
        @Field("groupId") groupId: String
    ): Call<ApiResponse<GroupInfoEntity>>

    /**
     * 获取表情列表
     */
    @POST("expression/list")
    fun getEmoticonList(): Call<ApiResponse<List<EmoticonListResponse>>>

    /*添加表情*/
    @FormUrlEncoded
    @POST("expression/add")
    fun addEmoticon(
        @Field("url") url: String
    ): Call<ApiResponse<EmoticonListResponse>>

    /*删除表情*/
    @POST("expression/del")
    fun delEmoticon(@Body body: DelEmojiRequest): Call<ApiResponse<String>>

    /**
     * 签到
     */
    @POST("users/sign_in")
    fun singIn(): Call<ApiResponse<String>>

    /*添加收藏*/
    @FormUrlEncoded
    @POST("favorite/add")
    fun addFav(
        @Field("content") content: String,
        @Field("type") type: Int,
        @Field("source") source: Int,
        @Field("sourceId") sourceId: String,
        @Field("msgId") msgId: String
    ): Call<ApiResponse<String>>

    /*获取收藏*/
    @FormUrlEncoded
    @POST("favorite/list")
    fun favList(
        @Field("type") type: String,
        @Field("source") source: String,
        @Field("page") page: Int,
        @Field("length") length: String
    ): Call<ApiResponse<FavListEntity>>
    /*删除收藏*/
    @FormUrlEncoded
    @POST("favorite/del")
    fun delFav(@Field("favoriteId") favoriteId: String): Call<ApiResponse<String>>

    //提现申请
    @FormUrlEncoded
    @POST("withdraws/apply")
    fun withdrawsApply(@Field("productId") productId:String,@Field("num") num:String,@Field("remark") remark:String): Call<ApiResponse<UserInfoEntity>>

//获取商品详情
    @FormUrlEncoded
    @POST("product/info")
    fun getProductDetail(@Field("id") id:String): Call<ApiResponse<BalanceDetailEntity>>

    //账单
    @FormUrlEncoded
    @POST("users/balance_log")
    fun getBalanceList( @Field("type") type:Int,@Field("page") page: Int,@Field("length") length:Int): Call<ApiResponse<BalanceListResponse>>
    //数量列表
    @FormUrlEncoded
    @POST("product/list")
    fun productList(@Field("page") page: Int,@Field("length") length:Int): Call<ApiResponse<BalanceListResponse>>

    //创建红包
    @FormUrlEncoded
    @POST("red_packet/create")
    fun createRedPacket(
        @Field("targetId") targetId: String,
        @Field("type") type: Int,
        @Field("num") num: Int,
        @Field("amount") amount: String,
        @Field("title") title: String,
    @Field("packetType") packetType: String
    ): Call<ApiResponse<CreateResponse>>

    //红包信息
    @FormUrlEncoded
    @POST("red_packet/info")
    fun getRedPacketDetail(
        @Field("packetId") packetId: String): Call<ApiResponse<RedPacketInfoResponse>>

    //查看红包是否被抢：
    @FormUrlEncoded
    @POST("red_packet/check")
    fun checkRedPacket(
        @Field("packetId") packetId: String): Call<ApiResponse<OpenRedPacketResponse>>

    //拆红包
    @FormUrlEncoded
    @POST("red_packet/grab")
    fun grabRedPacket(@Field("packetId") packetId: String
    ): Call<ApiResponse<OpenRedPacketResponse>>

    //红包历史
    @FormUrlEncoded
    @POST("red_packet/history")
    fun redPacketHistory(
        @Field("type") type: Int,
        @Field("page") page: Int,
    ): Call<ApiResponse<RedPacketListResponse>>

    //客服
    @FormUrlEncoded
    @POST("customer/list")
    fun getCustomer(
        @Field("page") page: Int,
        @Field("length") length: Int
    ): Call<ApiResponse<CustomerListEntity>>
}
