/*
 * Parses a string to an int, returning the first default given, or 0, when parsing fails.
 */
package com.zalnolia.talrarix.common.utils;

import java.math.BigDecimal;

public class IntParseUtils {
    // 字符串转整形,解析失败时返回第一个默认值,没有默认值时返回 0
    public static int parseIntOrDefault(String value,int... defulatValue){
        int result;
        try {
            // BigDecimal accepts forms like "12.9" or "1e2", and intValue truncates, so "12.9"
            // gives 12. Null or non-numeric text throws and takes the default.
            BigDecimal b = new BigDecimal(value);
            result = b.intValue();
        } catch (Exception e) {
            if(defulatValue.length>0){
                result = defulatValue[0];
            }else {
                result = 0;
            }
        }
        return result;
    }
}
