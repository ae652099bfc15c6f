/*
 * Declares one method; the implementer branches on the boolean it is given.
 */
package callback;

/**
 * 校验或提示结束后回传结果，true 为通过
 */
public interface FoodTipCallback {
    void onResult(boolean result);
}
