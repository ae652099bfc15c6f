/*
 * Stand-in for the face SDK's (Baidu) IInitCallback: hears whether the SDK started.
 */
package com.baidu.idl.face.platform.listener;

public interface IInitCallback {

    void initSuccess();

    void initFailure(int errorCode, String errorMsg);
}
