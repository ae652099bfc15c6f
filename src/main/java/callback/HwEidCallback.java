/*
 * Two methods, one per outcome of an identity check, each carrying one string.
 */
package callback;

/**
 * 华为钱包eID认证结果：成功带回生物签名，失败带回证件校验令牌（可为空）
 */
public interface HwEidCallback {
    void onVerifySuccess(String bioSignature);

    void onVerifyFail(String certificateValidToken);
}
