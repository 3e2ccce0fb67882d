package com.spark.wechat.share;

/**
 * Holds the share callback that the Unity side sets; WXEntryActivity reports to it.
 */
public class ShareUtils {
    public static IShareCallback scallback;
}
