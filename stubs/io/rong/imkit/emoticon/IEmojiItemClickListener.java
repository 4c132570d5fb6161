/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 */
package io.rong.imkit.emoticon;

public interface IEmojiItemClickListener {
    void onEmojiClick(String emoji);

    void onDeleteClick();
}
