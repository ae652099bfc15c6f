/*
 * Single-method interface that passes one accepted email string back.
 */
package mail;

/**
 * 输入的邮箱地址校验通过后回传
 */
public interface EmailCallback {
    void onEmailSubmitted(String email);
}
