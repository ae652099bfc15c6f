/*
 * Plain mutable holder of a tip's title, service text and link, with no behaviour.
 */
package com.zalnolia.talrarix.model.ticket_book;

/**
 * 弹出信息 提示
 */
public class CabinTipModel {
    public String title;
    public String serviceTxt;
    public String url;
}
