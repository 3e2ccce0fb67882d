// Stand-in for UMVerify, the one-key login sign-in service (not rebuilt): it answers from the
// phone's own SIM state, read through TelephonyManager.
package com.umeng.umverify;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UMVerifyHelper {
    private static final String TAG = "UMVerifyHelper";
    public static final String CODE_ENV_AVAILABLE = "600024";
    public static final String CODE_NO_SIM = "600007";

    private final TelephonyManager telephonyManager;
    private final UMTokenResultListener tokenListener;
    private UMPreLoginResultListener preLoginListener;
    private boolean loggerEnable;
    private String authSDKInfo;

    private UMVerifyHelper(Context context, UMTokenResultListener listener) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        tokenListener = listener;
    }

    /**
     * Makes a new helper each call in this stub, unlike the real service, which keeps one shared
     * instance.
     */
    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(context, listener);
    }

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    public void setAuthSDKInfo(String info) {
        authSDKInfo = info;
    }

    public void checkEnvAvailable(int type) {
        log("checkEnvAvailable(" + type + "), auth info set: " + (authSDKInfo != null));
        // Decides only from SIM state and calls back at once, unlike the real service, which also
        // checks the network and answers asynchronously.
        if (simReady()) {
            tokenListener.onTokenSuccess(result(CODE_ENV_AVAILABLE, "终端支持认证"));
        } else {
            tokenListener.onTokenFailed(result(CODE_NO_SIM, "未检测到sim卡"));
        }
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        log("accelerateLoginPage(" + timeout + ")");
        preLoginListener = listener;
        String vendor = telephonyManager.getSimOperatorName();
        if (simReady()) {
            preLoginListener.onTokenSuccess(vendor);
        } else {
            preLoginListener.onTokenFailed(vendor, result(CODE_NO_SIM, "未检测到sim卡"));
        }
    }

    public void releasePreLoginResultListener() {
        preLoginListener = null;
    }

    private boolean simReady() {
        return telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    private static String result(String code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void log(String msg) {
        if (loggerEnable) {
            Log.d(TAG, msg);
        }
    }
}
