/*
 * View contract with one callback that receives an error message string.
 */
package app.contract.view;

import app.mvp.CommonView;

public interface ErrorView2 extends CommonView {
    void showError(String error);
}
