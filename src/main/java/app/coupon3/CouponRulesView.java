/*
 * View contract that receives a coupon rules model together with a list of character sequences.
 */
package app.coupon3;

import com.zalnolia.talrarix.model.coupon.CouponRulesModel;

import java.util.List;

import app.mvp.CommonView;

public interface CouponRulesView extends CommonView {
    void showRules(CouponRulesModel rulesModel,
                   List<CharSequence> temp);

}
