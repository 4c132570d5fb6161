/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * File plugin. Sending files needs the IM service's file storage, which is not here.
 */
package io.rong.imkit.widget.provider;

import io.rong.imkit.plugin.UnavailablePlugin;

public class FilePlugin extends UnavailablePlugin {

    public FilePlugin() {
        // Only shows a toast; the SDK's FilePlugin opens a file picker and sends file messages.
        super("文件", "文件发送", 0xFF2E9E6B);
    }
}
