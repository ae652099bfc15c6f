/*
 * View contract told of a submitted order with the same OrderUmSuccessModel type the apply view
 * receives.
 */
package app.dravofen.view;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.um.OrderUmSuccessModel;

/**
 * 无陪儿童：确认并提交订单
 */
public interface UmRegisterConfirmView extends CommonView {

    void onOrderSubmitSuccess(OrderUmSuccessModel result);
}
