package com.zalnolia.talrarix.common.utils;

/**
 * 错误提示弹框, the same prompts as ErrorPopupUtils.
 */
public class ErrorDialogHelper extends ErrorPopupUtils {
}
