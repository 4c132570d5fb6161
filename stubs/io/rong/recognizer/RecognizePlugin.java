/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * Speech-to-text plugin. The speech recognition service is not here.
 */
package io.rong.recognizer;

import io.rong.imkit.plugin.UnavailablePlugin;

public class RecognizePlugin extends UnavailablePlugin {

    public RecognizePlugin() {
        super("语音输入", "语音输入", 0xFFC0392B);
    }
}
