/*
 * View callback that receives a list of wallet bills to display.
 */
package app.wallet.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.wallet.WalletBillModel;

import java.util.List;

public interface WalletBillView extends CommonView {
    void showBills(List<WalletBillModel> list);
}
