/*
 * View contract extending CommonView that receives a coupon code model, a coupon result model, or
 * an error code string.
 */
package app.input;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ticket_book.TicketCouponCodeModel;

public interface CouponCodeView extends CommonView {

    void showCouponCode(TicketCouponCodeModel code);

    void showCouponResult(TicketCouponCodeModel code);

    void showCouponError(String code);
}
