/*
 * Defines a GatewayException subtype built from a message alone.
 */
package app.error;

import app.net.GatewayException;

/**
 * 只带描述信息的简单异常
 */
public class SimpleException extends GatewayException {
    public SimpleException(String message) {
        super(message);
    }

}
