/*
 * Carries one isFinish flag, which is false until set.
 */
package com.neu.airchina.model;

public class FinishMode {

    public boolean isFinish;
    // 无多余方法，仅仅是作为一个标记 ,传输isFinish的值
}
