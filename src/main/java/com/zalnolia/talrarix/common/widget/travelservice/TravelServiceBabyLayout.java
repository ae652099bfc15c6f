/*
 * Card view that inflates its own row layout into itself, binds five title-content rows with
 * ButterKnife and fills them from either of two order models. Both public setters read the same
 * six passenger fields and pass them to one private setter, so the card looks the same whatever
 * the source. Gender and identity kind become display text on the way.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.GenderLabelUtils;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.AirBabyDetailsModel;
import com.zalnolia.talrarix.model.DravofenDetailsModel;

/**
 * Card of the child travelling under a service order (baby plan or unaccompanied minor): name,
 * gender, age, identity document and ticket number of the order's passenger.
 */
public class TravelServiceBabyLayout extends LinearLayout {

    @BindView(R.id.tl_baby_name)
    TitleContentLayout tlBabyName;
    @BindView(R.id.tl_baby_gender)
    TitleContentLayout tlBabyGender;
    @BindView(R.id.tl_baby_age)
    TitleContentLayout tlBabyAge;
    @BindView(R.id.tl_baby_id_card)
    TitleContentLayout tlBabyIdCard;
    @BindView(R.id.tl_baby_ticket_no)
    TitleContentLayout tlBabyTicketNo;

    public TravelServiceBabyLayout(Context context) {
        // Cards built in code get no attributes; both constructors end in the same inflate and
        // bind.
        this(context, null);
    }

    public TravelServiceBabyLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with attachToRoot true makes the rows children of this layout, which must
        // happen before bind so their ids can be found.
        LayoutInflater.from(context).inflate(R.layout.travel_service_baby_layout, this, true);
        ButterKnife.bind(this);
    }

    public void setBabyModel(AirBabyDetailsModel model) {
        // Needs a passenger map on the model; a null one throws here.
        AirBabyDetailsModel.PassengerMap passenger = model.getPassengerMap();
        setPassenger(passenger.getPASSENGER_NAME(), passenger.getGENDER(), passenger.getTRAVEL_AGE(),
                passenger.getIDENTITY_KIND(), passenger.getIDENTITY_NO(), passenger.getTICKET_NO());
    }

    public void setDravofenDetails(DravofenDetailsModel model) {
        DravofenDetailsModel.PassengerMapBean passenger = model.getPassengerMap();
        setPassenger(passenger.getPASSENGER_NAME(), passenger.getGENDER(), passenger.getTRAVEL_AGE(),
                passenger.getIDENTITY_KIND(), passenger.getIDENTITY_NO(), passenger.getTICKET_NO());
    }

    private void setPassenger(String name, String gender, String age, String identityKind, String identityNo, String ticketNo) {
        tlBabyName.setContentText(name);
        // The raw gender value is shown through the label lookup, not as it arrives.
        tlBabyGender.setContentText(GenderLabelUtils.getGenderLabel(getContext(), gender));
        tlBabyAge.setContentText(age);
        // The identity row's title becomes the name of the document kind from the app config, with
        // the number as its content.
        tlBabyIdCard.setTitleAndContent(AppConfigHolder.getAppConfig().getIdentityKindName(identityKind), identityNo);
        tlBabyTicketNo.setContentText(ticketNo);
    }
}
