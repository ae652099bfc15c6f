/*
 * Shows one meal card, filled from several meal order and service models. Every constructor ends
 * in the three-argument one, which inflates the meal order layout and binds the fields. Most
 * setters load an image when one is available and set tvMeal to a two-part styled text: a heading,
 * four spaces, then a detail part, followed by the 0.8 relative size and gray colour calls.
 * setExternalMealModel instead switches the card to a single external meal name.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.model.MealClickMealDetailsModel;
import com.zalnolia.talrarix.model.MealClickServiceListModel;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.SpecialFoodDetailsModel;
import com.zalnolia.talrarix.model.TwoCabinMealsDetailsModel;

import app.imageload.ImageLoader;

import java.util.List;

public class TravelServiceMealLayout extends ConstraintLayout {

    @BindView(R.id.iv_image)
    ShapeImageView ivImage;
    @BindView(R.id.tv_meal)
    TextView tvMeal;
    @BindView(R.id.tv_meal_count)
    TextView tvMealCount;
    @BindView(R.id.tv_free_status)
    TextView tvFreeStatus;
    @BindView(R.id.tv_meal_external)
    TextView tvMealExternal;


    public TravelServiceMealLayout(Context context) {
        this(context, null);
    }

    public TravelServiceMealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TravelServiceMealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_travel_service_meal_order, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The heading is the meal category name and the detail part is the meal name.
     */
    public void setMealModel(MealServiceModel serviceModel) {
        ImageLoader.getInstance().loadSimple(getContext(), serviceModel.getMEAL_IMG(), ivImage);
        tvMeal.setText(TextBuilderUtils.fromSequence(serviceModel.getMEAL_CATAGORY_NAME())
                .setText("    ")
                .setText(serviceModel.getMEAL_NAME())
                .setRelativeSize(0.8f)
                .setForegroundColor(ResourceUtils.getColor2(R.color.text_gray)).build());
        // LinkMovementMethod lets clickable spans in the built text react to taps; each setter
        // that builds the styled text sets it again.
        tvMeal.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setMealModel(TwoCabinMealsDetailsModel.MealOrderBean serviceModel) {
        ImageLoader.getInstance().loadSimple(getContext(), serviceModel.getMealPic(), ivImage);
        // Here the heading comes from a string resource and the detail part is the first meal
        // code.
        tvMeal.setText(TextBuilderUtils.fromSequence(getContext().getString(R.string.tsd_meal_chn))
                .setText("    ")
                .setText(serviceModel.getFirstMealCode())
                .setRelativeSize(0.8f)
                .setForegroundColor(ResourceUtils.getColor2(R.color.text_gray)).build());
        tvMeal.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setMealModel(SpecialFoodDetailsModel.OrderListBean serviceModel) {
        ImageLoader.getInstance().loadSimple(getContext(), serviceModel.getMEAL_IMG(), ivImage);
        // The heading is a fixed string resource and the detail part is the meal name.
        tvMeal.setText(TextBuilderUtils.fromSequence(getContext().getString(R.string.AR_Q_S02_0014))
                .setText("    ")
                .setText(serviceModel.getMEAL_NAME())
                .setRelativeSize(0.8f)
                .setForegroundColor(ResourceUtils.getColor2(R.color.text_gray)).build());
        tvMeal.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public void setClickMealModel(MealClickServiceListModel.MealClickServiceModel serviceModel) {
        // When ListUtils reports the list as empty, no image is loaded and the view keeps its
        // previous picture.
        if (ListUtils.isNotEmpty(serviceModel.imageUrlList)) {
            ImageLoader.getInstance().loadSimple(getContext(), serviceModel.imageUrlList.get(0), ivImage);
        }
        // The heading comes from getTypeName and the detail part is the heatFoodName field.
        tvMeal.setText(TextBuilderUtils.fromSequence(serviceModel.getTypeName())
                .setText("    ")
                .setText(serviceModel.heatFoodName)
                .setRelativeSize(0.8f)
                .setForegroundColor(ResourceUtils.getColor2(R.color.text_gray)).build());
        tvMeal.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Only the first order in the list is shown; an empty list leaves the whole card unchanged.
     */
    public void setMealModel(List<MealClickMealDetailsModel.OrderListDTO> orderListDTOS) {
        if (ListUtils.isNotEmpty(orderListDTOS)) {
            MealClickMealDetailsModel.OrderListDTO orderListDTO = orderListDTOS.get(0);
            if (ListUtils.isNotEmpty(orderListDTO.MEAL_IMG)) {
                ImageLoader.getInstance().loadSimple(getContext(), orderListDTO.MEAL_IMG.get(0), ivImage);
            }
            // The detail segment is an empty string, so only the meal name and the spacer carry
            // text.
            tvMeal.setText(TextBuilderUtils.fromSequence(orderListDTO.MEAL_NAME)
                    .setText("    ")
                    .setText("")
                    .setRelativeSize(0.8f)
                    .setForegroundColor(ResourceUtils.getColor2(R.color.text_gray)).build());
            tvMeal.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Switches the card to its plain external form for the first order, leaving only
     * tvMealExternal visible. No setter in this class makes the hidden views visible again, so a
     * view reused for another setter keeps them hidden. An empty list changes nothing.
     */
    public void setExternalMealModel(List<MealClickMealDetailsModel.OrderListDTO> orders) {
        if (ListUtils.isNotEmpty(orders)) {
            MealClickMealDetailsModel.OrderListDTO orderListDTO = orders.get(0);
            tvMealExternal.setText(orderListDTO.MEAL_NAME);
            tvMealExternal.setVisibility(View.VISIBLE);
            tvMeal.setVisibility(View.GONE);
            ivImage.setVisibility(View.GONE);
            tvMealCount.setVisibility(View.GONE);
            tvFreeStatus.setVisibility(View.GONE);
        }
    }
}
