/*
 * View contract for confirming and submitting a date change: a changed price, data that must be
 * completed, the submit result, the itinerary and coupons.
 */
package contract;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateSuccessPassengerModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 改期：确认并提交
 */
public interface ChangeDateBookView extends CommonView {

    /**
     * Gets the updated price-check model with a message.
     */
    void onPriceChanged(ChangeDateCheckPriceModel model, String message);

    /**
     * inter is a flag that comes with the content to complete.
     */
    void onCompletionRequired(String content, boolean inter);

    /**
     * Gets the PNR, a service hint and the passenger results.
     */
    void onSubmitSuccess(String pnr, String serviceHint, ArrayList<ChangeDateSuccessPassengerModel> passengers);

    void onItineraryLoaded(TicketItineraryModel itineraryModel);

    /**
     * The coupon flag comes with the list of usable coupon models.
     */
    void onCouponsLoaded(boolean coupon, List<CouponServiceUseableModel> models);
}
