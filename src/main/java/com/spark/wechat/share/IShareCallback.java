package com.spark.wechat.share;

/**
 * Implemented by the Unity side to receive WeChat share logs.
 */
public interface IShareCallback {
    void OnLog(String msg);
}
