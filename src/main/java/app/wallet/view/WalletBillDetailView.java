/*
 * View callbacks for one wallet bill's detail model, or for an error message in its place.
 */
package app.wallet.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.wallet.WalletBillModel;

public interface WalletBillDetailView extends CommonView {

    void showBillDetail(WalletBillModel model);
    void showBillDetailError(String msg);
}
