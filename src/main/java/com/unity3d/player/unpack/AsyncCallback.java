package com.unity3d.player.unpack;

/**
 * 解压回调
 */
public interface AsyncCallback<T> {
	/**
	 * 成功回调
	 */
	public void onSuccess(T result);

	/**
	 * 进度回调
	 */
	public void onProgress(String file, float progress);

	/**
	 * 失败回调
	 */
	public void onFail(Throwable e);

}
