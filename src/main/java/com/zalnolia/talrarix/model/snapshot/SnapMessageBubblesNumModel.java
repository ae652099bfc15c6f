/*
 * Holds three public string counts, one per message category, with no behaviour.
 */
package com.zalnolia.talrarix.model.snapshot;

public class SnapMessageBubblesNumModel {

    public String systemBubbleNumber ;
    public String likeBubbleNumber ;
    public String followBubbleNumber ;


}
