/*
 * Single notification method with no arguments and no return value.
 */
package listener;

/**
 * 选择的内容发生变化
 */
public interface CardChangeListener {
    void onChange();
}
