/*
 * Runs once when the app process starts, before any activity, giving Umeng an early
 * pre-initialization ahead of the full init.
 */
package com.unity3d.player;

import android.app.Application;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public class MainApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();

		Log.d("TestLL-TODO", "MainApplication -> onCreate");
		UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "Umeng");
	}
}
