/*
 * Gives the two favorite content kinds, text and image, the integer codes 1 and 2.
 */
package cn.rongcloud.im.constant

/**
 * 收藏类型
 */
enum class FavType(val value: Int,
                   val mean: String) {

    TEXT(1, "文本"),
    IMAGE(2, "图片")
}
