/*
 * View interface that adds nothing beyond CommonView.
 */
package app.order3;

import app.mvp.CommonView;

public interface OrderListView extends CommonView {
}
