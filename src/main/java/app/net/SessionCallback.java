package app.net;

/**
 * Outcome of a session refresh, delivered by GatewayRequest.refreshSession through onSuccess or
 * onFailure.
 */
public interface SessionCallback<T> {

    /**
     * 刷新Session失败的回调
     * @param exception 异常信息
     */
    void onFailure(GatewayException exception);

    /**
     * 刷新Session成功的回调
     * @param t 新的Session信息
     */
    void onSuccess(T t);
}
