/*
 * View contract for a trip details screen with many independent callbacks. They cover empty and
 * error states, travel details, the ticket image, refunds, change date, special services, order
 * info, extra packages and invoice types. Each callback takes ready-made models, or a map in the
 * case of order info.
 */
package app.trip.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.InvoiceTypeQueryPASSENGERResModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;
import com.zalnolia.talrarix.model.extra_package.ExtraPackageModel;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.travel.TicketImageBean;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;

import java.util.Map;

public interface TripDetailView extends CommonView {

    void showEmpty();
    void showTicketRefund(TicketRefundBean bean);

    void showTravelDetails(TravelDetailsModel data);

    void showMileageRefundPerson(MileageRefundPersonModel result);

    void showTicketImage(TicketImageBean data);

    void showMileageChangeDate(MileageChangeDateAvailabilityModel result);

    /**
     * changeType and contactNumber arrive alongside the change-date model, and their meaning is
     * left to the implementer.
     */
    void showChangeDateTravel(int changeType, ChangeDateTravelModel result, String contactNumber);

    void showRefreshed();

    void showSpecialService(String specialType, SpecialServiceInfoModel result);

    /**
     * Unlike showSpecialService, this callback also carries a state string along with the special
     * type and model.
     */
    void showSpecialServiceResult(String specialType, String state, SpecialServiceInfoModel result);

    void showSpecialServiceInfo(SpecialServiceInfoModel data);

    void showOrderInfo(Map<String, Object> data);

    void showExtraPackage(ExtraPackageModel result);

    void showInvoiceTypes(InvoiceTypeQueryPASSENGERResModel data);

    void showError(String msg);
}
