/*
 * Two-way outcome callback whose methods take no arguments.
 */
package listener;

/**
 * 请求结果回调
 */
public interface ActionCallback2 {
    void onSuccess();

    void onFailure();
}
