/*
 * A form section for infant height and weight plus a companion's name, ticket number, ID type, ID
 * number and phone, built from seven bound input layouts. The constructor inflates and binds the
 * fields, then links the ID type picker to the ID number field. Callers check isFilled or isValid,
 * call showError to mark failing inputs, and copy the entered values into a SpecialServiceModel
 * with fillModel. Every Validatable method combines the same seven inputs.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.layout.BabyHeightLayout;
import com.zalnolia.talrarix.common.widget.layout.BabyWeightLayout;
import com.zalnolia.talrarix.common.widget.layout.ChineseLayout;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.IDTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.NumberLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.Validatable;
import com.zalnolia.talrarix.model.SpecialServiceModel;

public class SpecialServiceBabyLayout extends LinearLayout implements Validatable {

    @BindView(R.id.ilBabyHeight)
    BabyHeightLayout ilBabyHeight;
    @BindView(R.id.ilBabyWeight)
    BabyWeightLayout ilBabyWeight;

    @BindView(R.id.ilCompanionName)
    ChineseLayout ilCompanionName;
    @BindView(R.id.ilCompanionTicketNumber)
    NumberLayout ilCompanionTicketNumber;
    @BindView(R.id.clCompanionIdType)
    IDTypeLayout clCompanionIdType;
    @BindView(R.id.ilCompanionIdNo)
    IDNumberLayout ilCompanionIdNo;
    @BindView(R.id.ilCompanionPhone)
    PhoneLayout ilCompanionPhone;

    public SpecialServiceBabyLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialServiceBabyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(2131560474, this, true);
        ButterKnife.bind(this);


        // Linking the picker to the number field must come after bind, because both fields are
        // null until then. The flag string is passed to the picker as given.
        clCompanionIdType.setIDNumberLayout(ilCompanionIdNo);
        clCompanionIdType.setUseFlag("BC");
    }

    /**
     * Copies each input into the model as text. The phone is split into area code and number, and
     * the ID type is stored as the picker's credential id. Nothing is validated here, so callers
     * check isValid before filling.
     */
    public void fillModel(SpecialServiceModel specialServiceModel) {
        specialServiceModel.setInfantHeight(ilBabyHeight.getInputText().toString());
        specialServiceModel.setInfantWeight(ilBabyWeight.getInputText().toString());
        specialServiceModel.setPeerName(ilCompanionName.getInputText().toString());
        specialServiceModel.setPeerTicketNo(ilCompanionTicketNumber.getInputText().toString());
        specialServiceModel.setPeerIdType(clCompanionIdType.getCredentialId());
        specialServiceModel.setPeerId(ilCompanionIdNo.getInputText().toString());
        specialServiceModel.setPeerCountryCode(ilCompanionPhone.getAreaCode());
        specialServiceModel.setPeerPhone(ilCompanionPhone.getPhoneNumber());
    }

    @Override
    public boolean isValid() {
        // The && chain stops at the first invalid input, so later inputs are not checked once one
        // fails. Use showError to flag every failing field.
        return (ilBabyHeight.isValid() && ilBabyWeight.isValid() &&
                ilCompanionName.isValid() && ilCompanionTicketNumber.isValid() &&
                clCompanionIdType.isValid() && ilCompanionIdNo.isValid() &&
                ilCompanionPhone.isValid());
    }

    @Override
    public void showError() {
        // Each field is tested on its own rather than stopping at the first failure, so all
        // invalid inputs show their errors together.
        if (!ilBabyHeight.isValid()) ilBabyHeight.showError();
        if (!ilBabyWeight.isValid()) ilBabyWeight.showError();

        if (!ilCompanionName.isValid()) {
            ilCompanionName.showError();
        }
        if (!ilCompanionTicketNumber.isValid()) {
            ilCompanionTicketNumber.showError();
        }
        if (!clCompanionIdType.isValid()) clCompanionIdType.showError();
        if (!ilCompanionIdNo.isValid()) {
            ilCompanionIdNo.showError();
        }
        if (!ilCompanionPhone.isValid()) {
            ilCompanionPhone.showError();
        }
    }

    @Override
    public boolean isFilled() {
        // True only when all seven inputs report filled. The chain stops at the first empty one.
        return (ilBabyHeight.isFilled() && ilBabyWeight.isFilled() &&
                ilCompanionName.isFilled() && ilCompanionTicketNumber.isFilled() &&
                clCompanionIdType.isFilled() && ilCompanionIdNo.isFilled() &&
                ilCompanionPhone.isFilled());
    }
}
