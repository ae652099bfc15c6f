/*
 * Keeps one private static AGConnectHolderImpl instance and declares a no-argument finish
 * callback.
 */
package agconnect;

import impl.AGConnectHolderImpl;

public abstract class AGConnectHolder {

    private static final AGConnectHolder instance = new AGConnectHolderImpl();

    public interface FinishCallback {

        void onFinish();
    }
}
