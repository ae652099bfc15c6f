/*
 * Loads pages of invoice registrations into the adapter, and fetches the tickets of one
 * registration for the view. The first page replaces the data and decides on the load-more footer,
 * and later pages are appended. A failure gets the default handling first and then marks the
 * adapter as failed or ended.
 */
package invoice2;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;

import com.zalnolia.talrarix.common.widget.recycler.LayoutStateItemFactory;
import com.zalnolia.talrarix.model.InvoiceItineraryTicketModel;
import com.zalnolia.talrarix.model.InvoiceListModel;
import com.zalnolia.talrarix.personcenter.invoice.adapter.InvoiceAdapter;

import java.util.ArrayList;

public class InvoiceListPresenter extends invoice.InvoiceListPresenter {
    @Override
    public void loadInvoiceList(InvoiceAdapter adapter, String timeType, int lastMonths, int pageNum, int pageSize, boolean showDialog) {
        ServiceApi.getInstance().queryRegisterList(this, timeType, lastMonths, pageNum, pageSize,
                new BaseErrorObserver<ArrayList<InvoiceListModel>>(showDialog, true) {
                    @Override
                    public void onSuccess(ArrayList<InvoiceListModel> responseMaps) {
                        if (pageNum == 1) {
                            // A full first page adds the footer: with pageSize 20, 20 rows add it
                            // and 19 remove it.
                            if (responseMaps != null && responseMaps.size() >= pageSize) {
                                final LayoutStateItemFactory loadMoreItem = LayoutStateItemFactory.create(2131560384, 2131560382, 2131560383);
                                adapter.setLoadMoreAdapter(loadMoreItem);
                            } else {
                                adapter.removeLoadMore();
                            }
                            adapter.setData2(responseMaps);
                        } else {
                            if (responseMaps == null || responseMaps.size() < pageSize) {
                                // A short later page changes the footer only when the adapter
                                // still has one.
                                if (adapter.hasLoadMore()) {
                                    adapter.loadMoreFailed();
                                }
                            }
                            adapter.addDataList(responseMaps);
                        }
                    }

                    @Override
                    public void onFailure(GatewayException e) {
                        super.onFailure(e);
                        if (pageNum == 1) {
                            // An ApiErrorException gives the failed state and any other failure
                            // the ended state, on the empty view for page 1 and on the footer for
                            // later pages.
                            if (e instanceof ApiErrorException) {
                                adapter.emptyFailed();
                            } else {
                                adapter.emptyEnd();
                            }
                        } else {
                            if (e instanceof ApiErrorException) {
                                adapter.loadMoreFailed();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    }
                });
    }


    @Override
    public void showInvoiceList(InvoiceListModel listModel) {
        // Tickets are looked up by the registration number and passed to the view together with
        // the same list model.
        ServiceApi.getInstance().queryInvoiceTicket(this, listModel.getREGISTERNUMBER(), new BaseErrorObserver<ArrayList<InvoiceItineraryTicketModel>>(true, true) {
            @Override
            public void onSuccess(ArrayList<InvoiceItineraryTicketModel> itineraryTicketModel) {
                getView().showItineraryTickets(itineraryTicketModel, listModel);
            }
        });
    }
}
