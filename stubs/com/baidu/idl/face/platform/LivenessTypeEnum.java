/*
 * Stand-in for the face SDK's (Baidu) LivenessTypeEnum: the actions a liveness check asks for.
 */
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye,
    Mouth,
    HeadRight
}
