/*
 * Abstract presenter bound to AirportParkingView that declares four operations on an
 * OrderExtraModel: submit by register number, submit with a code, cancel, and refund with a refund
 * flag. Subclasses supply all four.
 */
package app.special.extra;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.OrderExtraModel;

public abstract class ExtraPresenter extends BasePresenter2<AirportParkingView> {
    public abstract void submitExtra(String registerNumber, OrderExtraModel orderExtraModel);

    public abstract void submitExtraWithCode(
            String code, OrderExtraModel orderExtraModel, String registerNumber);

    public abstract void cancelExtra(OrderExtraModel orderExtraModel);

    public abstract void refundExtra(String refundFlag, OrderExtraModel orderExtraModel);
}
