/*
 * Stand-in for the identity SDK's (SenseTime) PixelFormat: the format of a camera frame.
 */
package com.sensetime.senseid.sdk.liveness.silent.common.type;

public enum PixelFormat {
    NV21
}
