/*
 * Checks WXEntryActivity's handling of WeChat responses end to end: each test builds a response,
 * lets the OpenSDK's MMessageActV2 turn it into the intent WeChat would send, starts the activity
 * with it, and reads the calls the static login and share hooks recorded. setUp installs recording
 * hooks in LoginUtils and ShareUtils, and tearDown clears them so the static state does not leak
 * into other test classes.
 */
package com.spark.eloquence.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.spark.wechat.Constants;
import com.spark.wechat.login.ILoginListener;
import com.spark.wechat.login.LoginUtils;
import com.spark.wechat.share.ShareUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * Hook calls in arrival order, so tests can assert both content and sequence.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        LoginUtils.unityListener = new ILoginListener() {
            @Override
            public void OnLog(String msg) {
                calls.add("login log " + msg);
            }

            @Override
            public void OnLogin(int errCode, String code) {
                calls.add("login " + errCode + " " + code);
            }
        };
        ShareUtils.scallback = msg -> calls.add("share log " + msg);
    }

    @After
    public void tearDown() {
        LoginUtils.unityListener = null;
        ShareUtils.scallback = null;
    }

    /**
     * Sends the response as WeChat does and starts WXEntryActivity with the intent it makes.
     */
    private WXEntryActivity deliver(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // Targets <package>.wxapi.WXEntryActivity, the class name the OpenSDK calls back into.
        args.targetClassName = app.getPackageName() + ".wxapi.WXEntryActivity";
        args.content = "weixin://sendresp?appid=" + Constants.WX_APP_ID;
        args.bundle = extras;
        assertTrue(MMessageActV2.send(app, args));
        // Under Robolectric the start is only recorded, so the intent is taken back and the
        // activity is built with it so onCreate runs.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void authResponseReachesOnLoginAndCloses() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-code-1";
        WXEntryActivity activity = deliver(resp);
        // 1 is the SendAuth response type; both log hooks fire before OnLogin gets errCode 0 and
        // the code.
        assertEquals(List.of("login log onResp:1", "share log onResp:1", "login 0 auth-code-1"), calls);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedAuthGivesEmptyCode() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        resp.code = "ignored";
        deliver(resp);
        // ERR_AUTH_DENIED is -4; the third call shows the code replaced by an empty string, giving
        // "login -4 " with a trailing space.
        assertEquals("login -4 ", calls.get(2));
    }

    @Test
    public void authResponseWithoutLoginListenerStillCloses() {
        // With no login listener the activity must still finish instead of throwing on the null
        // hook.
        LoginUtils.unityListener = null;
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-code-2";
        assertTrue(deliver(resp).isFinishing());
    }

    @Test
    public void shareResponseOnlyLogs() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        WXEntryActivity activity = deliver(resp);
        // Type 2 is a share response: only the two log hooks fire and OnLogin is not called.
        assertEquals(List.of("login log onResp:2", "share log onResp:2"), calls);
        assertTrue(activity.isFinishing());
    }
}
