/*
 * Minimal view contract that shows a toast with the given text.
 */
package app.quamelix;

import app.mvp.CommonView;

public interface QuameLixView extends CommonView {
    void showToast(String tip);
}
