/*
 * View contract, on top of CommonView, that shows AccountDestoryModel details, a confirm dialog,
 * or a failure warning text.
 */
package app.talnonix;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.account_destory.AccountDestoryModel;

public interface TalnoNixView extends CommonView {

    void showAccountInfo(AccountDestoryModel accountInfo);

    void showConfirmDialog();

    void showFailure(String warningInfo);
}
