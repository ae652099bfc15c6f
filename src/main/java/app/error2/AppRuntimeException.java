/*
 * Defines an unchecked exception built from a detail message alone.
 */
package app.error2;

public class AppRuntimeException extends RuntimeException {

    public AppRuntimeException(String detailMessage) {
        super(detailMessage);
    }
}
