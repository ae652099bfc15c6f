/*
 * Presenter contract of the voucher select page with a single load call that takes no arguments.
 */
package contract;

import app.mvp.MvpView;

/**
 * 机上网络券选择页的 presenter
 */
public interface AirNetworkVoucherSelectPresenter extends MvpView<AirNetworkVoucherSelectView> {

    void loadVoucherProducts();
}
