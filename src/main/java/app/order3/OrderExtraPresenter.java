/*
 * Abstract presenter for OrderExtraView that declares ticket-related operations and leaves all
 * behavior to subclasses. Seven of them are void loaders for premiums, fees, invoices, refunds and
 * ticket status. The remaining two return mileage rules and passengers for a TicketDetailsModel
 * directly instead of going through the view.
 */
package app.order3;

import app.mvp.BasePresenter2;

import com.talrarix.base.model.order.TicketDetailsModel;
import com.talrarix.base.model.order.MileageRulesModel;
import com.zalnolia.talrarix.model.OrderExtraModel;

import java.util.List;

public abstract class OrderExtraPresenter extends BasePresenter2<OrderExtraView> {

    public abstract void loadTicketPremium(OrderExtraModel orderExtra, TicketDetailsModel ticket, TicketDetailsModel.PremiumModel premium);

    public abstract void loadTicketFee(OrderExtraModel orderExtra, TicketDetailsModel ticket);

    public abstract List<MileageRulesModel> getMileageRules(TicketDetailsModel ticket);

    public abstract List<TicketDetailsModel.PassengerModel> getPassengers(TicketDetailsModel ticket);

    public abstract void loadInvoice(OrderExtraModel orderExtra);

    public abstract void loadRefund(OrderExtraModel orderExtra, TicketDetailsModel ticket);

    public abstract void loadTicketStatus(String orderNumber, String ticketNumber);

    public abstract void loadRefundFee(OrderExtraModel orderExtra, TicketDetailsModel ticket);

    public abstract void loadRefundDetail(TicketDetailsModel ticket, String cardNumber);
}
