/*
 * Starts an authorisation login through an IWXAPI and receives the answer. The SDK's intent
 * reaches this activity, which hands it to App.sApi, and App.sApi then calls onReq or onResp. A
 * successful SendAuth response has its code posted on the default EventBus inside an
 * EventBusEntity, for the login screen. Any other response posts nothing.
 */
package com.chat.jiliao.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import cn.rongcloud.im.App;
import cn.rongcloud.im.base.EventBusEntity;

/**
 * 微信回调界面：授权成功后把 code 交给登录界面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * 拉起微信授权登录
     */
    public static void loginWeixin(Activity activity, IWXAPI api) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = activity.getPackageName();
        api.sendReq(req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.sApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            EventBusEntity entity = new EventBusEntity();
            entity.wxCode = ((SendAuth.Resp) resp).code;
            EventBus.getDefault().post(entity);
        }
        // Finishes in every case, so this callback screen never stays open.
        finish();
    }
}
