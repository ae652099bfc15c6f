/*
 * Abstract request presenter for adding a travelling passenger during a date change, typed to
 * ChangeDateAddPassengerView. loadChangeOptions and checkSelfChange take the same index, travel
 * model and price-check model, and checkSelfChange also takes the PNR and ticket number to add.
 */
package contract;

import app.net.ResponseMap;
import app.network.rx.BaseRequestPresenter;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;

import java.util.ArrayList;

/**
 * 改期：添加同行乘机人的 presenter
 */
public abstract class ChangeDateAddPassengerPresenter extends BaseRequestPresenter<ChangeDateAddPassengerView> {

    public abstract void loadChangeOptions(int index, ChangeDateTravelModel travelModel, ChangeDateCheckPriceModel changeModel);

    /**
     * travelByCountScanList is the same list type that mergeTicketList receives.
     */
    public abstract void checkSelfChange(int index, ChangeDateTravelModel travelModel, ChangeDateCheckPriceModel changeModel, String addPnr, String addTicketNo, ArrayList<ChangeDateTravelModel> travelByCountScanList);

    /**
     * params is a ResponseMap, the same type the view's showVerifyCode receives.
     */
    public abstract void mergeTicketList(ResponseMap params, ChangeDateTravelModel travelModel, ArrayList<ChangeDateTravelModel> travelByCountScanList);

    /**
     * The area code and phone are the same pair that the view's showVerifyCode gets.
     */
    public abstract void sendSmsCode(String areaCode, String phone);
}
