/*
 * Receives the replies that the WeChat open SDK delivers to the app. onCreate and onNewIntent pass
 * the launching intent to the IWXAPI, which calls back onReq or onResp on this activity. Both
 * callbacks log the request or response type to whichever of the static listeners
 * LoginUtils.unityListener and ShareUtils.scallback is set. A login reply is then forwarded to
 * LoginUtils.unityListener as an error code and an auth code, and the activity finishes after
 * every response.
 */
package com.spark.eloquence.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.spark.wechat.Constants;
import com.spark.wechat.login.LoginUtils;
import com.spark.wechat.share.ShareUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api is created here with the app id; onNewIntent uses it and relies on onCreate
        // having run first.
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        // An exception while handling the launching intent is printed instead of crashing the
        // activity.
        try{
            api.handleIntent(getIntent(), this);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return the newest one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        if (LoginUtils.unityListener != null)
        {
            LoginUtils.unityListener.OnLog("onReq:" + req.getType());
        }
        if(ShareUtils.scallback!=null)
            ShareUtils.scallback.OnLog("onReq:"+req.getType());
    }

    @Override
    public void onResp(BaseResp resp) {
        if (LoginUtils.unityListener != null)
        {
            LoginUtils.unityListener.OnLog("onResp:" + resp.getType());
        }
        if(ShareUtils.scallback!=null)
            ShareUtils.scallback.OnLog("onResp:"+resp.getType());
        // Only the SendAuth (login) response is passed on, because onSendAuthResp casts to
        // SendAuth.Resp.
        if(resp.getType()==ConstantsAPI.COMMAND_SENDAUTH){
            onSendAuthResp(resp);
        }
        // Finishes after every response type, not only login, so this activity does not remain on
        // screen.
        finish();
    }



    public void onSendAuthResp(BaseResp resp) {
        int errCode = resp.errCode;
        //以下字段只有在登录授权时才有效
        String code = "";
        // The auth code is read only when errCode is ERR_OK. Any other result reaches the listener
        // with an empty string.
        if(errCode==BaseResp.ErrCode.ERR_OK)
            code = ((SendAuth.Resp)resp).code;
        // With no login listener registered, the error code and auth code are dropped.
        if (LoginUtils.unityListener != null)
            LoginUtils.unityListener.OnLogin(errCode,code);
    }
}
