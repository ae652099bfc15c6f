/*
 * Shows a switch-driven panel on the booking-confirm screen that lets the user opt trip segments
 * into an exit-food option, described by the rule model's mealTitle and mealText, and holds the
 * result for the host activity. The activity must be attached with setAirEditTextListener before
 * refreshExitFood runs or the switch is used, because both read it. refreshExitFood decides
 * whether the panel shows and builds tripFoodModels from the check rule. Turning the switch on
 * adds one selectable row per model and runs the confirmation flow that sets foodChecked. Turning
 * it off clears the rows, the flags and foodChecked through resetExitFood.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogExitFoodTip;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCheckRuleModel;
import com.zalnolia.talrarix.model.ticket_book.TicketExitFoodTripModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;

import java.util.ArrayList;
import java.util.List;

import app.user.UserSession;

public class TicketExitFoodButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {
    /**
     * Trip models eligible for the option. refreshExitFood builds them only while the list is
     * empty, and the list is emptied only when the panel is hidden; resetExitFood just clears each
     * isChecked flag. It is public and getTripFoodModels returns this same list, so callers see
     * and change the live entries.
     */
    public List<TicketExitFoodTripModel> tripFoodModels = new ArrayList<>();
    @BindView(R.id.switch_exit_food_button)
    SwitchButton switch_exit_food_button;
    @BindView(R.id.view_exit_food_line)
    View view_exit_food_line;
    @BindView(R.id.ll_food_exit)
    LinearLayout ll_food_exit;
    @BindView(R.id.tv_exit_food_title)
    TextView tv_exit_food_title;
    @BindView(R.id.tv_exit_foodtip)
    TextView tv_exit_foodtip;

    /**
     * Host screen; null until setAirEditTextListener runs. refreshExitFood, confirmExitFood and
     * toggleTrip all read it.
     */
    private TicketBookConfirmActivity activity;
    
    /**
     * Outcome reported back by DialogExitFoodTip. It is also passed into the next
     * DialogExitFoodTip call as that dialog's starting state, and resetExitFood sets it back to
     * false.
     */
    private boolean foodChecked = false;

    public TicketExitFoodButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TicketExitFoodButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Runs right after the switch turns on. With no selected passengers it shows an alert whose
     * callback turns the switch back off. Otherwise any passenger with a blank card id, no card
     * info, or a company code other than CA in any case ("ca" passes after upper-casing) sends the
     * user through an extra confirm dialog before DialogExitFoodTip decides foodChecked.
     */
    private void confirmExitFood() {
        List<PassengerModel> passengers = this.activity.getSelectedPassengers();
        if (!ListUtils.isNotEmpty(passengers)) {
            DialogUtils.showAlertWithCallback(this.activity, new DialogInfoModel(this.activity.getString(2131824190), false, false), () -> uncheckSwitch());
            return;
        }
        // 有乘客未使用 CA 常旅客卡时需先确认
        boolean hasNonCaCard = false;
        // Stops at the first passenger that fails either test, because one such passenger is
        // enough to require the extra confirmation.
        for (PassengerModel passengerInfo : passengers) {
            if (StringUtils2.isBlankOrNull(passengerInfo.getSelectFFCardId())) {
                hasNonCaCard = true;
                break;
            }
            PassengerModel.CardInfosBean cardInfo = passengerInfo.getSelectFFCardInfo();
            if (cardInfo == null || !StringUtils2.isEqual("CA", cardInfo.getFfcompanyCode().toUpperCase())) {
                hasNonCaCard = true;
                break;
            }
        }
        if (hasNonCaCard) {
            DialogInfoModel model = new DialogInfoModel(getContext().getString(2131824895), getContext().getString(2131821638));
            model.setCancel(false);
            DialogUtils.showConfirm(this.activity, model, new DialogConfirmFragment.ConfirmListener() {
                private void updateFoodChecked(boolean isFoodChecked) {
                    TicketExitFoodButton.this.foodChecked = isFoodChecked;
                }

                @Override
                public void onConfirm() {
                    DialogExitFoodTip.show(TicketExitFoodButton.this.activity, TicketExitFoodButton.this.foodChecked, isFoodChecked -> updateFoodChecked(isFoodChecked));
                }

                @Override
                public void cancel() {
                    // Declining the extra confirm turns the switch off, so the option is not left
                    // on without the tip dialog.
                    TicketExitFoodButton.this.setChecked(false);
                }
            });
        } else {
            DialogExitFoodTip.show(this.activity, this.foodChecked, isFoodChecked -> setFoodChecked(isFoodChecked));
        }
    }

    /**
     * The switch listener is registered only after ButterKnife.bind, because
     * switch_exit_food_button is null until binding fills it.
     */
    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ticketbook_exit_food, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(R.color.white);
        this.switch_exit_food_button.setOnCheckedChangeListener(this);
    }

    /**
     * Decides whether the panel shows. setAirEditTextListener must have been called first, because
     * the activity is dereferenced. The panel is visible only when UserSession.isLogin()
     * and the rule model says isExitFood. The rule model is the activity's, or else it is
     * re-parsed from checkServiceRule. If no rule model results, the panel is hidden, and hiding
     * always clears tripFoodModels.
     */
    public void refreshExitFood() {
        TicketCheckRuleModel baseCheckRuleModel = null;
        boolean isExit = UserSession.isLogin();
        if (isExit) {
            baseCheckRuleModel = this.activity.getCheckRuleModel();
            if (baseCheckRuleModel == null) {
                // Fallback when the activity has no rule model: converts the price response's
                // checkServiceRule to JSON and parses it back as a TicketCheckRuleModel.
                baseCheckRuleModel = JsonUtils.parseObject(JsonUtils.toJsonString(this.activity.getPriceResp().checkServiceRule), TicketCheckRuleModel.class);
            }
            if (baseCheckRuleModel != null) {
                isExit = baseCheckRuleModel.isExitFood();
                if (isExit) {
                    this.tv_exit_food_title.setText(ObjectUtils.toSafeString(baseCheckRuleModel.mealTitle));
                    TextLinkUtils.getInstance().setDefaultLinkText(this.activity, this.tv_exit_foodtip, ObjectUtils.toSafeString(baseCheckRuleModel.mealText));
                    // The list is built only while it is empty, so repeated refreshes do not add
                    // duplicate trips.
                    if (!ListUtils.isNotEmpty(this.tripFoodModels)) {
                        List<TicketCheckRuleModel.TicketSpecialTravel> ticketSpecialTravelList = baseCheckRuleModel.getTicketCouponList();
                        if (ListUtils.isNotEmpty(ticketSpecialTravelList)) {
                            List<TicketBookTripSegModel> allTripList = this.activity.getPriceResp().tripSegmentList;
                            // Coupons and trip segments are matched by index. For example, coupon
                            // flags [yes, no, yes] add trip segments 0 and 2.
                            for (int i = 0; i < ticketSpecialTravelList.size(); i++) {
                                if (ticketSpecialTravelList.get(i).isExitFood()) {
                                    this.tripFoodModels.add(new TicketExitFoodTripModel(allTripList.get(i)));
                                }
                            }
                        }
                    }
                }
            } else {
                isExit = false;
            }
        }
        // Reached when the user is logged out, when no rule model could be obtained, or when the
        // rule does not offer the option.
        if (!isExit) {
            this.tripFoodModels.clear();
        }
        setVisibility(isExit ? VISIBLE : GONE);
    }

    /**
     * True only while the panel is visible and the switch is on, so a hidden panel reports false
     * even if the switch was left on.
     */
    public boolean isExitFoodChecked() {
        return getVisibility() == View.VISIBLE && this.switch_exit_food_button.isChecked();
    }

    /**
     * The dialog outcome alone, regardless of visibility or switch state; compare
     * isExitFoodChecked.
     */
    public boolean isFoodChecked() {
        return this.foodChecked;
    }

    public List<TicketExitFoodTripModel> getTripFoodModels() {
        return this.tripFoodModels;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
        if (isCheck) {
            this.view_exit_food_line.setVisibility(VISIBLE);
            addTripViews();
            confirmExitFood();
            return;
        }
        this.view_exit_food_line.setVisibility(GONE);
        resetExitFood();
    }

    /**
     * Inflates one row per trip model, labelled as origin city name, a hyphen and destination city
     * name, and appends it to ll_food_exit.
     */
    private void addTripViews() {
        List<TicketExitFoodTripModel> tripFoodModels = getTripFoodModels();

        for (int i = 0; i < tripFoodModels.size(); i++) {
            TicketBookTripSegModel tripModel = tripFoodModels.get(i).tripInfo;
            View childView = View.inflate(getContext(), R.layout.layout_exit_food_trip, null);
            ((TextView) childView.findViewById(R.id.tv_trip)).setText(AppConfigHolder.getAppConfig().getCityName(tripModel.originCode) + "-" + AppConfigHolder.getAppConfig().getCityName(tripModel.destinationCode));
            final View view = childView;
            final int position = i;
            // Flips the model's flag once as the row is added, so a trip whose flag was cleared
            // starts out selected.
            toggleTrip(childView, i);
            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTripClick(view, position, v);
                }
            });
            this.ll_food_exit.addView(childView);
        }
    }

    /**
     * Stores the host activity. This must run before refreshExitFood and before the switch is
     * used.
     */
    public void setAirEditTextListener(TicketBookConfirmActivity activity) {
        this.activity = activity;
    }

    public void setChecked(boolean isChecked) {
        this.switch_exit_food_button.setChecked(isChecked);
    }

    private void uncheckSwitch() {
        setChecked(false);
    }

    private void setFoodChecked(boolean isCheck) {
        this.foodChecked = isCheck;
    }

    /**
     * The clicked-view argument is ignored; the toggle uses the row captured when it was added.
     */
    private void onTripClick(View childView, int position, View view) {
        toggleTrip(childView, position);
    }

    /**
     * Flips the trip's flag and mirrors it on the row's selected state. If this leaves no trip
     * selected, the switch is turned off, so the option cannot stay on with zero trips.
     */
    private void toggleTrip(View childView, int position) {
        ViewUtils.hideKeyboard(this.activity);
        List<TicketExitFoodTripModel> tripFoodModels = getTripFoodModels();
        TicketExitFoodTripModel tripModel = tripFoodModels.get(position);
        tripModel.isChecked = !tripModel.isChecked;
        ((TextView) childView.findViewById(R.id.tv_content)).setSelected(tripModel.isChecked);
        if (!tripModel.isChecked) {
            boolean allUnChecked = true;
            for (TicketExitFoodTripModel foodTripModel : tripFoodModels) {
                if (foodTripModel.isChecked) {
                    allUnChecked = false;
                    break;
                }
            }
            if (allUnChecked) {
                setChecked(false);
            }
        }
    }

    /**
     * Clears foodChecked, removes every trip row and unchecks every model. The list itself is
     * kept, so refreshExitFood will not rebuild it and the next switch-on makes rows from the same
     * models.
     */
    public void resetExitFood() {
        this.foodChecked = false;
        this.ll_food_exit.removeAllViews();
        List<TicketExitFoodTripModel> foodTripModels = getTripFoodModels();
        if (ListUtils.isNotEmpty(foodTripModels)) {
            for(int j = 0; j < foodTripModels.size();j++){
                TicketExitFoodTripModel mainModel = foodTripModels.get(j);
                mainModel.isChecked = false;
            }
        }
    }
}
