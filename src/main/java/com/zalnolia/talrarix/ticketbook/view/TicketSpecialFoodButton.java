/*
 * Builds the special-meal section of the booking page as a switch plus one tappable row per flight
 * segment that can take meals. checkFoodAvailability decides from the activity's rule model, price
 * segments and exit-food list which segments qualify, and can add one TicketPassengerFoodModel per
 * qualifying segment. Turning the switch on adds the rows, and tapping a row opens a meal picker
 * for that segment. The picker's result comes back through setSelectFoodInfo or
 * setSelectOneFoodInfo, which update the model at the returned index and the matching row's count.
 * setAirEditTextListener must run before the switch changes or refreshVisibility is called,
 * because both reach the activity through the stored fragment.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogExitFoodTip;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogSpecialServiceFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.model.TicketMealModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.ticket_book.PassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCheckRuleModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketFoodTripActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.ticket2.TicketBookHelper;

import listener.AirEditTextListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

@NBSInstrumented
public class TicketSpecialFoodButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.switch_special_food_button)
    SwitchButton switch_special_food_button;
    @BindView(R.id.ll_food_info)
    LinearLayout ll_food_info;
    @BindView(R.id.view_special_food_line)
    View view_special_food_line;

    /**
     * One entry per qualifying segment, in segment order. A row's tap position and the
     * "flightIndex" extra both index into this list.
     */
    public List<TicketPassengerFoodModel> ticketPassengerFoodModels = new ArrayList<>();
    /**
     * Gets an empty-string content change after each meal picker is opened. It is the same object
     * as specialServiceFragment.
     */
    private AirEditTextListener foodListener;
    private boolean foodChecked = false;//特殊餐食是否勾选
    private DialogSpecialServiceFragment specialServiceFragment;

    public TicketSpecialFoodButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TicketSpecialFoodButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Removes every segment row and resets the dialog-driven checked flag; the models themselves
     * are cleared separately by clearFoodSelection.
     */
    private void clearFoodInfo() {
        ll_food_info.removeAllViews();
        foodChecked = false;
    }

    /**
     * Opens the meal picker for the segment at the given list position after making sure the order
     * details are confirmed.
     */
    private void openFoodSelection(int position) {
        TicketBookConfirmActivity activity = (TicketBookConfirmActivity) specialServiceFragment.getActivity();
        ToastUtils2.logEvent(activity, "特殊餐食", "预订");
        ViewUtils.hideSoftInput(activity);
        int confirmStatus = activity.getConfirmStatus();
        // A confirm status of 0 means the order details are not ready yet, so the user only sees
        // an alert and no picker opens.
        if (confirmStatus == 0) {
            DialogUtils.showAlertMessage(activity, activity.getString(R.string.no_details));
            return;
        }
        List<TicketPassengerFoodModel> ticketPassengerFoodModels = getTicketPassengerFoodModels();

        // Fills the passenger list of each food-travel model with the activity's selected
        // passengers. The loop stops at the first food-travel model that already has passengers,
        // so later models are left as they are.
        for (int i = 0; i < ticketPassengerFoodModels.size(); i++) {
            TicketPassengerFoodModel model = ticketPassengerFoodModels.get(i);
            if (model.isFoodTravel()) {
                if (ListUtils.isNotEmpty(model.passengerModelList)) {//已有乘客信息，不需要重新赋值
                    break;
                }
                if (model.passengerModelList == null) {
                    model.passengerModelList = new ArrayList<>();
                }
                model.passengerModelList.addAll(activity.getSelectedPassengers());
            }
        }

        TicketPassengerFoodModel model = ticketPassengerFoodModels.get(position);
        TicketBookTripSegModel segModel = model.ticketBookTripSegModel;
        List<TicketMealModel> selectMeals = segModel.selectMeal;
        int selectMealCount = 0;
        // Counts the selectable-meal slots that actually hold a meal. For example, if two of three
        // slots are filled, the count is 2 and the single-meal shortcut is skipped.
        if (ListUtils.isNotEmpty(selectMeals)) {
            for (int i = 0; i < selectMeals.size(); i++) {
                if (segModel.isHaveSelectMeal(i)) {
                    selectMealCount++;
                }
            }
        }
        boolean canSelectBySingle = selectMealCount <= 1;

        // The in-page fragment picker is used only when status is 1 and at most one meal slot is
        // filled; otherwise the trip activity opens with a flag saying several slots are filled.
        if (confirmStatus == 1 && canSelectBySingle) {
            TicketBookHelper.openMealSelectFragment(model, position, specialServiceFragment);
        } else {
            TicketFoodTripActivity.start(specialServiceFragment, getTicketPassengerFoodModels().get(position), position, !canSelectBySingle);
        }
        if (foodListener != null)
            foodListener.onContentChanged("");
    }

    /**
     * Appends one row per food-travel model, labelled origin city "-" destination city; it does
     * not remove existing rows first.
     */
    private void addFoodTripViews() {
        List<TicketPassengerFoodModel> models = getTicketPassengerFoodModels();
        for (int i = 0; i < models.size(); i++) {
            TicketPassengerFoodModel model = models.get(i);
            if (model.isFoodTravel()) {
                TicketBookTripSegModel segModel = model.ticketBookTripSegModel;
                View view = View.inflate(getContext(), R.layout.item_fill_order_service_view, null);
                ((TextView) view.findViewById(R.id.tv_food_name))
                        .setText(AppConfigHolder.getInstance().getCityName(segModel.originCode) + "-" + AppConfigHolder.getInstance().getCityName(segModel.destinationCode));

                // The lambda needs an effectively final copy of the loop index, which becomes the
                // model position passed to openFoodSelection.
                int finalI = i;
                view.setOnClickListener(v -> onFoodTripClicked(finalI, v));
                ll_food_info.addView(view);
            }
        }
    }

    /**
     * Returns true when any qualifying segment offers either normal selectable meals or special
     * meals.
     */
    public static boolean hasSelectableFood(TicketBookConfirmActivity activity, List<TicketPassengerFoodModel> models, boolean canSetListNull, boolean needUpdateModelList) {
        boolean[] flags = checkFoodAvailability(activity, models, canSetListNull, needUpdateModelList);
        return flags[0] || flags[1];//[0] 普通，[1]特殊
    }

    /**
     * Checks only the normal selectable-meal flag, emptying disallowed meal lists but never adding
     * models.
     */
    private boolean canSelectMeal() {
        boolean[] flags = checkFoodAvailability((TicketBookConfirmActivity) specialServiceFragment.getActivity(), ticketPassengerFoodModels, true, false);
        return flags[0];//[0] 普通，[1]特殊
    }

    /**
     * Returns {normal, special} availability. When canSetListNull is set it replaces meal lists
     * that the rule model disallows with empty lists, and when needUpdateModelList is set it
     * appends a model for each qualifying segment.
     */
    private static boolean[] checkFoodAvailability(TicketBookConfirmActivity activity, List<TicketPassengerFoodModel> models, boolean canSetListNull, boolean needUpdateModelList) {
        boolean[] results = {false, false};
        TicketPriceRespModel priceModel = activity.getPriceResp();
        List<Map<String, Object>> info = activity.buildExitFoodParams();
        TicketCheckRuleModel ruleModel = activity.getCheckRuleModel();
        boolean canSmeal = false, canMeal = false;
        // With no rule model both permissions stay false, so no segment qualifies and both flags
        // stay false.
        if (ruleModel != null) {
            canSmeal = ruleModel.isSelectFood();
            canMeal = ruleModel.isSupportSFood();
        }
        StringBuilder infoBuilder = new StringBuilder();
        // Builds a comma-joined string of flightNumber plus flightDate from the exit-food entries,
        // used below for substring matching.
        if (ListUtils.isNotEmpty(info)) {
            for (Map<String, Object> map : info) {
                infoBuilder.append(ObjectUtils.safeString(map.get("flightNumber")) + ObjectUtils.safeString(map.get("flightDate")) + ",");
            }
        }

        List<TicketBookTripSegModel> segs = priceModel.tripSegmentList;
        String infoStr = infoBuilder.toString();
        for (int i = 0; i < segs.size(); i++) {
            TicketBookTripSegModel segModel = segs.get(i);
            // Emptying happens before the skip check, so it also applies to segments that are
            // skipped.
            if (!canSmeal && canSetListNull) segModel.selectMeal = new ArrayList<>();
            if (!canMeal && canSetListNull) segModel.speclialMeal = new ArrayList<>();
            // The key is the flight number plus the first ten characters of the departure date.
            // For flight F1 with date prefix D, the key "F1D" matches if it appears anywhere in
            // the joined string.
            boolean isLongTripSeg = infoStr.contains(ObjectUtils.safeString(segModel.flightNumber) + DateUtils.substringSafe(ObjectUtils.safeString(segModel.departureDate), 0, 10));
            if (isLongTripSeg) {//航段已在航班列表中，跳过
                continue;
            }

            boolean canSpFood = ListUtils.isNotEmpty(segModel.speclialMeal) && canMeal;
            boolean canSelectFood = segModel.isHaveSelectMeal() && canSmeal;

            // A segment qualifies if it has special meals with special permission, or selectable
            // meals with normal permission.
            if ((canSpFood || canSelectFood)) {
                if (models != null && needUpdateModelList) models.add(new TicketPassengerFoodModel(segModel));
            }
            // Flags only go from false to true, so each result is an OR over all segments that are
            // not skipped.
            if (!results[0]) results[0] = canSelectFood;
            if (!results[1]) results[1] = canSpFood;
        }
        return results;
    }

    private void onFoodTripClicked(int position, View v) {
        openFoodSelection(position);
    }

    private static void uncheckButton(CompoundButton buttonView) {
        buttonView.setChecked(false);
    }

    private void setFoodChecked(boolean foodChecked) {
        this.foodChecked = foodChecked;
    }

    /**
     * Counts selected entries in both passenger meal lists. It writes "count + dish suffix" into
     * the row at the same index as the model, for example 2 + 1 selected gives "3" plus the
     * suffix.
     */
    private void updateFoodCount(TicketPassengerFoodModel foodModel, int position) {
        List<PassengerFoodModel> foodModels = foodModel.getPassengerFoodList();
        List<PassengerFoodModel> foodModels2 = foodModel.getPassengerTwoFoodList();

        int foodTotalCount = 0;

        if (ListUtils.isNotEmpty(foodModels)) {
            for (PassengerFoodModel model : foodModels) {
                if (model != null && model.isSelected()) {
                    foodTotalCount++;
                }
            }
        }

        if (ListUtils.isNotEmpty(foodModels2)) {
            for (PassengerFoodModel model : foodModels2) {
                if (model != null && model.isSelected()) {
                    foodTotalCount++;
                }
            }
        }

        ((TextView) ll_food_info.getChildAt(position).findViewById(R.id.tv_food_content))
                .setText(foodTotalCount + getContext().getString(R.string.ticket_dish_number));
    }

    /**
     * Clears each model's passenger meal data, then removes the rows and resets the checked flag.
     */
    public void clearFoodSelection() {
        if (ListUtils.isNotEmpty(ticketPassengerFoodModels)) {
            for (int i = 0; i < ticketPassengerFoodModels.size(); i++) {
                ticketPassengerFoodModels.get(i).clearPassengerFoodInfo();
            }
        }
        clearFoodInfo();
    }

    /**
     * Inflates the row layout into this view, binds the annotated fields and listens to the
     * switch; the switch is usable only after this runs.
     */
    public void init(Context paramContext, AttributeSet paramAttributeSet) {
        View mView = LayoutInflater.from(paramContext).inflate(R.layout.view_passenger_service_special_food_row, this);
        ButterKnife.bind(this, mView);
        mView.setBackgroundResource(R.drawable.bg_ffffff_000000_15);
        switch_special_food_button.setOnCheckedChangeListener(this);
    }

    /**
     * Reflects the switch itself, unlike isFoodChecked, which is set by the exit-food tip dialog
     * callback.
     */
    public boolean isSpecialFoodChecked() {
        return switch_special_food_button.isChecked();
    }

    public boolean isFoodChecked() {
        return foodChecked;
    }

    /**
     * Shown only for logged-in users. This call may empty disallowed meal lists and
     * append models for qualifying segments when no models are held yet.
     */
    public void refreshVisibility() {
        if (UserSession.isLogin()) {
            // Models are appended only when the list is empty, so repeated refreshes do not add
            // duplicate segments.
            setVisibility(hasSelectableFood(
                    (TicketBookConfirmActivity) specialServiceFragment.getActivity(),
                    ticketPassengerFoodModels, true, ticketPassengerFoodModels.isEmpty()) ? VISIBLE : GONE);
        } else
            setVisibility(GONE);
    }

    /**
     * Adds up the selected meals in both lists across food-travel models. A total of 0 gives an
     * empty string; for example, 3 gives "3" plus the dish suffix.
     */
    public String getSelectFoodString() {
        List<TicketPassengerFoodModel> models = getTicketPassengerFoodModels();
        int num = 0;
        if (ListUtils.isNotEmpty(models)) {
            for (TicketPassengerFoodModel model : models) {
                if (model.isFoodTravel()) {
                    List<PassengerFoodModel> foodModels = model.getPassengerFoodList();
                    List<PassengerFoodModel> foodModels2 = model.getPassengerTwoFoodList();

                    for (PassengerFoodModel m : foodModels) {
                        if (m != null && m.isSelected()) num++;
                    }

                    for (PassengerFoodModel m : foodModels2) {
                        if (m != null && m.isSelected()) num++;
                    }
                }
            }
        }
        return num < 1 ? "" : num + getContext().getString(R.string.ticket_dish_number);
    }

    public List<TicketPassengerFoodModel> getTicketPassengerFoodModels() {
        return ticketPassengerFoodModels;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The host activity is always reached through the fragment, so the fragment must already
        // be set.
        TicketBookConfirmActivity activity = (TicketBookConfirmActivity) specialServiceFragment.getActivity();
        if (isChecked) {
            int confirmStatus = activity.getConfirmStatus();
            if (confirmStatus == 0) {
                // Closing the alert unchecks the switch, which calls this method again with false
                // and clears any selection.
                DialogUtils.showAlertMessageWithCallback(activity, activity.getString(R.string.no_details), () -> uncheckButton(buttonView));
            } else {
                if (canSelectMeal()) {
                    // The tip dialog appears only when normal meals can be selected. It gets the
                    // current flag and stores the user's answer through setFoodChecked.
                    DialogExitFoodTip.show(activity, foodChecked, this::setFoodChecked);
                }
                view_special_food_line.setVisibility(VISIBLE);
                addFoodTripViews();
            }
            ToastUtils2.logOpen("特殊餐食");
        } else {
            // Turning the switch off hides the divider and clears both the models' meal data and
            // the rows.
            view_special_food_line.setVisibility(GONE);
            clearFoodSelection();
        }
        if (specialServiceFragment != null)
            ToastUtils2.logEvent((TicketBookConfirmActivity) specialServiceFragment.getActivity(), "特殊餐食", isChecked ? "开启" : "关闭");
    }

    /**
     * Opens the special-meal instructions page: EnvUtils.getCountry() is appended to its address,
     * and the title comes from a string resource.
     */
    @OnClick(R.id.tv_specific_dietary_requirements_instructions)
    public void onClick(View view) {
        // The instrumentation enter and exit calls wrap the whole handler so the click is recorded
        // as one action.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.tv_specific_dietary_requirements_instructions) {
            AnalyticsTracker.trackEventAsync("JPYDKEY33");
            WebViewModel viewModel = new WebViewModel("https://m.carrier.example/c/invoke/specialmealsinstruction@pg" + EnvUtils.getCountry(),
                    getContext().getString(R.string.special_foods_instructions_title));
            WebViewActivity.start(specialServiceFragment.getActivity(), viewModel);

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The fragment serves both as the content listener and as the source of the host activity.
     */
    public void setAirEditTextListener(DialogSpecialServiceFragment airEditTextListener) {
        this.foodListener = airEditTextListener;
        this.specialServiceFragment = airEditTextListener;
    }

    /**
     * Replaces the model at "flightIndex" (default 0) with the parcelable the picker returned,
     * then refreshes that row's count.
     */
    public void setSelectFoodInfo(Intent data) {
        List<TicketPassengerFoodModel> models = getTicketPassengerFoodModels();
        int index = data.getIntExtra("flightIndex", 0);

        TicketPassengerFoodModel model = data.getParcelableExtra("ticketPassengerFoodModels");
        models.set(index, model);

        updateFoodCount(model, index);
    }

    /**
     * Replaces the first passenger meal list of the indexed model with the single returned meal,
     * then refreshes that row's count.
     */
    public void setSelectOneFoodInfo(Intent data) {
        int index = data.getIntExtra("flightIndex", 0);
        PassengerFoodModel model = data.getParcelableExtra("selectSpeclialFood");
        TicketPassengerFoodModel foodModel = getTicketPassengerFoodModels().get(index);
        List<PassengerFoodModel> foodModels = foodModel.getPassengerFoodList();
        foodModels.clear();
        foodModels.add(model);

        updateFoodCount(foodModel, index);
    }
}
