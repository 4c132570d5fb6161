/*
 * Customizes the chat input extension for this app. When attached to an input bar it records that
 * conversation's type and target id, and the custom emoji tab later uses them as the destination
 * when an emoji is clicked. The plugins offered depend on the conversation type passed in, and the
 * emoji tabs are the inherited ones plus one custom tab that sends an emoji image already in the
 * image loader's disk cache.
 */
package cn.rongcloud.im.im;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.rongcloud.im.im.module.CustomAudioPlugin;
import cn.rongcloud.im.im.module.CustomEmojiTab;
import cn.rongcloud.im.im.module.CustomFilePlugin;
import cn.rongcloud.im.im.module.CustomSightPlugin;
import cn.rongcloud.im.im.module.FavoritePlugin;
import cn.rongcloud.im.im.module.RedPacketPlugin;
import cn.rongcloud.im.im.module.ShakePlugin;
import cn.rongcloud.im.server.utils.NLog;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.IEmojiItemClickListener;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.recognizer.RecognizePlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SealExtensionModule extends DefaultExtensionModule{
    /**
     * Set on each attach and read when an emoji is clicked, so a send goes to the conversation
     * attached most recently; this stays null until the first attach.
     */
    private Conversation.ConversationType conversationType;
    private String targetId = "";

    public SealExtensionModule(Context applicationContext) {
        super(applicationContext);
        NLog.e("SealExtensionModule","SealExtensionModule");
    }

    @Override
    public void onInit(String appKey) {
        super.onInit(appKey);
        NLog.e("SealExtensionModule","onInit");
    }

    @Override
    public void onDisconnect() {
        super.onDisconnect();
    }

    @Override
    public void onConnect(String token) {
        super.onConnect(token);
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
        super.onAttachedToExtension(extension);
        NLog.e("SealExtensionModule","onAttachedToExtension");
        // Captured here because the emoji click callback has no other way to learn where to send.
        conversationType=extension.getConversationType();
        targetId = extension.getTargetId();
    }

    @Override
    public void onDetachedFromExtension() {
        super.onDetachedFromExtension();
    }

    @Override
    public void onReceivedMessage(Message message) {
        super.onReceivedMessage(message);
        NLog.e("SealExtensionModule","onReceivedMessage");
    }
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = new ArrayList<>();

        ImagePlugin imagePlugin = new ImagePlugin();//图片与拍照在一起
        ShakePlugin shakePlugin = new ShakePlugin();
        FavoritePlugin favoritePlugin = new FavoritePlugin();
        RecognizePlugin recognizePlugin = new RecognizePlugin();//语音转文字
        CustomAudioPlugin customAudioPlugin = new CustomAudioPlugin();
        CustomFilePlugin customFilePlugin = new CustomFilePlugin();
        CustomSightPlugin customSightPlugin = new CustomSightPlugin();
        RedPacketPlugin redPacketPlugin = new RedPacketPlugin();
        // Worked cases: PRIVATE gets these seven plus the audio plugin below, eight in all; GROUP
        // gets these seven; any other type gets an empty list.
        if(conversationType.equals(Conversation.ConversationType.GROUP) || conversationType.equals(Conversation.ConversationType.PRIVATE)){
            pluginModules.add(imagePlugin);//图片 拍照

            pluginModules.add(recognizePlugin);

            pluginModules.add(customSightPlugin);//短视频
            pluginModules.add(shakePlugin);//抖一抖
            pluginModules.add(redPacketPlugin);//红包

            pluginModules.add(favoritePlugin);//收藏

            pluginModules.add(customFilePlugin);
        }
        if(conversationType.equals(Conversation.ConversationType.PRIVATE)){
            pluginModules.add(customAudioPlugin);//语音通话
        }
        if(conversationType.equals(Conversation.ConversationType.GROUP)){
        }

        return pluginModules;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        NLog.e("SealExtensionModule","getEmoticonTabs");
        // The inherited tabs come first and the custom tab is appended at the end.
        List<IEmoticonTab> emoticonTabList = super.getEmoticonTabs();
        // A new tab replaces the field on every call, so the public field always points at the tab
        // from the latest call.
        customEmojiTab = new CustomEmojiTab();
        customEmojiTab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String url) {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // Only an image already in the image loader's disk cache can be sent; if it is
                // missing, the click does nothing.
                File file = ImageLoader.getInstance().getDiskCache().get(url);
                if (file == null) {
                    return;
                }
                MediaMessageContent content;
                // The last three characters stand in for the file extension: "a.gif" gives "gif".
                // A URL shorter than three characters throws here, and "Gif" or a trailing query
                // string fall through to the image branch.
                CharSequence fileType = url.subSequence(url.length() - 3, url.length());
                NLog.e("sk", fileType + "");
                // gif 格式
                if (fileType.equals("gif") || fileType.equals("GIF"))
                    content = GIFMessage.obtain(Uri.fromFile(file));
                    // 其他格式
                else
                    content = ImageMessage.obtain(Uri.fromFile(file), Uri.fromFile(file));

                // The destination is the pair captured in onAttachedToExtension, not anything
                // carried by the tab itself.
                RongIM.getInstance().sendImageMessage(conversationType, targetId, content, null, null, null);

            }

            @Override
            public void onDeleteClick() {
            }
        });

        emoticonTabList.add(customEmojiTab);
        return emoticonTabList;
    }

    /**
     * Null until getEmoticonTabs first runs.
     */
    public CustomEmojiTab customEmojiTab;
}
