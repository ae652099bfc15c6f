/*
 * Fills a card of labelled rows with the set-off and pickup contacts of one order, plus a helper
 * row and an edit icon. The constructor inflates the layout into this view and binds the row
 * fields. bindDetails then writes every row from the model and its two contact maps.
 * setOnTitleClick attaches the click handler to the edit text. bindDetails sets the helper row's
 * visibility and the edit icon both ways on each call, so the same view can be rebound to other
 * data.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.user.UserSession;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.MiscUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.DravofenDetailsModel;

/**
 * Card showing the setoff and pickup contacts from an DravofenDetailsModel, plus an optional
 * helper row and an edit icon whose visibility depends on order state.
 */
public class TravelServiceDravofenLayout extends LinearLayout {

    /**
     * Set-off contact rows, each written by bindDetails from the SetoffMap.
     */
    @BindView(R.id.tl_org_person_name)
    TitleContentLayout tlOrgPersonName;
    @BindView(R.id.tl_org_relationship)
    TitleContentLayout tlOrgRelationship;
    @BindView(R.id.tl_org_id_card)
    TitleContentLayout tlOrgIdCard;
    @BindView(R.id.tl_org_phone)
    TitleContentLayout tlOrgPhone;
    @BindView(R.id.tl_org_address)
    TitleContentLayout tlOrgAddress;

    /**
     * Pickup contact rows, each written by bindDetails from the PickupMap.
     */
    @BindView(R.id.tl_dest_person_name)
    TitleContentLayout tlDestPersonName;
    @BindView(R.id.tl_dest_relationship)
    TitleContentLayout tlDestRelationship;
    @BindView(R.id.tl_dest_id_card)
    TitleContentLayout tlDestIdCard;
    @BindView(R.id.tl_dest_phone)
    TitleContentLayout tlDestPhone;
    @BindView(R.id.tl_dest_address)
    TitleContentLayout tlDestAddress;

    /**
     * The helper row and its hint are shown or hidden together, driven by the two check flags on
     * the model.
     */
    @BindView(R.id.cl_helper)
    TitleContentLayout clHelper;
    @BindView(R.id.tv_helper_hint)
    TextView tvHelperHint;
    /**
     * Carries the edit icon as its end drawable and receives the listener passed to
     * setOnTitleClick.
     */
    @BindView(R.id.tv_dravofen_edit)
    TextView tv_dravofen_edit;

    public TravelServiceDravofenLayout(Context context) {
        this(context, null);
    }

    public TravelServiceDravofenLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TravelServiceDravofenLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come first, because ButterKnife.bind looks up each annotated id among the
        // children added here and fails if one is absent.
        LayoutInflater.from(context).inflate(R.layout.travel_service_dravofen_layout, this, true);
        ButterKnife.bind(this);
    }


    /**
     * Each argument is dereferenced without a check, so none may be null. Set-off rows read
     * setoffMap, pickup rows read pickupMap, and the helper and edit state read model.
     */
    public void bindDetails(DravofenDetailsModel model, DravofenDetailsModel.SetoffMap setoffMap, DravofenDetailsModel.PickupMap pickupMap) {

        // The shown text is the NAME_CN value, a slash, then the NAME value; for example, parts
        // "A" and "B" give "A/B".
        tlOrgPersonName.setContentText(setoffMap.getSETOFF_NAME_CN() + "/" + setoffMap.getSETOFF_NAME());
        tlOrgRelationship.setContentText(MiscUtils.getDisplayNameByValue(getContext(), setoffMap.getSETOFF_RELATION()));
        // Both title and content are replaced: the title is the identity kind name from the app
        // config, and the content is the identity number.
        tlOrgIdCard.setTitleAndContent(AppConfigHolder.getAppConfig().getIdentityKindName(setoffMap.getSETOFF_IDENTITY_KIND()), setoffMap.getSETOFF_IDENTITY_NO());
        tlOrgPhone.setContentText(TextHelper.formatPhone(setoffMap.getSETOFF_AREA_CODE(), setoffMap.getSETOFF_PHONE()));
        tlOrgAddress.setContentText(setoffMap.getSETOFF_ADDRESS());

        tlDestPersonName.setContentText(pickupMap.getPICKUP_NAME_CN() + "/" + pickupMap.getPICKUP_NAME());
        tlDestRelationship.setContentText(MiscUtils.getDisplayNameByValue(getContext(), pickupMap.getPICKUP_RELATION()));
        tlDestIdCard.setTitleAndContent(AppConfigHolder.getAppConfig().getIdentityKindName(pickupMap.getPICKUP_IDENTITY_KIND()), pickupMap.getPICKUP_IDENTITY_NO());
        tlDestPhone.setContentText(TextHelper.formatPhone(pickupMap.getPICKUP_AREA_CODE(), pickupMap.getPICKUP_PHONE()));
        tlDestAddress.setContentText(pickupMap.getPICKUP_ADDRESS());

        // Example: when SETOFF_CHECK and PICKUP_CHECK both match "1", the row shows the set-off
        // text, because that test runs first. The pickup text is reached only when PICKUP_CHECK
        // alone matched.
        if (StringUtils.contentEquals2(model.getSETOFF_CHECK(), "1") || StringUtils.contentEquals2(model.getPICKUP_CHECK(), "1")) {
            clHelper.setVisibility(VISIBLE);
            tvHelperHint.setVisibility(VISIBLE);
            if (StringUtils.contentEquals2(model.getSETOFF_CHECK(), "1")) {
                clHelper.setContentText(R.string.travel_service_dravofen_helper_set_off);
            } else {
                clHelper.setContentText(R.string.travel_service_dravofen_helper_pick_up);
            }
        } else {
            // The earlier content text stays on the hidden row but is not visible.
            clHelper.setVisibility(GONE);
            tvHelperHint.setVisibility(GONE);
        }

        //状态编辑
        if (UserSession.isLogin() && "3".equals(model.getOrderDetail().getOrderStatus()) &&
                (TextHelper.isBlankOrNull(model.getMODIFY_TRANS_NUM()) || "0".equals(model.getMODIFY_TRANS_NUM()))) {
            // The edit icon needs all three: the user is logged in, order status is "3", and
            // MODIFY_TRANS_NUM is blank or "0".
            tv_dravofen_edit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_serivce_edit, 0);
        } else {
            // Passing 0 in every position clears all drawables, so rebinding an order that no
            // longer qualifies drops an icon left from before.
            tv_dravofen_edit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * The listener stays on the edit text whether or not bindDetails showed the icon.
     */
    public void setOnTitleClick(View.OnClickListener onClickListener) {
        tv_dravofen_edit.setOnClickListener(onClickListener);
    }
}
