/*
 * Loads one page of orders for a bundle and passes it to the view's drop-down. Bundles of type
 * 10003 go through a ticket-detail call, and the returned list is wrapped in a new drop-down
 * model. Every other type goes through the new order list query, which takes an optional bill
 * type. Page and size travel back to the view on both success and failure, so the view can place
 * the result.
 */
package app.presenter.order;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.order3.OrderBundlePresenter;

import com.zalnolia.talrarix.model.OrderBundleModel;
import com.zalnolia.talrarix.model.OrderListDropDownModel;
import com.zalnolia.talrarix.model.OrderListModel;

import java.util.ArrayList;

public class OrderListPresenter extends OrderBundlePresenter {
    @Override
    public void loadBundle(OrderBundleModel model, int index, int page, int size, boolean isPop) {
        // For type 10003 the request uses only the bundle model. The index, page, size and isPop
        // arguments do not shape the request, and page and size are only echoed to the view.
        if (model.getType() == 10003) {
            ServiceApi.getInstance().getWelneDorTicketDetail(this, model, new BaseErrorObserver<ArrayList<OrderListModel>>(true, true) {
                @Override
                public void onSuccess(ArrayList<OrderListModel> models) {
                    OrderListDropDownModel dropDownModel = new OrderListDropDownModel();
                    dropDownModel.setOrderList(models);
                    view.showDropDown(dropDownModel, page, size);
                }
            });
        } else {
            String billType = null;
            // The model is changed in place. For types 10000 and 10001, index 1 clears both dates
            // and sends bill type "0", and index 2 clears them and sends "1". Any other index or
            // type keeps the dates and sends a null bill type.
            if (model.getType() == 10001 || model.getType() == 10000) {
                if (index == 1) {
                    model.setBeginDate("");
                    model.setEndDate("");
                    billType = "0";
                } else if (index == 2) {
                    model.setBeginDate("");
                    model.setEndDate("");
                    billType = "1";
                }
            }
            ServiceApi.getInstance().queryNewOrderList(this, model, billType, page, size, new BaseErrorObserver<OrderListDropDownModel>(isPop, true) {
                @Override
                public void onFailure(GatewayException e) {
                    // The base failure handling runs first, then the view is told which page
                    // failed.
                    super.onFailure(e);
                    view.showDropDownError(e, page, size);
                }

                @Override
                public void onSuccess(OrderListDropDownModel dropModel) {
                    view.showDropDown(dropModel, page, size);
                }
            });
        }
    }
}
