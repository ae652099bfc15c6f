/*
 * View contract with one callback that asks the view to redraw itself.
 */
package app.contract.view;

import app.mvp.CommonView;

public interface RefreshView extends CommonView {
    void refreshView();
}
