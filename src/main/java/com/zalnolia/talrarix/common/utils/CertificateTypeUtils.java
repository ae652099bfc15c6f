package com.zalnolia.talrarix.common.utils;

/**
 * 基础数据配置, the same lookups as AppConfigHolder.
 */
public class CertificateTypeUtils extends AppConfigHolder {
}
