/*
 * View contract told of a successful application with the resulting order model.
 */
package app.dravofen.view;

import com.zalnolia.talrarix.model.um.OrderUmSuccessModel;

import app.mvp.CommonView;

/**
 * 无陪儿童：提交申请
 */
public interface UmApplyView extends CommonView {

    void onApplySuccess(OrderUmSuccessModel model);
}
