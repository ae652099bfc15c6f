/*
 * Contract for a form field that reports fill and validity and shows its own error.
 */
package com.zalnolia.talrarix.common.widget.layout;

public interface Validatable {
    boolean isFilled();
    boolean isValid();
    void showError();
}
