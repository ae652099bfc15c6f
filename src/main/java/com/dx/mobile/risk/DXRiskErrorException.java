package com.dx.mobile.risk;

/**
 * Thrown by DXRisk when the native object is missing, the call runs on the UI thread or native code fails.
 */
public class DXRiskErrorException extends RuntimeException {

	public DXRiskErrorException(String message) {
		super(message);
	}

	public DXRiskErrorException(String message, Throwable cause) {
		super(message, cause);
	}
}
