/*
 * Wraps app-level AppService calls in suspend functions that pass each call to the inherited await
 * and return its ApiResponse. getParams is the only function that keeps a local copy of its
 * result, which it stores in ParamsInfo. Every other function is a pass-through. Some of them fill
 * in fixed arguments, so callers supply only the values that vary.
 */
package cn.rongcloud.im.task

import cn.rongcloud.im.model.ApiResponse
import cn.rongcloud.im.model.ParamsInfo
import cn.rongcloud.im.net.BaseNetwork
import cn.rongcloud.im.net.ServiceCreator
import cn.rongcloud.im.net.service.AppService
import cn.rongcloud.im.server.request.DelEmojiRequest
import cn.rongcloud.im.server.response.CheckVersionResponse
import cn.rongcloud.im.server.response.CustomerListEntity
import cn.rongcloud.im.server.response.EmoticonListResponse
import cn.rongcloud.im.server.response.FavListEntity
import cn.rongcloud.im.server.response.NoticeResponse
import cn.rongcloud.im.server.response.OssTokenResponse
import cn.rongcloud.im.server.response.ParamsResponse
import cn.rongcloud.im.server.response.QrcodeResponse

class AppTask : BaseNetwork() {

    /**
     * Each AppTask builds its own service through ServiceCreator; all functions below share it.
     */
    private val appService = ServiceCreator.create(AppService::class.java)

    /**
     * 获取版本信息
     */
    suspend fun getVersion(): ApiResponse<CheckVersionResponse> {
        // The platform argument is fixed to "android", so callers cannot request another
        // platform's version.
        return await(appService.getVersion("android"))
    }

    /**
     * 客服列表
     *
     * @param page 页码
     * @return 响应
     */
    suspend fun getCustomer(page: Int): ApiResponse<CustomerListEntity> {
        // The page size is fixed at 20 per request; the caller supplies only the page number.
        return await(appService.getCustomer(page, 20))
    }

    /**
     * 获取配置
     */
    suspend fun getParams(): ApiResponse<ParamsResponse> {
        return await(appService.getParams()).apply {
            // Saves the parameters through ParamsInfo only when data is non-null, so a failed
            // response leaves earlier saved parameters untouched.
            data?.run { ParamsInfo.saveParams(this) }
        }
    }

    /**
     * 获取阿里云 token
     */
    suspend fun getOssToken(): ApiResponse<OssTokenResponse> {
        return await(appService.getOssToken())
    }

    /**
     * 获取公告
     *
     * @return 响应
     */
    suspend fun getNotice(): ApiResponse<NoticeResponse> {
        return await(appService.getNotice())
    }

    /**
     * Sends the logs string as given and returns the server's response; nothing is written
     * locally.
     */
    suspend fun crashLog(logs: String): ApiResponse<String> {
        return await(appService.crashLog(logs))
    }

    /**
     * 表情列表
     *
     * @return 响应
     */
    suspend fun getEmoticonList(): ApiResponse<List<EmoticonListResponse>> {
        return await(appService.getEmoticonList())
    }

    /**
     * 添加表情
     *
     * @param url 地址
     * @return 响应
     */
    suspend fun addEmoticon(url: String): ApiResponse<EmoticonListResponse> {
        return await(appService.addEmoticon(url))
    }

    /**
     * 删除表情
     * @return 响应
     */
    suspend fun delEmoticon(body: DelEmojiRequest): ApiResponse<String> {
        return await(appService.delEmoticon(body))
    }

    /**
     * 获取个人收藏列表
     * @param page 页码
     * @return 响应
     */
    suspend fun getFavList(page: Int): ApiResponse<FavListEntity> {
        // Only page comes from the caller. The first two arguments are empty strings and the
        // fourth is the string "100", sent unchanged on every call.
        return await(appService.favList("", "", page, "100"))
    }

    /**
     * 添加收藏
     * @param msgId 消息Id
     * @return 响应
     */
    suspend fun addFav(
        content: String,
        type: Int,
        source: Int,
        sourceId: String,
        msgId: String
    ): ApiResponse<String> {
        // Arguments are forwarded in the same order as this function's parameters.
        return await(appService.addFav(content, type, source, sourceId, msgId))
    }

    /**
     * 删除收藏
     * @return 响应
     */
    suspend fun delFav(favoriteId: String): ApiResponse<String> {
        return await(appService.delFav(favoriteId))
    }

    /**
     * 获取二维码
     * @return 响应
     */
    suspend fun getQrCode(type: String, id: String): ApiResponse<QrcodeResponse> {
        return await(appService.getQrCode(type, id))
    }
}
