/*
 * Unchecked exception for gateway failures, passed to SessionCallback.onFailure when a session
 * refresh fails.
 */
package app.net;

public class GatewayException extends RuntimeException {
    public GatewayException() {
    }

    public GatewayException(String message) {
        super(message);
    }

    public GatewayException(String message, Throwable cause) {
        super(message, cause);
    }
}
