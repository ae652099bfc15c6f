/*
 * Declares what a concrete presenter must implement for OrderDetailView: one abstract entry point
 * per extra-service action, such as loading details, rules or lists, cancelling and refunding.
 * Most methods take the OrderExtraModel item together with a service-specific detail model.
 * Because the class is typed to OrderDetailView, implementations report through that interface. No
 * state and no call order are defined here; all behaviour comes from subclasses.
 */
package app.order2;

import android.os.Parcelable;

import app.mvp.BasePresenter2;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.AirBabyDetailsModel;
import com.zalnolia.talrarix.model.AirTransportDetailsModel;
import com.zalnolia.talrarix.model.AirplaneWifiOrderDetailModel;
import com.zalnolia.talrarix.model.CarbonOffsetDetailsModel;
import com.zalnolia.talrarix.model.ChargeGuideDetailsModel;
import com.zalnolia.talrarix.model.PelraViaDetailsModel;
import com.zalnolia.talrarix.model.KVPrimarySeatDetailsModel;
import com.zalnolia.talrarix.model.LoungeVoucherDetailModel;
import com.zalnolia.talrarix.model.MealClickMealDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.DradeRaDetailModel;
import com.zalnolia.talrarix.model.SpecialServiceDetailsModel;
import com.zalnolia.talrarix.model.StudentStandbyDetailsModel;
import com.zalnolia.talrarix.model.TwinCityCardDetailsModel;
import com.zalnolia.talrarix.model.DravofenDetailsModel;
import com.zalnolia.talrarix.model.DrateVelDetailsModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherDetailModel;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeOrderDetailModel;
import com.zalnolia.talrarix.model.bookmark_tickets.BookmarkTicketsDetailModel;
import com.zalnolia.talrarix.model.welnedor.WelneDorDetailsModel;
import com.zalnolia.talrarix.model.welnedor.WelneDorFirstDetailsModel;

import java.util.List;
import java.util.Map;

public abstract class OrderDetailPresenter extends BasePresenter2<OrderDetailView> {
    public abstract void loadWelneDorDetail(OrderExtraModel itemModel, WelneDorFirstDetailsModel welneDorFirstDetails);

    public abstract void loadAirNetworkVoucher(OrderExtraModel itemModel, AirNetWorkVoucherDetailModel airNetWorkVoucherDetail);

    public abstract void loadWifiOrderDetail(OrderExtraModel itemModel, AirplaneWifiOrderDetailModel wifiOrderDetailModel);

    public abstract void showServiceTerms(OrderExtraModel itemModel);

    public abstract void loadCarbonOffsetDetail(OrderExtraModel itemModel, CarbonOffsetDetailsModel carbonOffset);

    public abstract void loadChargeGuide(OrderExtraModel itemModel, ChargeGuideDetailsModel chargeGuideDetailsModel);

    public abstract void showSeatSelection(OrderExtraModel itemModel);

    public abstract void loadPelraViaDetail(OrderExtraModel itemModel, PelraViaDetailsModel pelraViaDetail);

    public abstract void loadBookmarkTicketsDetail(OrderExtraModel orderExtraModel, BookmarkTicketsDetailModel bookmarkTicketsDetail);

    public abstract void showNoticeDialog(OrderExtraModel itemModel);

    /**
     * This is the only method here that takes a loading flag. It is named like the isShowLoading
     * argument that CouponHistoryPresenter passes to BaseErrorObserver.
     */
    public abstract void loadStudentStandbyDetail(OrderExtraModel itemModel, StudentStandbyDetailsModel studentStandbyModel, boolean isShowLoading);

    /**
     * Takes the order item with a DradeRaDetailModel, under the parameter name shown.
     */
    public abstract void loadDradeRaDetail(OrderExtraModel itemModel, DradeRaDetailModel loungeVoucherDetail);

    public abstract void loadMealDetail(OrderExtraModel itemModel, MealClickMealDetailsModel mealClickMealDetailsModel);

    /**
     * Takes the source model only as a Parcelable, so an implementation must work out its concrete
     * type itself.
     */
    public abstract void loadParcelDetail(OrderExtraModel itemModel, Parcelable sourceModel);

