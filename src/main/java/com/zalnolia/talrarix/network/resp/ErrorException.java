/*
 * Unchecked exception that carries only a message string.
 */
package com.zalnolia.talrarix.network.resp;

public class ErrorException extends RuntimeException {

    public ErrorException(String msg) {
        super(msg);
    }
}
