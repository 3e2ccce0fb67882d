package com.spark.wechat;

public class Constants {
    // The app's WeChat app id, set by the deployer.
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
