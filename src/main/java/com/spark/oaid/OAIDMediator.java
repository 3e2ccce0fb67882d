package com.spark.oaid;

import android.content.Context;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.IGetter;

/**
 * Thin bridge from the DeviceID library to IGetterInterface callers.
 */
public class OAIDMediator {
    public static boolean supportedOAID(Context context) {
        return DeviceID.supportedOAID(context);
    }

    public static void getOAID(Context context,IGetterInterface getter){
        DeviceID.getOAID(context, new IGetter() {
            /**
             * 获取OAID结果的回调
             *
             * @param oaid 返回的OAID值
             */
            @Override
            public void onOAIDGetComplete(String oaid) {
                // With a null getter the result is dropped.
                if (getter != null)
                    getter.onOAIDGetComplete(oaid);
            }

            /**
             * 获取OAID时发生错误的回调
             *
             * @param error 错误异常
             */
            @Override
            public void onOAIDGetError(Exception error) {
                if (getter != null)
                {
                    // A non-null error is reported through onOAIDGetError with its text; a null
                    // error with an empty one.
                    if(error!=null)
                    {
                        getter.onOAIDGetError(error.toString());
                    }else{
                        getter.onOAIDGetError("");
                    }
                }

            }
        });
    }
}
