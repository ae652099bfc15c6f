/*
 * Single-method callback interface that receives an immersionbar BarProperties value.
 */
package statusbar;

public interface BarConfigCallback {
    void onBarConfigured(com.gyf.immersionbar.BarProperties barConfig);
}
