/*
 * View contract, on top of CommonView, for showing a notice and for being told a check passed.
 */
package app.talnonix;

import app.mvp.CommonView;

public interface NoticeView extends CommonView {

    void showNotice(String notice);

    void onCheckPassed();
}
