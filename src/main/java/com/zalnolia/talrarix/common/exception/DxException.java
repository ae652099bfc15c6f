/*
 * An AirException subtype with four constructors: no arguments, a message, a cause, or a message
 * with a cause. Each one passes its arguments to the superclass.
 */
package com.zalnolia.talrarix.common.exception;

import com.zalnolia.talrarix.air.AirException;

public class DxException extends AirException {
    public DxException() {
    }

    public DxException(String message, Throwable cause) {
        super(message, cause);
    }

    public DxException(Throwable cause) {
        super(cause);
    }

    public DxException(String message) {
        super(message);
    }
}
