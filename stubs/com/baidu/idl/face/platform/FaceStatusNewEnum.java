/*
 * Stand-in for the face SDK's (Baidu) FaceStatusNewEnum: how a liveness check ended.
 */
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK,
    DetectRemindCodeTimeout
}
