/*
 * Holds four parallel content strings, one per suffix, as public fields with no logic.
 */
package com.zalnolia.talrarix.model.common;

public class DbCommonModel {

    public DbCommonModel() {
    }

    public String content_zh;
    public String content_en;
    public String content_ko;
    public String content_jn;
}
