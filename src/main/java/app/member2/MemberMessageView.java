/*
 * View contract for messages, errors and a two-flag loading state.
 */
package app.member2;

import app.mvp.CommonView;

public interface MemberMessageView extends CommonView {
    void showMessage(String message);

    void setLoadingState(boolean enabled, boolean clickable);

    void showError(String error);
}
