/*
 * Unchecked exception type that adds nothing of its own: each of its four constructors passes its
 * message and cause straight to RuntimeException.
 */
package com.zalnolia.talrarix.common.widget.easyrefreshlayout.exception;

public class ERVHRuntimeException extends RuntimeException {

    public ERVHRuntimeException() {
        super();
    }

    public ERVHRuntimeException(Throwable cause) {
        super(cause);
    }

    public ERVHRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public ERVHRuntimeException(String message) {
        super(message);
    }
}
