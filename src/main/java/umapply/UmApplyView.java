package umapply;

import com.zalnolia.talrarix.model.um.OrderUmSuccessModel;

import app.mvp.CommonView;

/**
 * 无陪儿童申请页：申请成功后拿到下单结果
 */
public interface UmApplyView extends CommonView {

    void onApplySuccess(OrderUmSuccessModel model);
}
