/*
 * Application subclass that, when the process starts, keeps itself, the image display options and
 * the WeChat API handle in statics. It then initialises the global context holder, IM, the image
 * loader, the three local data managers and SealAppContext, in that order.
 */
package cn.rongcloud.im;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.rongcloud.im.base.AppContext;
import cn.rongcloud.im.manager.FriendManager;
import cn.rongcloud.im.manager.GroupManager;
import cn.rongcloud.im.manager.GroupMemberManager;
import io.rong.imageloader.core.DisplayImageOptions;
import io.rong.imageloader.core.ImageLoader;
import io.rong.imkit.RongIM;

/**
 * 应用入口：初始化 IM、图片加载、微信、本地数据管理和 SealAppContext
 */
public class App extends Application {
    private static App sApp;
    private static DisplayImageOptions sOptions;
    public static IWXAPI sApi;

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        AppContext.Applications.INSTANCE.init(this);
        RongIM.init(this);
        ImageLoader.getInstance().init(this);
        // While an image loads, the default_useravatar drawable is shown in its place.
        sOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_useravatar).build();
        sApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
        sApi.registerApp(getString(R.string.wx_app_id));
        FriendManager.init(this);
        GroupManager.init(this);
        GroupMemberManager.init(this);
        // Runs last, after RongIM and the managers are initialised, because SealAppContext's
        // constructor registers with RongIM.
        SealAppContext.init(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getApp() {
        return sApp;
    }

    public static DisplayImageOptions getOptions() {
        return sOptions;
    }
}
