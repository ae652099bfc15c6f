/*
 * Bottom sheet for editing a passenger's name and choosing a company, whose frequent flyer program
 * it shows. It reports the result to a SubmitListener together with the passenger index. The
 * constructor takes the company list from the app config and removes entries from it through its
 * iterator. prepareContent fills the name field, falls back to a default company id and selects
 * it. The company view opens SelectAirLineDialog over the remaining list, and that dialog's choice
 * comes back through selectCompany. Submit reports either the entered values or empty ones, then
 * dismisses.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.CompanyModel;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.util.Iterator;
import java.util.List;

public class CheckInPassengerEditDialog extends BaseBottomSheet implements TextWatcher {
    @BindView(R.id.bt_dialog_conn_travel_submit)
    Button bt_dialog_conn_travel_submit;
    @BindView(R.id.et_checkin_passenger_edit)
    public EditText et_checkin_passenger_edit;
    @BindView(R.id.tv_card_company)
    public TextView tv_card_company;

    /**
     * Passed back unchanged in onSubmit so the caller can tell which passenger was edited.
     */
    private int passengerIndex;
    private String passengerName, companyId;
    /**
     * Stays null until selectCompany finds a company whose id matches.
     */
    private CompanyModel selectedCompany;
    private List<CompanyModel> companies;
    private SubmitListener listener;

    public CheckInPassengerEditDialog(@NonNull AppCompatActivity activity,
                                      int passengerIndex,
                                      String companyId,
                                      String passengerName) {
        super(activity);
        this.companyId = companyId;
        this.passengerName = passengerName;
        this.passengerIndex = passengerIndex;
        companies = AppConfigHolder.getAppConfig().getCompanyList();
        // Removing through the iterator lets entries be dropped during the loop without a
        // ConcurrentModificationException.
        Iterator<CompanyModel> it = companies.iterator();
        while (it.hasNext()) {
            CompanyModel company = it.next();
            String code = company.companyId;
            // Drop the excluded carriers and those without a frequent flyer program
            if ("SC".equals(code) || "TV".equals(code) || "KY".equals(code)
                    || "G5".equals(code) || "LY".equals(code) || "JP".equals(code)
                    || "NX".equals(code)) {
                it.remove();
            } else if (TextUtils.isEmpty(StringUtils2.toSafeString(company.frequentFlyerProgram))) {
                it.remove();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return 2131559070;
    }

    @Override
    protected int getTitleResId() {
        return 2131823655;
    }

    @Override
    protected void prepareContent() {
        et_checkin_passenger_edit.setText(passengerName);
        // A blank or null id falls back to "CA" before the lookup below.
        if (TextHelper.isBlankOrNull(companyId)) {
            companyId = "CA";
        }
        // Puts the cursor at the end of the prefilled name. passengerName must be non-null here.
        et_checkin_passenger_edit.setSelection(passengerName.length());
        et_checkin_passenger_edit.addTextChangedListener(this);
        // If the id is not in the filtered list, the company text and selectedCompany stay
        // unchanged.
        selectCompany(companyId);
        bt_dialog_conn_travel_submit.setEnabled(true);
    }

    @OnClick({R.id.tv_card_company, R.id.bt_dialog_conn_travel_submit})
    public void onVewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_card_company:
                ViewUtils.hideKeyboard(activity);
                // The picker receives the current id and the filtered list, and its choice is
                // applied through selectCompany.
                new SelectAirLineDialog(activity, companyId, companies)
                        .setOnAirLineSelectedListener(company -> {
                            selectCompany(company.companyId);
                        })
                        .show();
                break;
            case R.id.bt_dialog_conn_travel_submit:
                // The name is read from the field, not from passengerName. If the name is cleared,
                // the listener gets (index, "", "", null).
                if (listener != null && StringUtils.isNotEmpty(companyId) && StringUtils.isNotEmpty(et_checkin_passenger_edit.getText().toString())) {
                    listener.onSubmit(passengerIndex, companyId, et_checkin_passenger_edit.getText().toString(), selectedCompany);
                } else {
                    listener.onSubmit(passengerIndex, "", "", null);
                }
                dismiss();
                break;
        }
    }

    public void selectCompany(String companyId) {
        this.companyId = companyId;
        // A linear search where the first company with a matching id wins.
        for (int i = 0; i < companies.size(); i++) {
            CompanyModel company = companies.get(i);
            if (company.companyId.equals(companyId)) {
                tv_card_company.setText(TextHelper.emptyIfBlank(company.frequentFlyerProgram));
                selectedCompany = company;
                afterTextChanged(null);
                break;
            }
        }
    }

    public CheckInPassengerEditDialog setSubmitListener(SubmitListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Receives the passenger index, the company id, the edited name and the matched company, or
     * null when nothing was chosen.
     */
    public interface SubmitListener {
        void onSubmit(int index, String companyId, String name, CompanyModel selectedCompany);
    }
}
