/*
 * Pairs each balance record category, from all records through withdrawal, with an integer code
 * and a Chinese label.
 */
package cn.rongcloud.im.constant

enum class BalanceType(val value: Int,
                       val mean: String) {

    ALL(0, "全部"),
    RECHARGE(1, "充值"),
    RECEIVE(2, "收红包"),
    SEND(3, "发红包"),
    RETURN(4, "退回"),
    WITHDRAW(5, "提现")
}
