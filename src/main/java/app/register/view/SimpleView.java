/*
 * View contract whose only addition to CommonView is a completion callback.
 */
package app.register.view;

import app.mvp.CommonView;

public interface SimpleView extends CommonView {
    void onComplete();
}
