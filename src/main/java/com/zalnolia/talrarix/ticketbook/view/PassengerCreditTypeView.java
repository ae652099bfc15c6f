/*
 * A field for choosing a passenger's identity document type. bind loads the identity list, and
 * refreshContent stores the selected entry's identityKind in the tag and shows its configured
 * name. refreshContent also copies the number, country and validity into the attached
 * OneCreditEditText, NationLayout and DateLayout, then notifies the listener with
 * "view_need_reflush". Tapping opens DialogCreditTypeFragment unless the field is read-only, and
 * the choice returns through onIdentitySelected. Call setup and bindLayouts before bind, so the
 * first refresh reaches the companion views.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogCreditTypeFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.edittext.OneCreditEditText;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;
import com.zalnolia.talrarix.common.widget.layout.NationLayout;
import com.zalnolia.talrarix.model.PassengerModel;

import listener.AirEditTextListener;

import java.util.ArrayList;

/**
 * 常旅客证件类型specification
 */
public class PassengerCreditTypeView extends ConstraintLayout {


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Set together with activity by setAirEditTextListener, which setup calls.
     */
    private AirEditTextListener airEditTextListener;
    private AppCompatActivity activity;

    /**
     * Optional companion views; each one is updated only when set, and left alone while null.
     */
    private OneCreditEditText creditEditText;
    private ArrayList<PassengerModel.IdentityInfosBean> identityInfos;
    private PassengerModel.IdentityInfosBean selectedIdentity;
    private boolean checkPassenger = false;
    private boolean readOnly = false;
    /**
     * veldeLix and veldeLixType are set together by setVeldeLix and passed unchanged to the
     * dialog; veldeLixType stays -1 until then.
     */
    private int veldeLixType = -1;
    private boolean veldeLix;
    private boolean mileageBook;
    private NationLayout nationLayout;
    private DateLayout dateLayout;

    public PassengerCreditTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void onIdentitySelected(PassengerModel.IdentityInfosBean infosBean) {
        selectedIdentity = infosBean;
        refreshContent();
    }

    public boolean hasContent() {
        return !TextHelper.isBlankOrNull(getContentText());
    }

    /**
     * Both checks compare the tag, so they reflect updateCredit and setType as well as selections.
     */
    public boolean isIdCard() {
        return TextHelper.contentEquals(getCredentialId(), "C");
    }

    public boolean isPassport() {
        return TextHelper.contentEquals(getCredentialId(), "P");
    }

    /**
     * Stores the references only; it does not refresh, so an existing selection reaches the credit
     * field at the next refresh.
     */
    public void setup(AppCompatActivity activity, boolean checkPassenger, OneCreditEditText oneCreditEditText) {
        setAirEditTextListener(activity);
        this.creditEditText = oneCreditEditText;
        this.checkPassenger = checkPassenger;
    }

    /**
     * Sets the tag and text directly without changing selectedIdentity, so getSelectId still
     * returns the earlier entry's id.
     */
    public void updateCredit(String type, String value) {
        setTag(type);
        tv_content.setText(value);
        if (creditEditText != null) {
            creditEditText.setCreditLimitInfo(type);
        }
        if (airEditTextListener != null) {
            airEditTextListener.onContentChanged("view_need_reflush");
        }
    }

    public void refreshContent() {
        if (selectedIdentity == null)
            return;

        // A null kind leaves a null tag, so isIdCard and isPassport both return false.
        String type = selectedIdentity.getIdentityKind();
        setTag(type);

        String text = AppConfigHolder.getAppConfig().getCreditTypeName(type);
        tv_content.setText(text);
        if (creditEditText != null) {
            creditEditText.setCreditLimitInfo(type);
            // The document number is written only when the credit field is attached.
            creditEditText.setContentText(StringUtils2.toSafeString(selectedIdentity.getIdentityNo()));
        }

        if (nationLayout != null)
            nationLayout.setNationalityId(StringUtils2.toSafeString(selectedIdentity.getPassportCountry()));

        if (dateLayout != null) {
            // Receives true for every type except "P", the passport code.
            dateLayout.setValidityType(!TextHelper.contentEquals("P", type));
            dateLayout.setValidityWithText(selectedIdentity.getValidityType(),
                    StringUtils2.toSafeString(selectedIdentity.getIdentityValidDate()));
        }

        if (airEditTextListener != null) {
            airEditTextListener.onContentChanged("view_need_reflush");
        }
    }


