/*
 * Fills a bottom sheet that confirms a seat-selection order, then hands a confirm click to a
 * listener supplied by the caller. The constructor only stores the order model and three flags.
 * prepareContent reads them to write the fee line, an optional coupon line, the total, a tag and
 * an optional remaining-mileage line. Paid seats show amounts as a prefix string plus the price,
 * while other seats show the mileage figure followed by a unit string. Clicking submit notifies
 * the listener only when canSubmit is true, and both clickable views close the sheet.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseBookModel;

import app.user.UserSession;

public class SeatChoseOrderConfirmDialog extends BaseBottomSheet {
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;
    @BindView(R.id.tv_order_details)
    TextView tv_order_details;
    @BindView(R.id.tv_seat_chose_fee)
    AirHtmlTextView tv_seat_chose_fee;
    @BindView(R.id.tv_seat_chose_coupon_fee)
    AirHtmlTextView tv_seat_chose_coupon_fee;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_seat_chose_free)
    View tv_seat_chose_free;
    @BindView(R.id.tv_mileage_less)
    TextView tv_mileage_less;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    private OnConfirmListener confirmListener;

    /**
     * Read in prepareContent, where every branch dereferences special_model, so both must be
     * non-null by then.
     */
    private SpecialServiceInfoModel<SeatChoseBookModel> specialServiceInfo;
    /**
     * Chooses between the price-based and the mileage-based wording for the fee, coupon and total
     * lines.
     */
    private boolean isPaidSeat;
    /**
     * Sets the submit button's initial enabled state and is checked again when submit is clicked.
     */
    private boolean canSubmit;
    /**
     * When false, the remaining-mileage line is shown and the submit button is relabelled and
     * disabled.
     */
    private boolean hideMileage;

    public SeatChoseOrderConfirmDialog(@NonNull AppCompatActivity activity,
                                       SpecialServiceInfoModel<SeatChoseBookModel> specialServiceInfo,
                                       boolean isPaidSeat, boolean canSubmit, boolean hideMileage) {
        super(activity);
        this.specialServiceInfo = specialServiceInfo;
        this.isPaidSeat = isPaidSeat;
        this.canSubmit = canSubmit;
        this.hideMileage = hideMileage;
    }

    @Override
    protected void prepareContent() {
        // Puts a drawable at the right of the order-details text; 0 on the other three sides means
        // no drawable there.
        tv_order_details.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131234093, 0);
        tv_order_details.setVisibility(View.VISIBLE);
        tv_order_details.setText(activity.getString(2131822195));

        // Applied before the mileage block, which can override it.
        tv_seat_chose_book_submit.setEnabled(canSubmit);
        if (isPaidSeat) {
            // Seat type "F" replaces the priced fee with a fixed string and reveals the extra
            // view. That view is only ever made visible here, so otherwise it keeps the visibility
            // the layout gives it.
            if ("F".equals(specialServiceInfo.special_model.seatType)) {
                tv_seat_chose_fee.setTextContent(activity.getString(2131822205) + " ×1");
                tv_seat_chose_free.setVisibility(View.VISIBLE);
            } else {
                tv_seat_chose_fee.setTextContent(activity.getString(2131825332) + specialServiceInfo.special_model.price
                        + " ×1");
            }

            // The coupon line is shown only when a coupon exists; with no coupon the total is the
            // plain price.
            if (specialServiceInfo.special_model.coupon != null) {
                tv_seat_chose_coupon_fee.setVisibility(View.VISIBLE);
                // When this flag is set, the coupon counts as one unit and the total is forced to
                // zero whatever the price.
                if (specialServiceInfo.special_model.coupon.additionalServiceTimeFlag) {
                    tv_seat_chose_coupon_fee.setTextTitle(specialServiceInfo.special_model.coupon.couponType);
                    tv_seat_chose_coupon_fee.setTextContent("1" + activity.getString(2131821406));
                    tv_price.setText(activity.getString(2131825332) + "0");
                } else {
                    tv_seat_chose_coupon_fee.setTextTitle(specialServiceInfo.special_model.coupon.couponType);
                    tv_seat_chose_coupon_fee.setTextContent("-" + activity.getString(2131825332) + specialServiceInfo.special_model.coupon.couponAmount + " ×1");

                    // Both amounts are strings parsed with TextHelper.parseIntOrZero; for example,
                    // price "300" and couponAmount "50" give 250.
                    int priceAfter = TextHelper.parseIntOrZero(specialServiceInfo.special_model.price)
                            - TextHelper.parseIntOrZero(specialServiceInfo.special_model.coupon.couponAmount);
                    // Clamps at zero, so a coupon of "500" against a price of "300" (giving -200)
                    // shows a zero total rather than a negative one.
                    if (priceAfter < 0) priceAfter = 0;
                    tv_price.setText(activity.getString(2131825332) + priceAfter);
                }
            } else {
                tv_price.setText(activity.getString(2131825332) + specialServiceInfo.special_model.price);
            }
            tv_tag.setText(activity.getString(2131820897));
        } else {
            tv_tag.setText(activity.getString(2131826086));
            if ("F".equals(specialServiceInfo.special_model.seatType)) {
                tv_seat_chose_fee.setTextContent(activity.getString(2131822205) + " ×1");
                tv_seat_chose_free.setVisibility(View.VISIBLE);
            } else {
                tv_seat_chose_fee.setTextContent(specialServiceInfo.special_model.mileage
                        + activity.getString(2131823030) + " ×1");
            }

            // For mileage seats any coupon covers the seat, so the total becomes "0" followed by
            // the unit string.
            if (specialServiceInfo.special_model.coupon != null) {
                tv_seat_chose_coupon_fee.setVisibility(View.VISIBLE);
                tv_seat_chose_coupon_fee.setTextTitle(specialServiceInfo.special_model.coupon.couponType);
                tv_seat_chose_coupon_fee.setTextContent("1" + activity.getString(2131821406));

                tv_price.setText("0" + activity.getString(2131823030));
            } else {
                tv_price.setText(specialServiceInfo.special_model.mileage
                        + activity.getString(2131823030));
            }
        }

        // GONE rather than INVISIBLE, so the hidden line takes no space.
        if (hideMileage) {
            tv_mileage_less.setVisibility(View.GONE);
        } else {
            // The starting figure is UserSession.getMileage() parsed as an int.
            int totalMileage = TextHelper.parseIntOrZero(UserSession.getMileage());
            // For ticket-special orders, the mileage already used by the ticket's seat is
            // subtracted; for example, 5000 with 1200 used shows 3800.
            if (specialServiceInfo.isTicketSpecial())
                totalMileage -= specialServiceInfo.getTicketSeatModel().getUsedMileage();
            // The figure is passed to the string resource as a format argument.
            tv_mileage_less.setText(getContext().getString(2131821185, totalMileage + ""));
            tv_mileage_less.setVisibility(View.VISIBLE);
            // Runs after the canSubmit setting, so whenever the mileage line is shown the button
            // ends up disabled, whatever canSubmit was.
            tv_seat_chose_book_submit.setText(getContext().getString(2131823021));
            tv_seat_chose_book_submit.setEnabled(false);
        }
    }

    public SeatChoseOrderConfirmDialog setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * The generated view binding routes clicks on both views here.
     */
    @OnClick({R.id.tv_seat_chose_book_submit, R.id.tv_order_details})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_seat_chose_book_submit:
                // Checks the stored flag rather than the button state, so a click that arrives
                // with canSubmit false does nothing.
                if (!canSubmit) {
                    return;
                }
                // The listener is optional; the sheet still closes after a confirm when none is
                // set.
                if (confirmListener != null) confirmListener.onConfirm();
                dismiss();
                break;
            // The order-details view only closes the sheet.
            case R.id.tv_order_details:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return 2131559196;
    }

    @Override
    protected int getTitleResId() {
        return 2131822093;
    }

    /**
     * Called once for each accepted submit click, just before the sheet is dismissed.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }
}
