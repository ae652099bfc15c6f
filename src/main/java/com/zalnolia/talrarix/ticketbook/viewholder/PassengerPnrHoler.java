/*
 * Binds one PNR traveller's editable row. The constructor registers this object as the
 * AirEditTextListener of its inputs, fills them from the TicketPnrModel.TraversBean and may lock
 * them. Text changes go to the outer listener, and frequent-flyer field changes go to
 * PayActionListener. Before submitting, callers run validate, which stops at the first problem
 * with a toast, then collectTraveler, which writes the inputs back into the same traveller object.
 */
package com.zalnolia.talrarix.ticketbook.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditTypeEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.layout.FFCardTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.MemberCardLayout;
import com.zalnolia.talrarix.model.ticket_book.TicketPnrModel;

import listener.AirEditTextListener;
import pay.PayActionListener;

public class PassengerPnrHoler implements AirEditTextListener {

    private AirEditTextListener listener;
    private TicketPnrModel.TraversBean traveler;

    @BindView(R.id.tv_passenger_name)
    TextView tv_passenger_name;
    @BindView(R.id.tv_passenger_type)
    TextView tv_passenger_type;
    @BindView(R.id.et_user_phone)
    AirPhoneEditText et_user_phone;
    @BindView(R.id.et_card_type)
    AirCreditTypeEditText et_card_type;
    @BindView(R.id.et_card_no)
    AirCreditEditText et_card_no;
    @BindView(R.id.sl_ff_card_type)
    FFCardTypeLayout sl_ff_card_type;
    @BindView(R.id.il_member_card)
    MemberCardLayout il_member_card;

    public PassengerPnrHoler(AppCompatActivity activity, View view, String pnrInputType, TicketPnrModel.TraversBean traveler, AirEditTextListener listener, PayActionListener payActionListener) {
        ButterKnife.bind(this, view);
        this.listener = listener;
        this.traveler = traveler;
        //输入
        tv_passenger_name.setText(traveler.Surname + traveler.GivenName);
        // Passing this as the listener routes the inputs' changes through onContentChanged below.
        et_user_phone.setHost(activity, this);
        et_card_no.bindListener(activity, this);
        et_card_type.bindAll(activity, this, et_card_no, "BC");
        // C is applied first as a default; the DocType block below replaces it only when the
        // traveller carries a non-null type.
        et_card_type.applyCredential("C", AppConfigHolder.getAppConfig().getCertificateName("C"));
        // The entered value is ignored; any change just asks the pay flow to act.
        sl_ff_card_type.setAirEditTextListener(value -> payActionListener.onAction());
        il_member_card.setAirEditTextListener(value -> payActionListener.onAction());
        //数据
        ViewUtils3.setStatusStyle(tv_passenger_type, traveler.Type);
        et_user_phone.setContentText(traveler.TelephoneNumber);
        et_user_phone.setRalsaNex(traveler.getAreaCode());
        if (traveler.DocType != null) {
            et_card_type.applyCredential(traveler.DocType, AppConfigHolder.getAppConfig().getCertificateName(traveler.DocType));
        }
        et_card_no.setContentText(StringUtils2.toSafeString(traveler.DocNumber));
        sl_ff_card_type.setFFCardType(StringUtils2.toSafeString(traveler.FFCompanyCode));
        il_member_card.setInputText(StringUtils2.toSafeString(traveler.FFNumber));
        //等于2时不可修改。
        if (TextHelper.contentEquals3(pnrInputType, "2")) {
            // Locking covers every input; the name and type labels are display-only either way.
            et_user_phone.setEditEnable(false);
            et_card_no.disableInput();
            et_card_type.setEnabled(false);
            sl_ff_card_type.setEnabled(false);
            il_member_card.setCanEdit(false);
        }
    }

    /**
     * This forwards an empty string instead of s, so the outer listener learns only that some
     * field changed, not which field or its new value.
     */
    @Override
    public void onContentChanged(String s) {
        listener.onContentChanged("");
    }


    /**
     * Writes into the traveller passed to the constructor and returns that same object, so the
     * caller's instance changes too. The frequent-flyer number comes from the input's CharSequence
     * via toString.
     */
    public TicketPnrModel.TraversBean collectTraveler() {
        traveler.TelephoneNumber = et_user_phone.getContentText();
        traveler.DocType = et_card_type.getCredentialId();
        traveler.DocNumber = et_card_no.getContentText();
        traveler.FFCompanyCode = sl_ff_card_type.getFfCardType();
        traveler.FFNumber = il_member_card.getInputText().toString();
        traveler.setAreaCode(et_user_phone.getNationCode());
        return traveler;
    }


    /**
     * The checks run in this order: phone error, missing document type, blank document number,
     * then document number error. Only the first failing check is reported.
     */
    public boolean validate() {
        if (!TextHelper.isBlankOrNull(et_user_phone.getErrorContent())) {
            ToastUtils.showTextToast(et_user_phone.getErrorContent());
            return false;
        }
        if (!et_card_type.hasContent()) {
            ToastUtils.showTextToast(et_card_type.getContext().getString(R.string.ticket_passenger_document_type_hint));
            return false;
        }
        if (TextHelper.isBlankOrNull(et_card_no.getContentText())) {
            ToastUtils.showTextToast(et_card_no.getContext().getString(R.string.baggage_query_card_no_hint));
            return false;
        }
        //错误
        if (!TextHelper.isBlankOrNull(et_card_no.getErrorContent())) {
            // Reached only with a non-blank number, so the blank case keeps its own hint message.
            ToastUtils.showTextToast(et_card_no.getErrorContent());
            return false;
        }
        return true;
    }
}
