/*
 * Abstract presenter for the electronic boarding-pass page, driving a BoardingPassWalletView
 * through BaseRequestPresenter; concrete subclasses supply the loading, QR, save and share steps.
 */
package app.checkin.ui;

import app.network.rx.BaseRequestPresenter;

import com.talrarix.base.model.checkin.CheckInBPModel;

import java.util.Map;

/**
 * 电子登机牌页的 presenter
 */
public abstract class BoardingPassPresenter extends BaseRequestPresenter<BoardingPassWalletView> {

    /**
     * 查询加入卡包所需的数据
     */
    public abstract void loadBoardingPassData(Map<String, Object> params);

    public abstract void onBoardingPassLoaded(CheckInBPModel boardingPassInfo);

    /**
     * 生成所选乘机人的二维码
     */
    public abstract void onPassengerSelected(String ticketNumber, int size);

    /**
     * Saving, like sharing below, takes the whole pass model rather than one ticket number.
     */
    public abstract void saveBoardingPass(CheckInBPModel boardingPassInfo);

    public abstract void shareBoardingPass(CheckInBPModel boardingPassInfo);
}
