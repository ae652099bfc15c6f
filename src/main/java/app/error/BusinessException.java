/*
 * Defines a GatewayException subtype for business errors, built from a message and, optionally, a
 * cause.
 */
package app.error;

import app.net.GatewayException;

/**
 * 明确信息的业务错误
 */
public class BusinessException extends GatewayException {
    public BusinessException(String message) {
        super(message);
    }

    public BusinessException(String message, Throwable cause) {
        super(message, cause);
    }

}
