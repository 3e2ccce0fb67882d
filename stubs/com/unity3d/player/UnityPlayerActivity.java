// Stand-in for the Unity engine's player activity (not rebuilt): a plain view where the player
// would draw.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View player = new View(this);
        player.setBackgroundColor(Color.BLACK);
        player.setContentDescription("Unity player");
        setContentView(player);
    }
}
