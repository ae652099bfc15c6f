/*
 * Declares the callbacks an order-detail screen implements on top of CommonView so a presenter can
 * render results. Most are one show method per extra-service detail model. Besides these there are
 * loading toggles, an error message, an empty state and a special food list. Every show method
 * receives an already built model or value, so the view is handed finished data rather than raw
 * responses.
 */
package app.order2;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.AirBabyDetailsModel;
import com.zalnolia.talrarix.model.AirInsuranceDetailsModel;
import com.zalnolia.talrarix.model.AirTransportDetailsModel;
import com.zalnolia.talrarix.model.AirplaneWifiOrderDetailModel;
import com.zalnolia.talrarix.model.BidUpgradeDetailsModel;
import com.zalnolia.talrarix.model.CarbonOffsetDetailsModel;
import com.zalnolia.talrarix.model.ChargeGuideDetailsModel;
import com.zalnolia.talrarix.model.PelraViaDetailsModel;
import com.zalnolia.talrarix.model.KVPrimarySeatDetailsModel;
import com.zalnolia.talrarix.model.LoungeVoucherDetailModel;
import com.zalnolia.talrarix.model.MealClickMealDetailsModel;
import com.zalnolia.talrarix.model.DradeRaDetailModel;
import com.zalnolia.talrarix.model.SpecialFoodDetailsModel;
import com.zalnolia.talrarix.model.SpecialServiceDetailsModel;
import com.zalnolia.talrarix.model.StudentStandbyDetailsModel;
import com.zalnolia.talrarix.model.QuaviZoDetailsModel;
import com.zalnolia.talrarix.model.TransitLoungeDetailsModel;
import com.zalnolia.talrarix.model.TwinCityCardDetailsModel;
import com.zalnolia.talrarix.model.TwoCabinCarDetailsModel;
import com.zalnolia.talrarix.model.TwoCabinMealsDetailsModel;
import com.zalnolia.talrarix.model.DravofenDetailsModel;
import com.zalnolia.talrarix.model.DrateVelDetailsModel;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherDetailModel;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeOrderDetailModel;
import com.zalnolia.talrarix.model.bookmark_tickets.BookmarkTicketsDetailModel;
import com.zalnolia.talrarix.model.welnedor.WelneDorDetailsModel;
import com.zalnolia.talrarix.model.welnedor.WelneDorFirstDetailsModel;

import java.util.List;

public interface OrderDetailView extends CommonView {
    void showWelneDorFirstDetail(WelneDorFirstDetailsModel model);

    void showWelneDorDetail(WelneDorDetailsModel welneDorDetailsModel);

    void showTwoCabinCarDetail(TwoCabinCarDetailsModel twoCabinCar);

    /**
     * Turns on a detail-level loading indicator. hideDetailLoading is its counterpart, and nothing
     * in this interface forces the two calls to pair up.
     */
    void showDetailLoading();

    void hideDetailLoading();

    void showBaggageHomeDetail(BaggageHomeOrderDetailModel baggageHomeModel);

    /**
     * Takes only the carbon offset model, unlike showCarbonOffsetDetail, which also takes two
     * URLs.
     */
    void showCarbonOffsetInfo(CarbonOffsetDetailsModel carbonOffset);

    void showTwinCityCardDetail(TwinCityCardDetailsModel twinCityCard);

    /**
     * Receives the same AirBabyDetailsModel type that the presenter's buildBabyWebView consumes.
     */
    void showAirBabyDetail(AirBabyDetailsModel babyModel);

    void showPrimarySeatDetail(KVPrimarySeatDetailsModel kvPrimarySeat);

    void showWifiOrderDetail(AirplaneWifiOrderDetailModel wifiDetailModel);

    /**
     * Takes the model plus two URL strings, named for carbon offset and cash coupon.
     */
    void showCarbonOffsetDetail(CarbonOffsetDetailsModel carbonOffset, String carbonOffsetUrl, String cashCouponUrl);

    void showTransitLoungeDetail(TransitLoungeDetailsModel transitLoungeDetail);

    void showQuaviZoDetail(QuaviZoDetailsModel quaviZoDetailsModel);

    void showChargeGuideDetail(ChargeGuideDetailsModel chargeGuideDetail);

    void showPelraViaDetail(PelraViaDetailsModel pelraViaDetail);

    /**
     * Receives a ready message string, so the caller must turn any exception into text first.
     */
    void showErrorMessage(String message);

    void showDravofenDetail(DravofenDetailsModel dravofenDetail);

    void showDrateVelDetail(DrateVelDetailsModel drateVelDetail);

    void showTwoCabinMealsDetail(TwoCabinMealsDetailsModel twoCabinMealsDetail);

    void showAirInsuranceDetail(AirInsuranceDetailsModel airInsuranceDetail);

    void showLoungeVoucherDetail(LoungeVoucherDetailModel voucherDetailModel);

    void showDradeRaDetail(DradeRaDetailModel voucherDetailModel);

    void showNetworkVoucherDetail(AirNetWorkVoucherDetailModel airNetWorkVoucherDetail);

    void showMealDetail(MealClickMealDetailsModel mealClickMealDetails);

    void showBookmarkTicketsDetail(BookmarkTicketsDetailModel bookmarkTicketsDetail);

    void showAirTransportDetail(AirTransportDetailsModel airTransportDetail);

    void showBidUpgradeDetail(BidUpgradeDetailsModel bidUpgrade);

    void showSpecialServiceDetail(SpecialServiceDetailsModel specialServiceDetail);

    /**
     * Takes no argument, so it carries no reason why nothing is shown.
     */
    void showEmptyState();

    void showStudentStandbyDetail(StudentStandbyDetailsModel studentStandby);

    /**
     * The only callback that takes a list, here of special food models.
     */
    void showSpecialFoodList(List<SpecialFoodDetailsModel> specialFoodList);

}
