/*
 * Bottom-anchored dialog where the user picks, with a SeekBar, how many steps of mileage to spend,
 * and which reports that choice to a MileageSelectListener when it closes. show packs the
 * TicketMileageMoneyModel and a start progress into arguments. bindContent reads them back and
 * calls refreshMaxMileage, which caps the bar using the host TicketBookConfirmActivity's fares,
 * coupon sums, passenger count and trip type, and the user's mileage balance. Each progress change
 * reprices through calculateAmount. The confirm and cancel buttons set selectedAction, and dismiss
 * turns that into the callback. The host must be a TicketBookConfirmActivity whose intent carries
 * extras.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.widget.seekbar.CustomerSeekBar;
import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_book.TicketMileageMoneyModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.passenger.FlagChecks;
import app.user.UserSession;

import java.math.BigDecimal;
import java.util.List;

@NBSInstrumented
public class DialogMileageMoneyFragment extends BaseDialogFragment implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.tv_mileage_title_number)
    TextView tv_mileage_title_number;
    @BindView(R.id.tv_mileage_most)
    TextView tv_mileage_most;
    @BindView(R.id.tv_coupon_dialog_confirm)
    TextView tv_coupon_dialog_confirm;
    @BindView(R.id.seekbar_mileage)
    CustomerSeekBar seekbar_mileage;
    /**
     * Empty until a button sets it: "1" after confirm and "0" after cancel; dismiss calls back
     * only when it is not blank.
     */
    private String selectedAction = "";
    /**
     * Current SeekBar progress, counted in steps rather than mileage points; each step stands for
     * hundredChildCount points from refreshMaxMileage.
     */
    private int selectedMileage = 0;
    /**
     * Supplies cashPercent and ratioMileage as strings; it is read from the arguments in
     * bindContent before any calculation uses it.
     */
    private TicketMileageMoneyModel ticketMileageModel;
    private MileageSelectListener selectListener;

    /**
     * Returns the most one passenger's fare can absorb: the lowest base fare of each passenger
     * type minus the largest coupon sum among selected passengers of that type. When both types
     * are selected, the smaller of the two is taken, and the result is 0 on any exception or
     * negative value. Example: adult fares 5000 and 4200 with a top adult coupon of 200.5 give
     * 3999; a child fare of 3000 with no coupon gives 3000; with both types selected the result is
     * 3000.
     */
    private int calculateMaxMileage() {
        int maxMileageUse = 0;
        try {
            // A host that is not a TicketBookConfirmActivity throws ClassCastException here, which
            // the catch turns into a result of 0.
            TicketBookConfirmActivity activity = (TicketBookConfirmActivity) hostActivity;
            // 计算出旅客价格里面可以兑换的最小值
            int aPassengerPriceMin = 0;
            int bPassengerPriceMin = 0;

            List<TicketPriceRespModel.FlightFareListBean> flightFareList = activity.getPriceResp().flightFareList;
            if (ListUtils.isNotEmpty(flightFareList)) {
                for (TicketPriceRespModel.FlightFareListBean fareBean : flightFareList) {
                    //是否可以使用里程
                    boolean canUseMileage;
                    String realPassengerType = StringUtils2.toSafeString(fareBean.guestCode);
                    // && binds before ||, so infant fares are always skipped, while child fares
                    // are skipped only when the activity reports no children.
                    if (activity.getChildCount() == 0 && FlagChecks.isChild(realPassengerType) || FlagChecks.isInfant(realPassengerType)) {
                        canUseMileage = false;
                    } else {
                        canUseMileage = true;
                    }

                    if (!canUseMileage) {
                        continue;
                    }

                    // A baseFareAmount that is not a plain integer, such as one with decimals,
                    // makes parseInt throw, and the whole method returns 0.
                    int baseFareAmount = Integer.parseInt(StringUtils2.toSafeString(fareBean.baseFareAmount));
                    if (FlagChecks.isChild(realPassengerType)) {//b型旅客
                        // 0 doubles as "not yet set", and >= lets an equal fare replace the stored
                        // one without changing its value.
                        if (bPassengerPriceMin == 0 || bPassengerPriceMin >= baseFareAmount) {
                            bPassengerPriceMin = baseFareAmount;
                        }
                    } else if (FlagChecks.isAdult(realPassengerType)) {//a型旅客
                        if (aPassengerPriceMin == 0 || aPassengerPriceMin >= baseFareAmount) {
                            aPassengerPriceMin = baseFareAmount;
                        }
                    }
                }
            }

            boolean hasAPassengerCouponPrice = false;
            boolean hasBPassengerCouponPrice = false;
            // 计算每类旅客的最大优惠券价格
            double aPassengerCouponPrice = 0;
            double bPassengerCouponPrice = 0;

            int mPassengersCount;
            List<PassengerModel> selectedPassengers = activity.getSelectedPassengers();

            if (ListUtils.isNotEmpty(selectedPassengers)) {
                mPassengersCount = selectedPassengers.size();
                for (int i = 0; i < mPassengersCount; i++) {

                    PassengerModel passengerModel = selectedPassengers.get(i);
                    double couponPrice = activity.sumMemberCouponPrice(i);

                    if (FlagChecks.isAdult(passengerModel.getRealPassengerType())) {
                        hasAPassengerCouponPrice = true;
                        aPassengerCouponPrice = Math.max(aPassengerCouponPrice, couponPrice);
                    } else if (FlagChecks.isChild(passengerModel.getRealPassengerType())) {
                        hasBPassengerCouponPrice = true;
                        bPassengerCouponPrice = Math.max(bPassengerCouponPrice, couponPrice);
                    }

                }
            }
            // The cast truncates toward zero, e.g. 4200 - 200.5 = 3999.5 becomes 3999; a type with
            // no usable fare keeps a minimum of 0 and goes negative here.
            int aPassengerPriceMinInt = (int) (aPassengerPriceMin - aPassengerCouponPrice);
            int bPassengerPriceMinInt = (int) (bPassengerPriceMin - bPassengerCouponPrice);

            // Which types count depends on the selected passengers, not on the fares; with no
            // adult or child passenger selected the result stays 0.
            if (hasAPassengerCouponPrice && hasBPassengerCouponPrice) {//表示既有A又有B时,取最小值
                maxMileageUse = Math.min(aPassengerPriceMinInt, bPassengerPriceMinInt);
            } else if (hasAPassengerCouponPrice) {//表示只有A时
                maxMileageUse = aPassengerPriceMinInt;
            } else if (hasBPassengerCouponPrice) {
                maxMileageUse = bPassengerPriceMinInt;
            }
        } catch (Exception e) {
        }
        // Clamps negative results, e.g. a coupon sum larger than the fare, to 0.
        if (maxMileageUse <= 0) {
            maxMileageUse = 0;
        }
        return maxMileageUse;
    }

    /**
     * Hides the keyboard first, then shows the dialog tagged with the class's simple name. The
     * listener is kept in a field, while the model and start progress go into the arguments
     * Bundle.
     */
    public static void show(AppCompatActivity hostActivity, MileageSelectListener selectListener, TicketMileageMoneyModel ticketMileageModel, int selectProgress) {

        ViewUtils.hideKeyboard(hostActivity);
        DialogMileageMoneyFragment c = new DialogMileageMoneyFragment();
        c.setSelectListener(selectListener);
        c.setArguments(c.buildArguments(ticketMileageModel, selectProgress));
        c.showIn(hostActivity, DialogMileageMoneyFragment.class.getSimpleName());
    }

    private Bundle buildArguments(TicketMileageMoneyModel ticketMileageModel, int selectProgress) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("mileageMoneyInfo", ticketMileageModel);
        arguments.putInt("selectProgress", selectProgress);
        return arguments;
    }

    private void refreshMaxMileage() {
        // Set to 1 when the tripType extra is "1" and to 2 otherwise; it multiplies the passenger
        // count in both the step size and the fare cap.
        int oneWayOrRoundTrip = "1".equals(hostActivity.getIntent().getExtras().getString("tripType", "")) ? 1 : 2;

        int maxMileage = calculateMaxMileage();

        try {
            UserInfo userInfo = UserSession.getUserInfo();
            int childCount = ((TicketBookConfirmActivity) hostActivity).getPassengerCount();
            // Step size of the bar in mileage points, 100 × passengers × oneWayOrRoundTrip; e.g. 2
            // passengers with a factor of 2 give 400. With no passengers it is 0, the division
            // below throws, and the catch shows 0.
            int hundredChildCount = childCount * 100 * oneWayOrRoundTrip;

            long mileage = Long.parseLong(userInfo.getMileage());
            String cashPercent = StringUtils2.toSafeString(ticketMileageModel.cashPercent);
            String ratioMileage = StringUtils2.toSafeString(ticketMileageModel.ratioMileage);

            BigDecimal currencyPercent = new BigDecimal(cashPercent);
            BigDecimal mileageRatio = new BigDecimal(ratioMileage);

            // Converts the fare cap for all passengers and legs into mileage points: multiply by
            // cashPercent, then divide by ratioMileage. The 6 passed to divide is the rounding
            // mode ROUND_HALF_EVEN, not a scale, so the quotient keeps the scale of the product.
            BigDecimal mostMileageCompany = new BigDecimal(maxMileage * oneWayOrRoundTrip * childCount);
            mostMileageCompany = mostMileageCompany.multiply(currencyPercent);
            mostMileageCompany = mostMileageCompany.divide(mileageRatio, 6);

            // Usable mileage is the smaller of that cap and the user's balance.
            mileage = Math.min(mostMileageCompany.longValue(), mileage);

            // 可用里程按每档里程向下取整
            long mostMileage = mileage / hundredChildCount * hundredChildCount;

            // Example: cap 3000, one way, 2 passengers, cashPercent 0.5 and ratioMileage 0.01 give
            // 3000 × 2 × 0.5 / 0.01 = 300000 points. With a balance of 12345 the step is 200,
            // mostMileage is 12200 and the bar max becomes 61.
            seekbar_mileage.setMemberMileage(hundredChildCount);
            seekbar_mileage.setMax((int) (mostMileage / hundredChildCount));


            // The title first shows the amount for the full maximum, e.g. 122 for 61 steps in the
            // example above.
            int amount = calculateAmount(seekbar_mileage.getMax());

            tv_mileage_most.setText(getString(R.string.price_mileage, mostMileage));
            tv_mileage_title_number.setText(getString(R.string.confirm_usable_currency) + getString(R.string.inr) + amount);

            // Resets to 0 while no change listener is attached yet; bindContent attaches it
            // afterwards and then sets the start progress.
            seekbar_mileage.setProgress(0);


        } catch (Exception e) {
            // Any failure above, such as an unparsable balance, a zero passenger count or a zero
            // ratioMileage, shows 0 as the most mileage.
            tv_mileage_most.setText(getString(R.string.price_mileage, 0));
        }
    }

    /**
     * 根据SeekBar的进度计算数值
     *
     * @param progress SeekBar的进度
     * @return 对应的数值
     */
    private int calculateAmount(int progress) {

        // The amount is ratioMileage times the points for progress steps (progress × passengers ×
        // 100 × oneWayOrRoundTrip), divided back to one passenger and leg, truncated to an int and
        // multiplied out again. The result is therefore a multiple of passengers ×
        // oneWayOrRoundTrip. Example: ratioMileage 0.01, 61 steps, 2 passengers, one way: 0.01 ×
        // 12200 = 122.00, divided by 2 is 61.00, intValue gives 61, and × 2 gives 122.
        int oneWayId = "1".equals(hostActivity.getIntent().getExtras().getString("tripType", "")) ? 1 : 2;
        int oneWayOrRoundTrip = oneWayId;
        int childCount = ((TicketBookConfirmActivity) hostActivity).getPassengerCount();

        String ratioMileage = StringUtils2.toSafeString(ticketMileageModel.ratioMileage);
        BigDecimal ratioMileageB = new BigDecimal(ratioMileage);

        BigDecimal ratio = ratioMileageB.multiply(new BigDecimal(progress * childCount * 100 * oneWayOrRoundTrip));
        // Both divisions use rounding mode 6 (ROUND_HALF_EVEN) at the dividend's scale; a
        // passenger count of 0 makes this throw ArithmeticException.
        ratio = ratio.divide(new BigDecimal(childCount), 6);
        ratio = ratio.divide(new BigDecimal(oneWayOrRoundTrip), 6);

        // intValue drops the fraction per passenger and leg before scaling back, e.g. 0.75 per
        // passenger with 2 passengers yields 0, not 1.
        return ratio.intValue() * childCount * oneWayOrRoundTrip;

    }

    public void setSelectListener(MileageSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mileage;
    }

    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = R.style.dialog_animation;
        // The model must be read before refreshMaxMileage uses it. The listener is attached before
        // the start progress is set, so onProgressChanged fills in the title and the confirm
        // button.
        Bundle arguments = getArguments();
        ticketMileageModel = (TicketMileageMoneyModel) arguments.getSerializable("mileageMoneyInfo");
        int selectProgress = arguments.getInt("selectProgress");
        // A stored progress of 0 is raised to 1 so the dialog opens with one step chosen; SeekBar
        // clamps it to max, so with a max of 0 it stays 0.
        if (selectProgress == 0) {
            selectProgress = 1;
        }

        refreshMaxMileage();

        seekbar_mileage.setOnSeekBarChangeListener(this);
        seekbar_mileage.setProgress(selectProgress);
    }

    @Override
    public void dismiss() {
        // Closing through view_close or tv_submit_dialog leaves selectedAction empty, so no
        // callback is made.
        if (selectListener != null && !TextHelper.isBlankOrNull(selectedAction)) {
            // Cancel reports 0 steps and calculateAmount(0), which is 0.
            if ("0".equals(selectedAction)) {
                selectedMileage = 0;
            }
            // The listener receives a step count, not mileage points, together with its amount.
            selectListener.onMileageSelected(selectedMileage, calculateAmount(selectedMileage));
        }
        super.dismiss();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Also runs for setProgress calls from bindContent and from the reduce and add buttons,
        // not just for drags.
        selectedMileage = progress;
        int amount = calculateAmount(selectedMileage);
        tv_mileage_title_number.setText(getString(R.string.confirm_usable_currency) + " " + getString(R.string.inr) + amount);
        // Confirm is enabled only when at least one step is chosen.
        tv_coupon_dialog_confirm.setEnabled(progress >= 1);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @OnClick({R.id.view_close, R.id.tv_submit_dialog, R.id.tv_common_gradient, R.id.tv_coupon_dialog_confirm, R.id.tv_coupon_dialog_cancel,
            R.id.iv_coupon_button_reduce, R.id.iv_coupon_button_add})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.view_close:
            case R.id.tv_submit_dialog:
                dismiss();
                break;
            case R.id.tv_common_gradient:
                // Opens a web page whose address ends with the country code from LocaleUtils,
                // titled with the miles_deducted_tax_invoice string.
                String url = "https://m.carrier.example/ac/c/invoke/xjlc@pg" + LocaleUtils.getCountry();
                WebViewActivity.startWithTitle(hostActivity, url, getString(R.string.miles_deducted_tax_invoice));
                break;
            case R.id.tv_coupon_dialog_confirm:
                selectedAction = "1";
                dismiss();
                break;
            case R.id.tv_coupon_dialog_cancel:
                selectedAction = "0";
                dismiss();
                break;
            case R.id.iv_coupon_button_reduce:
                // Moving one step at a time keeps progress within 0..max; setProgress then
                // triggers onProgressChanged, which writes the same value back into
                // selectedMileage.
                if (selectedMileage > 0) {
                    seekbar_mileage.setProgress(--selectedMileage);
                }
                break;
            case R.id.iv_coupon_button_add:
                if (selectedMileage < seekbar_mileage.getMax()) {
                    seekbar_mileage.setProgress(++selectedMileage);
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Implemented by the caller of show; mileage is the chosen SeekBar step count, and amount is
     * calculateAmount of it.
     */
    public interface MileageSelectListener {
        void onMileageSelected(int mileage, int amount);
    }
}
