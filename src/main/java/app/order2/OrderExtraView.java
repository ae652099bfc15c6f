/*
 * View for order extras, adding only an empty-state callback to CommonView.
 */
package app.order2;

import app.mvp.CommonView;

public interface OrderExtraView extends CommonView {
    void showEmptyOrderExtra();
}
