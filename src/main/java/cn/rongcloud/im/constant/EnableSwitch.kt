/*
 * Maps an off or on setting to integer 0 or 1, each with a label.
 */
package cn.rongcloud.im.constant

enum class EnableSwitch(val value: Int,
                        val mean: String) {

    CLOSE(0, "关闭、否"),
    OPEN(1, "开启、是")
}