    public void bindLayouts(NationLayout nationLayout, DateLayout dateLayout) {
        this.nationLayout = nationLayout;
        this.dateLayout = dateLayout;

    }

    public void bind(PassengerModel passengerModel, boolean checkPassenger, boolean readOnly) {
        this.checkPassenger = checkPassenger;
        this.identityInfos = passengerModel.getIdentityInfos();

        String selectCardId = passengerModel.getSelectCardId();
        this.readOnly = readOnly;
        // An empty or null list leaves the current selection and text as they are.
        if (ListUtils.isNotEmpty(identityInfos)) {
            if (TextHelper.isBlankOrNull(selectCardId)) {
                // A default passenger with no chosen id gets no automatic first entry, so on first
                // bind selectedIdentity stays null and refreshContent returns at once.
                if (!passengerModel.isDefaultPassenger()) {
                    selectedIdentity = identityInfos.get(0);
                }
            } else {
                selectedIdentity = passengerModel.getSelectIdentityInfo();
            }
            refreshContent();
        }

        // Read-only greys the text, removes the arrow and disables the credit input; passing false
        // does not restore them, but setEnabled(true) does.
        if (readOnly) {
            tv_content.setTextColor(getContext().getResources().getColor(R.color.lightPrimary));
            tv_content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (creditEditText != null) {
                creditEditText.setEditEnable(false);
            }
        }

    }

    public String getContentText() {
        return tv_content.getText().toString();
    }

    /**
     * Returns the identity kind from the tag, or null before any type is set.
     */
    public String getCredentialId() {
        return (String) getTag();
    }

    public String getSelectId() {
        return selectedIdentity != null ? selectedIdentity.getIdentityId() : "";
    }

    public void init(Context context, AttributeSet attrs) {
        // Reuses the card-type layout and swaps in its own title and hint.
        View view = LayoutInflater.from(context).inflate(R.layout.view_passenger_card_type, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(R.drawable.shape_b_gray_bg);
        tv_title.setText(context.getString(R.string.D33));
        tv_content.setHint(context.getString(R.string.G9));
    }


    @OnClick()
    public void onClick() {
        // Read-only fields ignore taps before the keyboard is hidden or the dialog is shown.
        if (readOnly) {
            return;
        }
        ViewUtils.hideKeyboardFrom(tv_content);
        DialogCreditTypeFragment.show(activity, identityInfos, selectedIdentity, checkPassenger,veldeLix ,veldeLixType,mileageBook,  this::onIdentitySelected);
    }

    public void setAirEditTextListener(AppCompatActivity activity) {
        this.airEditTextListener = (AirEditTextListener) activity;
        this.activity = activity;
    }

    public void setVeldeLix(int i) {
        veldeLix = true;
        veldeLixType = i;
    }

    public void setContentText(String text) {
        tv_content.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            tv_content.setTextColor(getContext().getResources().getColor(R.color.tabTextOnLight));
            tv_content.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_triangle, 0);
        } else {
            tv_content.setTextColor(getContext().getResources().getColor(R.color.lightPrimary));
            tv_content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public void setMileageBook(boolean haodo) {
        this.mileageBook = haodo;
    }

    public void setType(String type) {
        // With no selection an empty bean is created, so the kind can be shown even though no list
        // entry backs it.
        if (selectedIdentity == null) {
            selectedIdentity = new PassengerModel.IdentityInfosBean();
        }
        selectedIdentity.setIdentityKind(type);
        refreshContent();
    }

    public PassengerCreditTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