    public abstract void showOrderExtraInfo(OrderExtraModel itemModel);

    public abstract void loadDrateVelDetail(OrderExtraModel itemModel, DrateVelDetailsModel drateVelDetail);

    /**
     * Gets the voucher info entries as a separate list, next to the LoungeVoucherDetailModel whose
     * nested DTO type they use.
     */
    public abstract void loadLoungeVoucherList(OrderExtraModel item, List<LoungeVoucherDetailModel.VoucherInfoListDTO> voucherInfoModel, LoungeVoucherDetailModel loungeVoucherModel);

    /**
     * Cancelling needs the item and the whole lounge voucher model, not a single list entry.
     */
    public abstract void cancelLoungeVoucher(OrderExtraModel item, LoungeVoucherDetailModel loungeVoucherModel);

    public abstract void showInvoiceInfo(OrderExtraModel itemModel);

    /**
     * Works from the meal detail model alone, with no order item.
     */
    public abstract void showMealTips(MealClickMealDetailsModel ssrMealDetailModel);

    /**
     * Bookmark change and refund share one signature, both taking the item and the bookmark
     * tickets model.
     */
    public abstract void loadBookmarkChange(OrderExtraModel item, BookmarkTicketsDetailModel bookmarkTicketsDetail);

    public abstract void loadBookmarkRefund(OrderExtraModel item, BookmarkTicketsDetailModel bookmarkTicketsDetail);

    /**
     * The only member here that returns a value: a WebViewModel built from the baby detail model.
     */
    public abstract WebViewModel buildBabyWebView(AirBabyDetailsModel babyModel);

    /**
     * Takes the detail model alone, without an OrderExtraModel item. So do
     * loadSpecialServiceDetail, loadCarbonOffsetWithParams, loadDravofenByIndex and
     * showServiceMessage.
     */
    public abstract void loadAirTransportDetail(AirTransportDetailsModel airTransportDetail);

    /**
     * Takes a caller-built map of string keys to values in place of the order item, next to the
     * carbon offset model.
     */
    public abstract void loadCarbonOffsetWithParams(Map<String, Object> map, CarbonOffsetDetailsModel carbonOffset);

    public abstract void showCancelDialog(OrderExtraModel orderExtraModel);

    /**
     * Cancel and refund for the baggage-home order share one signature, both receiving the item
     * and that order's detail model.
     */
    public abstract void cancelBaggageHomeOrder(OrderExtraModel itemModel, BaggageHomeOrderDetailModel item);

    public abstract void refundBaggageHomeOrder(OrderExtraModel itemModel, BaggageHomeOrderDetailModel item);

    public abstract void loadChargeGuideRule(OrderExtraModel orderExtraModel, ChargeGuideDetailsModel chargeGuideDetail);

    public abstract void refundWelneDor(OrderExtraModel itemModel, WelneDorDetailsModel welneDorDetailsModel);

    /**
     * Besides the item and detail model, this takes a ResponseMap of extra parameters supplied by
     * the caller.
     */
    public abstract void loadDravofenDetail(OrderExtraModel itemModel, DravofenDetailsModel dravofenDetail, ResponseMap params);

    /**
     * Takes an int position together with the Dravofen model, with no order item.
     */
    public abstract void loadDravofenByIndex(int position, DravofenDetailsModel unAccModel);

    public abstract void loadSpecialServiceDetail(SpecialServiceDetailsModel specialServiceDetail);

    /**
     * Takes only a string code. loadOrderExtraByCode pairs a code with an order item.
     */
    public abstract void showServiceMessage(String code);

    public abstract void loadOrderExtraByCode(OrderExtraModel orderExtraModel, String code);

    public abstract void loadPrimarySeatDetail(OrderExtraModel itemModel, KVPrimarySeatDetailsModel kvPrimarySeat);

    public abstract void loadTwinCityCardDetail(OrderExtraModel itemModel, TwinCityCardDetailsModel twinCityCard);

    public abstract void loadDrateVelRule(OrderExtraModel orderExtraModel, DrateVelDetailsModel drateVelDetail);
}
