package com.neu.airchina.common;

/**
 * 标记通过基类的MessageHandler2处理消息的页面
 */
public interface MessageHandler {
}
