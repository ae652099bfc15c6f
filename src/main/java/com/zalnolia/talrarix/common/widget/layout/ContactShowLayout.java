/*
 * Read-only contact summary that fills four title/content rows for name, phone, email and memo. It
 * hides each row whose value is empty. The constructor inflates the rows into this layout and
 * binds them with ButterKnife. Every public setter funnels into updateContactInfo. setContactInfo
 * keeps the phone unmasked, and the two simple variants pass service type 0, which selects the
 * general email title.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;

public class ContactShowLayout extends LinearLayout {
    @BindView(R.id.cl_contact)
    TitleContentLayout clContact;
    @BindView(R.id.cl_phone)
    PhoneShowLayout clPhone;
    @BindView(R.id.cl_email)
    TitleContentLayout clEmail;
    @BindView(R.id.cl_memo)
    TitleContentLayout clMemo;

    public ContactShowLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactShowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(2131560197, this, true);
        // Binding must follow inflation, because the rows exist only once the layout is inflated.
        ButterKnife.bind(this);
    }


    public void setContactInfo(int serviceType, String contactName, String phoneAreaCode,
                               String phone, String email, String memo) {
        // The phone is never masked on this path.
        updateContactInfo(serviceType, contactName, phoneAreaCode, phone, false, email, memo);
    }



    public void updateContactInfo(int serviceType, String contactName, String phoneAreaCode,
                                  String phone, boolean isEncodePhone, String email, String memo) {
        // service type 36 has its own e-mail title
        if (serviceType == 36) {
            clEmail.setTitleText(2131821928);
        }else {
            clEmail.setTitleText(2131821936);
        }
        // Each row is hidden when its value is empty or null; for example, a null memo removes the
        // memo row.
        clContact.setContentText(contactName);
        clContact.setVisibility(StringUtils.isEmptyOrNull(contactName) ? GONE : VISIBLE);

        // When isEncodePhone is set, the number is shown masked by maskCenter.
        clPhone.setPhone(phoneAreaCode, isEncodePhone?StringUtils2.maskCenter(phone):phone);
        clPhone.setVisibility(StringUtils.isEmptyOrNull(phone) ? GONE : VISIBLE);

        clEmail.setContentText(email);
        clEmail.setVisibility(StringUtils.isEmptyOrNull(email) ? GONE : VISIBLE);

        clMemo.setContentText(memo);
        clMemo.setVisibility(StringUtils.isEmptyOrNull(memo) ? GONE : VISIBLE);
        // The whole block is hidden when both name and phone are empty, even if email or memo have
        // values.
        if (StringUtils.isEmptyOrNull(contactName) && StringUtils.isEmptyOrNull(phone)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public void setContactInfoSimple(String contactName, String phoneAreaCode, String phone, String email, String memo) {
        setContactInfoWithFlag(contactName, phoneAreaCode, phone, false, email, memo);
    }

    @SuppressLint("WrongConstant")
    public void setContactInfoWithFlag(String contactName, String phoneAreaCode, String phone,
                                        boolean isEncodePhone, String email, String memo) {
        updateContactInfo(0, contactName, phoneAreaCode, phone, isEncodePhone, email, memo);
    }

    /**
     * Restores fixed titles for name, phone and email, and leaves the memo title as it is.
     */
    public void resetTitles() {
        clContact.setTitleText(2131821622);
        clPhone.setTitleText(2131823521);
        clEmail.setTitleText(2131821944);
    }
}
