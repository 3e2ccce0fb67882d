/*
 * Gates the app on privacy consent, stored as a boolean under "privacy_agree" in the "sp_privacy"
 * SharedPreferences file, and opens single protocol texts. check() calls onAgree at once when the
 * flag is already true. Otherwise it requests the TYPE_FIRST protocol through callPrivacyInfo and
 * shows a PrivacyDialog on the UI thread, and that dialog sets the flag when the user agrees.
 * showProtocol() requests a protocol by type and opens its name and content in ProtocolActivity,
 * or shows a toast when there is no content. callPrivacyInfo builds the result synchronously with
 * ProtocolResult.obtain.
 */
package com.spark.privacysupport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

/**
 * description: 隐私管理工具类
 */
public class Privacy {

    //sp文件名
    public static final String SP_PRIVACY = "sp_privacy";
    //sp文件的key名
    public static final String PRIVACY_AGREE = "privacy_agree";
    //绑定activity
    private final Activity activity;

    /**
     * The activity is kept for the object's lifetime and supplies the preferences, the dialog
     * owner, toasts and activity starts.
     */
    public Privacy(Activity activity) {
        this.activity = activity;
    }

    /**
     * 检查是否同意过协议
     *
     * @param callback 回复监听
     */
    public void check(PrivacyCallback callback) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(SP_PRIVACY, Context.MODE_PRIVATE);
        // An absent key reads as false, so the consent dialog appears until some path writes true.
        boolean agree = sharedPreferences.getBoolean(PRIVACY_AGREE, false);
        if (agree) {
            callback.onAgree();
        } else {
            //显示隐私弹窗
            callPrivacyInfo(new ProtocolRequestCallback() {

                @Override
                public String getProtocolType() {
                    return ProtocolInfo.TYPE_FIRST;
                }

                @Override
                public void onProtocolClose() {
                    // Writes the same file and key that PrivacyDialog writes on agree, so later
                    // check() calls skip the dialog and go straight to onAgree.
                    activity.getSharedPreferences(SP_PRIVACY, Context.MODE_PRIVATE)
                            .edit().putBoolean(PRIVACY_AGREE, true).apply();
                    callback.onAgree();
                }

                @Override
                public void onCallbackProtocolResult(ProtocolResult result) {
                    Log.d("TestLL-TODO","Privacy -> check -> onCallbackProtocolResult");
                    // The dialog is created and shown on the UI thread because this callback may
                    // be reached from another thread.
                    activity.runOnUiThread(() -> {
                        PrivacyDialog.Builder builder = new PrivacyDialog.Builder();
                        builder.activity(activity).protocolResult(result).callback(callback).build().show();
                    });
                }

                @Override
                public void onFail(int errorCode, String errorMessage) {
                }
            }, true);
        }
    }

    /**
     * 查看组合协议内容
     *
     * @param type 组合协议内容类型
     */
    public void showProtocol(String type) {
        callPrivacyInfo(new ProtocolRequestCallback() {

            @Override
            public String getProtocolType() {
                return type;
            }

            @Override
            public void onProtocolClose() {
                Toast.makeText(activity, "未打开协议开关", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCallbackProtocolResult(ProtocolResult result) {
                // A null result or empty content leads to the toast naming the requested type. For
                // example, with type "user" it reads "无对应类型的协议:user".
                if (result != null && !TextUtils.isEmpty(result.getContent())) {
                    Log.d("TestLL-TODO","Privacy -> showProtocol -> onCallbackProtocolResult");
                    // ProtocolActivity receives the protocol name and content as the "title" and
                    // "content" extras.
                    Intent intent = new Intent(activity, ProtocolActivity.class);
                    intent.putExtra("title", result.getName());
                    intent.putExtra("content", result.getContent());
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "无对应类型的协议:" + type, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                Toast.makeText(activity, "协议请求失败", Toast.LENGTH_LONG).show();
            }
        }, false);
    }

    /**
     * 获取隐私信息
     *
     * @param showLoading 未使用
     * @param callback    回调监听
     */
    private void callPrivacyInfo(ProtocolRequestCallback callback, boolean showLoading) {
         // The type comes from the callback itself, so check() always asks for TYPE_FIRST and
         // showProtocol asks for its own argument.
         callback.onCallbackProtocolResult(ProtocolResult.obtain(callback.getProtocolType()));

    }


    /**
     * 如果请求失败,隐私信息授权接口请求失败弹框
     */
    private void handleFail(ProtocolRequestCallback callback, String msg, boolean showLoading) {
        // With showLoading true, a non-cancelable dialog is shown whose only button calls
        // callPrivacyInfo again with showLoading true. Otherwise the failure goes to onFail with
        // code -1 and the given message.
        if (showLoading) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                            .setTitle("请重试")
                            .setMessage(msg)
                            .setCancelable(false)
                            .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    callPrivacyInfo(callback, true);
                                }
                            })
                            .show();
                }
            });
        } else {
            callback.onFail(-1, msg);
        }
    }

}
