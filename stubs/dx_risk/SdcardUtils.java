/*
 * Stand-in for the device-risk SDK's storage probe, which its native code reads through JNIHelper. The risk
 * service can't be had: it reports the storage as not available.
 */
package dx_risk;

public class SdcardUtils {
    public static final int STATUS_NOT_AVAILABLE = -1;

    public static int getStatus() {
        return STATUS_NOT_AVAILABLE;
    }
}
