/*
 * Generic one-method callback that receives the result of a request or operation.
 */
package service;

/**
 * 请求或操作完成后回传结果
 */
public interface Callback<T> {
    void onResult(T result);
}
