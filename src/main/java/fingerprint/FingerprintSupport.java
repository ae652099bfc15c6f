/*
 * Checks only for fingerprint hardware through the platform service and returns false when the
 * service is missing; FingerprintManager.authenticate additionally requires enrolled fingerprints.
 */
package fingerprint;

import android.content.Context;

import app.base.BaseApp;

/**
 * 设备是否带指纹模块；不看是否已录入指纹
 */
public final class FingerprintSupport {

    public static boolean isHardwareDetected() {
        android.hardware.fingerprint.FingerprintManager manager = (android.hardware.fingerprint.FingerprintManager)
                BaseApp.getAppContext().getSystemService(Context.FINGERPRINT_SERVICE);
        return manager != null && manager.isHardwareDetected();
    }
}
