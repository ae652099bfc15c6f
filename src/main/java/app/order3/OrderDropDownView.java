/*
 * View contract that receives either a drop-down list page or the error for it, each with its page
 * and size.
 */
package app.order3;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.OrderListDropDownModel;

public interface OrderDropDownView extends CommonView {

    void showDropDown(OrderListDropDownModel list, int page, int size);

    void showDropDownError(Throwable exception, int page, int size);
}
