package cn.rongcloud.im.model

/**
 * 接口返回的统一结构：code 为 200 时成功，其余为失败，message 为说明
 */
class ApiResponse<T>(val data: T?, val code: Int, val message: String)
