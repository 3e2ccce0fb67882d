package com.spark.wechat.login;

/**
 * Implemented by the Unity side to receive WeChat login results.
 */
public interface ILoginListener {
    void OnLog(String msg);

    void OnLogin(int errCode, String code);
}
