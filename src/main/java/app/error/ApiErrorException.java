/*
 * Defines a gateway exception that carries a title, message, detail text and the ResponseMap it
 * arrived with. The message is also passed to the superclass, and getMessage returns the stored
 * field.
 */
package app.error;

import app.net.GatewayException;
import app.net.ResponseMap;

public class ApiErrorException extends GatewayException {

    private final String title;
    private final String message;
    private final String detail;
    private final ResponseMap info;

    public ApiErrorException(String title, String message, String detail, ResponseMap info) {
        super(message);
        this.title = title;
        this.message = message;
        this.detail = detail;
        this.info = info;
    }

    public ResponseMap getInfo() {
        return info;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }
}
