/*
 * View contract notified when a refresh has finished.
 */
package app.transferee2;

import app.mvp.CommonView;

public interface TransfereeView extends CommonView {

    void onRefreshDone();
}
