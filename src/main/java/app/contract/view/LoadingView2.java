package app.contract.view;

import app.mvp.CommonView;

/**
 * View contract with one call to show loading and one to hide it.
 */
public interface LoadingView2 extends CommonView {
    void showLoading2();
    void hideLoading2();
}
