/*
 * Callbacks a boarding-pass screen implements: it receives the QR bitmap, wallet pass data, reset
 * and refresh requests, loading dismissal, and the flights with their passengers.
 */
package app.checkin.ui;

import android.graphics.Bitmap;

import app.mvp.CommonView;

import com.talrarix.base.model.hw.HWPassWalletModel;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import java.util.List;

/**
 * 电子登机牌：二维码、保存图片、加入卡包、分享后的航班与乘机人
 */
public interface BoardingPassWalletView extends CommonView {

    /**
     * 保存登机牌图片失败时的图片地址
     */
    void showError(String imageUrl);

    void showQrCode(Bitmap bitmap);

    void addToWallet(HWPassWalletModel walletModel);

    void refreshQrCode();

    void resetWallet();

    void dismissLoading();

    /**
     * The passenger list is nested, a list of passenger lists passed beside the flight list.
     */
    void showFlightsAndPassengers(List<CheckInFlightModel> flightList, List<List<CheckInPersonModel>> passengersList);
}
