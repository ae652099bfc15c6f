/*
 * Declares one method with no arguments and no result; implementers decide what it runs.
 */
package callback;

/**
 * 确认、校验通过或操作完成后要继续执行的动作
 */
public interface ActionCallback {
    void onAction();
}
