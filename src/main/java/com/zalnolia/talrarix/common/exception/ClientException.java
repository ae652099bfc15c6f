/*
 * An AirException subtype built from a message and an optional cause, both passed straight to the
 * superclass.
 */
package com.zalnolia.talrarix.common.exception;

import com.zalnolia.talrarix.air.AirException;

public class ClientException extends AirException {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
