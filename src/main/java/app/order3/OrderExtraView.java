/*
 * View contract for ticket extras. It receives ticket and train fees together, a mileage
 * change-date availability result, and invoice itineraries with the order and ticket they belong
 * to. It also has an empty-state callback.
 */
package app.order3;

import app.mvp.CommonView;

import com.talrarix.base.model.order.TicketDetailsModel;
import com.talrarix.base.model.order.TicketFeeModel;
import com.talrarix.base.model.order.TrainFeeModel;
import com.zalnolia.talrarix.model.InvoiceItineraryTicketModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;

import java.util.ArrayList;

public interface OrderExtraView extends CommonView {

    void showTicketFees(TicketDetailsModel ticket, TicketFeeModel fee, TrainFeeModel train);

    void showChangeDateAvailability(MileageChangeDateAvailabilityModel result);

    void showInvoiceItineraries(ArrayList<InvoiceItineraryTicketModel> list, OrderExtraModel orderExtra, TicketDetailsModel ticket);

    void showEmpty9();
}
