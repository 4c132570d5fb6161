/*
 * Codes QR code targets, with a group as 20 and an individual as 10.
 */
package cn.rongcloud.im.constant

enum class QrCodeDisplayType(val value: Int,
                             val mean: String) {

    /**
     * Declaration order differs from numeric order, so an entry's ordinal does not match its
     * value.
     */
    GROUP(20, "群组"),
    PRIVATE(10, "个人")
}
