/*
 * Extends the Unity player activity to log the app's SHA-256 signing fingerprint and start Sentry,
 * the splash SDK and Umeng, then checks whether one-key login is available. When that check
 * returns code 600024, a pre-fetch starts, and its result sets OneKeyLoginAPI.isCanLogin; failures
 * along the way set it to false. The authHelper field is assigned in onCreate and must exist
 * before accelerateLoginPage runs. Permission results for request code 101 are passed to the
 * web-view plugin's handler.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.umeng.OneKeyLoginAPI;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import io.sentry.android.core.SentryAndroid;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import net.gree.unitywebview.CWebViewPlugin;

public class UnityOverridePlayerActivity extends UnityPlayerActivity {
    private static final String TAG = UnityOverridePlayerActivity.class.getSimpleName();
    private UMVerifyHelper authHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The fingerprint is only logged; it is null if the package lookup or the digest fails.
        String sha = getSignatures(this);

        Log.d(TAG,"SHA: "+ sha);
        Log.d("TestLL-TODO", "UnityOverridePlayerActivity -> onCreate");

        // Sentry starts before the base onCreate, so its setup comes before the Unity player is
        // created.
        SentryAndroid.init(this);

        super.onCreate(savedInstanceState);

        UnitySplashSDK.getInstance().onCreate(this,savedInstanceState);

        UMConfigure.init(this, "YOUR_UMENG_APPKEY",
                "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);

        // This listener receives the result of checkEnvAvailable; codes other than 600024 leave
        // isCanLogin unchanged.
        authHelper = UMVerifyHelper.getInstance(this, new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // s：返回结果（JSON 对象）
                // 此回调为 checkEnvAvailable 接口的回调
                Log.e(TAG, "checkEnvAvailable: " + s);
                try {
                    if ("600024".equals(UMTokenRet.fromJson(s).getCode())) {
                        accelerateLoginPage(5000);//预取号
                    }
                } catch (Exception e) {
                    // If the JSON cannot be parsed, one-key login is marked unavailable.
                    e.printStackTrace();
                    OneKeyLoginAPI.isCanLogin = false;
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e(TAG, "onTokenFailed: "+s);
                OneKeyLoginAPI.isCanLogin = false;
            }
        });
        authHelper.setLoggerEnable(true);
        authHelper.setAuthSDKInfo("YOUR_UMVERIFY_AUTH_SDK_INFO");
        // Starts the check whose result arrives in the listener above.
        authHelper.checkEnvAvailable(2);
    }

    /**
     * Hashes the first signing certificate with SHA-256 and formats each byte as two uppercase hex
     * digits joined by colons, so bytes 0x0A and 0xFF give "0A:FF".
     */
    public String getSignatures(Activity context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] sha256 = MessageDigest.getInstance("SHA256")
                    .digest(packageInfo.signatures[0].toByteArray());

            StringBuffer sb = new StringBuffer();

            for (int i = 0; i < sha256.length; i++) {

                // Masking with 0xFF turns a negative byte such as -1 into 255 ("FF") instead of a
                // sign-extended value.
                String temp = Integer.toHexString(0xFF & sha256[i]).toUpperCase(Locale.US);

                // Single-digit values are padded, so 0x0A gives "A" and is appended as "0A".
                if(temp.length() == 1) {
                    sb.append("0");
                }

                sb.append(temp);
                sb.append(":");

            }

            // Each byte appends a trailing colon, which the substring drops: 32 bytes give 96
            // characters, trimmed to 95.
            String signature = sb.toString();
            Log.d(TAG, "SHA256:" + signature.substring(0, signature.length() - 1));
            return signature.substring(0, signature.length() - 1);

        } catch (NoSuchAlgorithmException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;

        }
    }

    /**
     * 预取号
     */
    public void accelerateLoginPage(int timeout) {
        // Whether the pre-fetch succeeds or fails, isCanLogin is set and the pre-login listener is
        // released after one result.
        authHelper.accelerateLoginPage(timeout, new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                Log.e(TAG, "预取号成功: " + vendor);
                OneKeyLoginAPI.isCanLogin = true;
                authHelper.releasePreLoginResultListener();
            }

            @Override
            public void onTokenFailed(String vendor, String ret) {
                Log.e(TAG, "预取号失败：, " + ret);
                OneKeyLoginAPI.isCanLogin = false;
                authHelper.releasePreLoginResultListener();
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 101 is forwarded, and only while the plugin handler exists; an empty
        // (cancelled) result array is passed on as denied.
        if (requestCode == 101 && CWebViewPlugin.handler != null) {
            if (grantResults.length > 0) {
                Log.d("TestLL-TODO", "UnityOverridePlayerActivity -> onRequestPermissionsResult");
                // Only the first grant result is forwarded.
                CWebViewPlugin.handler.onPermissionAudioRecordResult(grantResults[0]);
            } else {
                CWebViewPlugin.handler.onPermissionAudioRecordResult(PackageManager.PERMISSION_DENIED);
            }
        }
    }
}
