/*
 * View contract that receives one HWPassWalletModel to display.
 */
package app.mileage4;

import com.zalnolia.talrarix.model.common.HWPassWalletModel;

import app.mvp.CommonView;

public interface HWPassWalletView extends CommonView {
    void showPassWallet(HWPassWalletModel webPassModel);
}
