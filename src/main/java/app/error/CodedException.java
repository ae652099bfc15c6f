/*
 * Defines a GatewayException that keeps an int error code alongside its message.
 */
package app.error;

import app.net.GatewayException;

/**
 * 带有错误码的异常
 */
public class CodedException extends GatewayException {

    private int code;

    public CodedException(int code,String message) {
        super(message);
        this.code = code;
    }

}
