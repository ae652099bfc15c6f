/*
 * Stand-in for the Unity engine's UnityPlayerActivity, the screen that hosts the Unity player (the AR
 * scenes). The Unity player can't be had here, so the screen closes as soon as it opens, with
 * RESULT_CANCELED, and the screen that started it is shown again.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
