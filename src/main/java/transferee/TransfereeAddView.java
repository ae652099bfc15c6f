/*
 * View callback signalling that a transferee was added.
 */
package transferee;

import app.mvp.CommonView;

public interface TransfereeAddView extends CommonView {

    void onAddSuccess();
}
