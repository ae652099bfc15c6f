/*
 * View callback that receives a wallet response model to display.
 */
package app.wallet.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.wallet.WalletResponseModel;

public interface WalletResponseView extends CommonView {
    void showResponse(WalletResponseModel model);
}
