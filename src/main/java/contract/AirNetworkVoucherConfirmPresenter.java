/*
 * Presenter contract of the network voucher confirm page, typed to AirNetworkVoucherConfirmView
 * through MvpView.
 */
package contract;

import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherProductModel;

import app.mvp.MvpView;

/**
 * 机上网络券确认页的 presenter
 */
public interface AirNetworkVoucherConfirmPresenter extends MvpView<AirNetworkVoucherConfirmView> {

    /**
     * The view's navigateToPayment receives the same isMileage flag and product model, together
     * with the new order id.
     */
    void submitVoucherOrder(boolean isMileage, AirNetWorkVoucherProductModel product, CommonContactsModel contactsModel, String passWord, String mobileVer);
}
