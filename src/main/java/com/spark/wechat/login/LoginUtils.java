package com.spark.wechat.login;

/**
 * Holds the login listener that the Unity side sets; WXEntryActivity reports to it.
 */
public class LoginUtils {
    public static ILoginListener unityListener;
}
