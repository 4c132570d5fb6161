/*
 * Marks a red packet as received (2) or sent (3), the same codes that BalanceType uses for RECEIVE
 * and SEND.
 */
package cn.rongcloud.im.constant

enum class RedPacketType(val value: Int,
                         val mean: String) {
    GETREDPACKET(2, "收红包"),
    SENDREDPACKET(3, "发红包")
}
