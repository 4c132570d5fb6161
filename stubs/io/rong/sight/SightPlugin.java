/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * Short video plugin. Recording needs the camera and the IM service's file storage, which are not here.
 */
package io.rong.sight;

import io.rong.imkit.plugin.UnavailablePlugin;

public class SightPlugin extends UnavailablePlugin {

    public SightPlugin() {
        super("小视频", "小视频", 0xFF8E44AD);
    }
}
