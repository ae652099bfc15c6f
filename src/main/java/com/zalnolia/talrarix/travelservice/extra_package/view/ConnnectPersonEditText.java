/*
 * A contact-person form widget with a name field and a phone field that carries an area code. When
 * the session has user info, both fields are filled from the logged-in user. The host must hand
 * over its activity through setAirEditTextListener before validating or clicking, because error
 * strings and the contacts screen are reached through that activity. Validation shows a tip and
 * colours the name line as an error, and focusing the name field resets both. The add button opens
 * either the in-app contacts list or a system picker, and edits to the name and phone are reported
 * to analytics.
 */
package com.zalnolia.talrarix.travelservice.extra_package.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.model.common.ContactModel;
import com.talrarix.base.view.EditLineBaseView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ContractUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.EditTextField;
import com.zalnolia.talrarix.common.widget.line.EditLineView;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.personcenter.common.activity.ContactsActivity;

import listener.AirEditTextListener;
import com.zalnolia.talrarix.common.widget.layout.Validatable;

import app.user.UserSession;

//联系人信息
@NBSInstrumented
public class ConnnectPersonEditText extends ConstraintLayout implements
        AirEditTextListener,
        Validatable,
        View.OnFocusChangeListener,
        TextWatcher {

    /**
     * Views are bound by ButterKnife in init(), which both constructors run.
     */
    @BindView(R.id.et_air_connect_person)
    EditTextField et_air_connect_person;
    @BindView(R.id.line_person_bottom)
    EditLineView line_person_bottom;
    @BindView(R.id.tv_add_connect)
    TextView tv_add_connect;
    @BindView(R.id.tv_person_error_tip)
    TextView tv_person_error_tip;
    @BindView(R.id.tv_name_title)
    TextView tv_name_title;
    @BindView(R.id.et_phone)
    AirPhoneEditText et_phone;
    /**
     * Null until setAirEditTextListener runs. While it is null, startContactsActivity does
     * nothing. validateName reads its error text through it, so it must be set before validate
     * finds a blank name.
     */
    private AppCompatActivity activity;
    /**
     * The last model passed to setConnectPerson. startContactsActivity compares the current fields
     * with it to decide whether to send its contact id.
     */
    private CommonContactsModel connectPerson;

    /**
     * The two-argument constructor used for XML inflation. Its attrs may carry an optional title.
     */
    public ConnnectPersonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ConnnectPersonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Called back by the phone field, which gets this listener through setHost. It sends a fixed
     * event and value, whatever code is passed.
     */
    @Override
    public void onContentChanged(String code) {
        AnalyticsUtils.trackEventWithValue("EWXL21", "国际");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Watches only the name field, which is registered in init. Each edit sends the whole current
     * name as the event value.
     */
    @Override
    public void afterTextChanged(Editable s) {
        AnalyticsUtils.trackEventWithValue("EWXL20", s.toString());
    }

    /**
     * Checks presence only and touches no error view, unlike isValid. It applies
     * TextHelper.isBlankOrNull to the name text and to the phone content.
     */
    @Override
    public boolean isFilled() {
        return !TextHelper.isBlankOrNull(getConnectName()) && !TextHelper.isBlankOrNull(getConnectPhone());
    }

    /**
     * Runs validate, so asking for validity also updates the error tip and the line colour.
     */
    @Override
    public boolean isValid() {
        return validate();
    }

    @Override
    public void showError() {
        validate();
    }

    public boolean validate() {
        // Both checks run before they are combined, so both error tips can show at once. Writing
        // validateName() && et_phone.isValid() would skip the phone check whenever the name is
        // blank.
        boolean b1 = validateName();
        boolean b2 = et_phone.isValid();
        return b1 && b2;
    }

    /**
     * The area code comes from the phone field, whether it was set by setConnectPerson, by the
     * picker or by init.
     */
    public String getAreaCode() {
        return et_phone.getNationCode();
    }

    public String getConnectName() {
        return et_air_connect_person.getText().toString();
    }

    public String getConnectPhone() {
        return et_phone.getContentText();
    }

    /**
     * Both this method and its caller wrap the work in enter/exit instrumentation calls. The id
     * check is needed because the method takes any view.
     */
    @OnClick(R.id.tv_add_connect)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.tv_add_connect) {
            AnalyticsUtils.trackEventAsync("JPYD28");
            // When logged in, the in-app contacts list opens. Otherwise the system picker
            // fills the fields through fillFromContact.
            if (UserSession.isLogin()) {
                startContactsActivity();
            } else {
                ContractUtils.showContactPicker(activity, this::fillFromContact);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Registered only on the name field. Gaining focus clears a name error left by validateName,
     * and losing focus only changes the line colour.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            line_person_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            tv_person_error_tip.setText("");
        } else {
            line_person_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    /**
     * Stores the host activity and registers this view with the phone field again, now with a
     * non-null activity. Call it before validate or the add button is used.
     */
    public void setAirEditTextListener(AppCompatActivity activity) {
        this.activity = activity;
        et_phone.setHost(activity, this);
    }

    /**
     * The name is the last name followed by the first name with no separator, so last "Li" and
     * first "Ming" show "LiMing". A blank area code becomes "86". The model must not be null.
     */
    public void setConnectPerson(CommonContactsModel model) {
        this.connectPerson = model;
        et_air_connect_person.setText(model.getContactLastName() +
                model.getContactFirstName());
        et_phone.setContentText(model.getContactPhone());
        et_phone.setRalsaNex(TextHelper.isBlankOrNull(model.getAreaCode()) ? "86" : model.getAreaCode());
        // Removes old tips so values filled in from the model start without errors.
        clearErrorTip();
    }

    public void clearErrorTip() {
        tv_person_error_tip.setText("");
        et_phone.setErrorTip("");
    }

    /**
     * Unlike setConnectPerson, this leaves connectPerson as it is and uses the contact's area code
     * as given, with no "86" fallback.
     */
    private void fillFromContact(ContactModel contact) {
        et_air_connect_person.setText(contact.getName());
        et_phone.setContentText(contact.getPhone());
        et_phone.setRalsaNex(contact.getAreaCode());
    }

    /**
     * Inflation must come before ButterKnife.bind, and the bind before any field is used. The
     * TypedArray is recycled as soon as the title has been read.
     */
    public void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560195, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(2131100298);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        // styleable index of the title text
        String title = typedArray.getString(50);
        typedArray.recycle();

        // The layout's own title stays unless the attribute is non-blank.
        if (!TextHelper.isBlankOrNull(title)) {
            tv_name_title.setText(title);
        }
        et_phone.setHost(activity, this);
        // With session user info the fields start from the user's name, phone and area code.
        // Without it the add label loses its background and text and shows only an icon.
        if (UserSession.getUserInfo() != null) {
            et_air_connect_person.setText(UserSession.getLocalizedName());
            et_phone.setContentText(UserSession.getPhone());
            et_phone.setRalsaNex(UserSession.getAreaCode());
        } else {
            tv_add_connect.setBackgroundResource(0);
            tv_add_connect.setCompoundDrawablesWithIntrinsicBounds(2131232977, 0, 0, 0);
            tv_add_connect.setText("");
        }
        // The listeners are attached after the prefill above, so those setText calls neither send
        // afterTextChanged events nor run focus handling.
        et_air_connect_person.setOnFocusChangeListener(this);
        et_air_connect_person.addTextChangedListener(this);
    }

    /**
     * A blank name sets the tip and the error colour. A filled name leaves any earlier tip in
     * place, and it is cleared only by focus, clearErrorTip or setConnectPerson.
     */
    private boolean validateName() {
        boolean result = !TextHelper.isBlankOrNull(et_air_connect_person.getText().toString());

        if (!result) {
            tv_person_error_tip.setText(activity.getString(2131823660));
            line_person_bottom.setBackgroundColor(EditLineBaseView.EditStatus.ERROR);
        }
        return result;
    }

    /**
     * cid stays empty unless connectPerson exists and name, phone and area code all still match
     * it. A blank model area code is compared as "86". For example, a model with an empty area
     * code and a field showing "86" still sends its contact id.
     */
    private void startContactsActivity() {
        AnalyticsUtils.trackEventAsync("EWXL18");
        if (activity != null) {
            String cid = "";
            if (connectPerson != null && TextHelper.contentEquals3(getConnectName(), connectPerson.getContactLastName() + connectPerson.getContactFirstName()) &&
                    TextHelper.contentEquals3(getConnectPhone(), connectPerson.getContactPhone()) &&
                    TextHelper.contentEquals3(getAreaCode(), TextHelper.isBlankOrNull(connectPerson.getAreaCode()) ? "86" : connectPerson.getAreaCode())) {
                cid = connectPerson.getContactId();
            }
            // The request value 1 and the event "JPYD15" are passed on to ContactsActivity
            // unchanged.
            ContactsActivity.startWithContactAndEvent(activity, 1, cid, "JPYD15");
        }
    }
}
