// Stand-in for the Unity splash SDK: puts a plain splash placeholder over the activity's content.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public class UnitySplashSDK {
    private static final UnitySplashSDK INSTANCE = new UnitySplashSDK();

    public static UnitySplashSDK getInstance() {
        return INSTANCE;
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        View splash = new View(activity);
        splash.setBackgroundColor(Color.rgb(255, 193, 7));
        splash.setContentDescription("Splash");
        activity.addContentView(splash, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
