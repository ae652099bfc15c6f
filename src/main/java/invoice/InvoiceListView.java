/*
 * View contract through which a presenter shows itinerary ticket models together with the invoice
 * list they belong to.
 */
package invoice;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.InvoiceItineraryTicketModel;
import com.zalnolia.talrarix.model.InvoiceListModel;

import java.util.ArrayList;

public interface InvoiceListView extends CommonView{
    void showItineraryTickets(ArrayList<InvoiceItineraryTicketModel> t, InvoiceListModel currentInvoiceList);
}
