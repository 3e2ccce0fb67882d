/*
 * Runs when consent is given, and again on a later check once it is saved.
 */
package com.spark.privacysupport;

/**
 * description: 同意隐私协议的回调，由Unity端实现
 */
public interface PrivacyCallback {
    void onAgree();
}
