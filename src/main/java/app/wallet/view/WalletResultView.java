/*
 * View callback that receives a wallet response model as a result.
 */
package app.wallet.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.wallet.WalletResponseModel;

public interface WalletResultView extends CommonView {
    void showResult(WalletResponseModel model);
}
