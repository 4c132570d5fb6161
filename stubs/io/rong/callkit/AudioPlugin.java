/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * Voice call plugin. The call service is not here.
 */
package io.rong.callkit;

import io.rong.imkit.plugin.UnavailablePlugin;

public class AudioPlugin extends UnavailablePlugin {

    public AudioPlugin() {
        super("语音通话", "语音通话", 0xFFE0892B);
    }
}
