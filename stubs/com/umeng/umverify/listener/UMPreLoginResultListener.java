// Stand-in for UMVerify's (the one-key login sign-in service's) number pre-fetch listener.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
