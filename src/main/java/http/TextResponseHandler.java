/*
 * Subclasses take a text reply in onSuccess with its status code, or the error in onFailure.
 */
package http;

/**
 * 以文本形式接收响应，回调在主线程
 */
public abstract class TextResponseHandler {

    public abstract void onSuccess(int statusCode, String response);

    /**
     * response 为服务器返回的文本，网络异常时为 null
     */
    public abstract void onFailure(Throwable error, String response);
}
