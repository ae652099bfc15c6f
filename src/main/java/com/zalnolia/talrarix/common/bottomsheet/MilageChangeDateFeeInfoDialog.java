/*
 * Shows a date-change price summary in a bottom sheet with no title: a difference fee, a second
 * fee shown in tv_change_date_shouxu_fee, and a total. The useCash flag set at construction
 * decides whether the second fee and the total use the cash or the mileage figures from
 * MileageChangeDatePriceModel. submitEnabled controls the done button. Clicking done notifies the
 * optional ChangeDateFeeListener and closes the sheet; the details link only closes it.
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
import com.zalnolia.talrarix.model.changedate.MileageChangeDatePriceModel;

public class MilageChangeDateFeeInfoDialog extends BaseBottomSheet {

    @BindView(R.id.tv_change_date_diff_fee_tag)
    TextView tv_change_date_diff_fee_tag;
    @BindView(R.id.tv_change_date_diff_fee)
    TextView tv_change_date_diff_fee;
    @BindView(R.id.tv_change_date_shouxu_fee)
    TextView tv_change_date_shouxu_fee;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_order_details)
    TextView tv_order_details;
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;

    private ChangeDateFeeListener listener;
    /**
     * Its getters return strings, which are either parsed into numbers or shown as given,
     * depending on the line.
     */
    private MileageChangeDatePriceModel priceModel;
    private boolean useCash;
    private boolean submitEnabled;

    public MilageChangeDateFeeInfoDialog(@NonNull AppCompatActivity activity, MileageChangeDatePriceModel priceModel, boolean useCash, boolean submitEnabled) {
        super(activity);
        this.priceModel = priceModel;
        this.useCash = useCash;
        this.submitEnabled = submitEnabled;
    }

    /**
     * Turns off the base sheet's title; getTitleResId returns 0 to match.
     */
    @Override
    public boolean shouldShowTitle() {
        return false;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.milage_change_date_fee_info_dialog;
    }



    @Override
    protected void prepareContent() {
        tv_seat_chose_book_submit.setText(R.string.done);
        tv_tag.setText(R.string.title_change_date_price);
        tv_order_details.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_black_right, 0);
        tv_order_details.setVisibility(View.VISIBLE);
        tv_order_details.setText(activity.getString(R.string.details));
        tv_change_date_diff_fee_tag.setText(R.string.label_change_date_diff_fee);

        String szPrice;
        // The cash total is a real sum of the two parsed values: a cash change fee of "120" and a
        // tax difference of "30" give 150.0, shown after the price sign as "150.0".
        if (useCash) {
            szPrice = activity.getString(R.string.price_sign) + (TextHelper.parseDoubleOrZero(priceModel.getTotalCashChangeFee()).doubleValue() + TextHelper.parseDoubleOrZero(priceModel.getTotalTaxDifference()).doubleValue());
        } else {
            // Only an exact zero after parsing takes this branch, so "0" and "0.00" both leave out
            // the tax part.
            if (0d == TextHelper.parseDoubleOrZero(priceModel.getTotalTaxDifference()).doubleValue()) {
                szPrice = priceModel.getTotalMileageChangeFee() + activity.getString(R.string.eztrip_detail_price_unit);
            } else {
                // The strings are joined, not added: a mileage fee of "5000" and a tax difference
                // of "25.5" give "5000", the unit string, a space, the price sign and "25.5".
                szPrice = priceModel.getTotalMileageChangeFee() + activity.getString(R.string.eztrip_detail_price_unit) + " " + activity.getString(R.string.price_sign) + priceModel.getTotalTaxDifference();
            }
        }
        tv_price.setText(szPrice);

        // Shown as the raw string, so its format can differ from the cash total above, for example
        // "30" beside "150.0".
        tv_change_date_diff_fee.setText(activity.getString(R.string.price_sign) + priceModel.getTotalTaxDifference());
        // Shows the same fee that the chosen branch used for the total.
        tv_change_date_shouxu_fee.setText(useCash ? priceModel.getTotalCashChangeFee() : priceModel.getTotalMileageChangeFee());
        tv_seat_chose_book_submit.setEnabled(submitEnabled);
    }


    public MilageChangeDateFeeInfoDialog setListener(ChangeDateFeeListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick({R.id.tv_seat_chose_book_submit, R.id.tv_order_details})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.tv_seat_chose_book_submit:
                if (null != listener) {
                    // The listener is optional; done closes the sheet whether or not one is set.
                    listener.onConfirm();
                }
                dismiss();
                break;
            case R.id.tv_order_details:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface ChangeDateFeeListener {
        void onConfirm();
    }
}
