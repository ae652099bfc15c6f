/*
 * Abstract serializable base holding an isSelector flag, false until set, plus an abstract
 * getContentText string each subclass supplies.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;

public abstract class SelectorModel implements Serializable {

    private boolean isSelector;

    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    public abstract String getContentText();
}
