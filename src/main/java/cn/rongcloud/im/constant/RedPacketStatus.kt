/*
 * Lists the states of a red packet claim attempt as codes 1 to 5, each with a Chinese label.
 */
package cn.rongcloud.im.constant

enum class RedPacketStatus(val value: Int,
                           val mean: String) {

    OPEN(1, "可以抢"),
    NONE(2, "已抢光"),
    TIMEOUT(3, "超时"),
    ALREADY(4, "已抢过"),
    TOFRIEND(5, "自己发的")
}
