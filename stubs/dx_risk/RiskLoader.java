/*
 * Stand-in for the device-risk SDK's loader of its native parts. The SDK's native libraries are absent,
 * so there is nothing to load; DXRisk's own System.loadLibrary calls still fail as they would without them.
 */
package dx_risk;

public class RiskLoader {
    public static void load() {
    }
}
