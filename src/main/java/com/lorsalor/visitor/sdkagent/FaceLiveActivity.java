/*
 * Subclasses the platform's liveness screen and only forwards onCreate to it, adding no behavior.
 */
package com.lorsalor.visitor.sdkagent;

import android.os.Bundle;

import com.baidu.idl.face.platform.ui.FaceLivenessActivity;

public class FaceLiveActivity extends FaceLivenessActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
