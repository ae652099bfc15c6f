package insurancecontract;

import app.mvp.CommonView;

/**
 * 综合险办理页：下单成功后由 presenter 经 getActivity3 跳转首页和订单详情
 */
public interface InsuranceBookingView extends CommonView {
}
