/*
 * View contract told when a refresh has finished.
 */
package app.transferee2;

import app.mvp.CommonView;

public interface TransfereeAddView extends CommonView {

    void onRefreshDone();
}
