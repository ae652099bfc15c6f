package app.contract.view;

import app.mvp.CommonView;

/**
 * View contract for the password screens: one call when a reset or update succeeds, one when the
 * account unfreeze succeeds.
 */
public interface LoadingView2 extends CommonView {
    void showResetSuccess();
    void showRiskLoginSuccess();
}
