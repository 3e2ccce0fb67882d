package com.umeng;

/**
 * One-key login API for the Unity side. isCanLogin is set by the environment check and number
 * pre-fetch in UnityOverridePlayerActivity.
 */
public class OneKeyLoginAPI {
    public static boolean isCanLogin;
}
