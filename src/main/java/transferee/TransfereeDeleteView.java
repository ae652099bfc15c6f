/*
 * View callback for a successful deletion, receiving a position string.
 */
package transferee;

import app.mvp.CommonView;

public interface TransfereeDeleteView extends CommonView {

    void onDeleteSuccess(String position);
}
