package com.lorsalor.visitor.sdkagent.listener;

/**
 * Result of LorsaLorSDKManager.initialize. Code -1 means the quality config could not be set.
 */
public interface IInitCallback {
    /**
     * 初始化成功
     */
    void initSuccess();

    /**
     * 初始化失败，传回失败码和描述
     *
     * @param errorCode
     * @param msg
     */
    void initFailure(int errorCode, String msg);
}
