/*
 * Asks the caller which protocol type it wants and receives a close, a result or a failure.
 */
package com.spark.privacysupport;

/**
 * description: 协议请求回调
 */
public interface ProtocolRequestCallback {
    String getProtocolType();

    void onProtocolClose();

    void onCallbackProtocolResult(ProtocolResult result);

    void onFail(int errorCode, String errorMessage);
}
