/*
 * Binds each credential entry of a transferee to a card with credential type, number, passport
 * country and validity fields, storing edits back into the CredentialInfo and re-verifying after
 * each one. When cTypeEnabled is set, an entry of type "C" is shown locked behind a cover view
 * with no listeners and no verification, and picking "C" for another entry only shows a tip.
 * Verification stores hasText and verified on the entry, switches the card background and error
 * tip, and runs the optional callback. The type picker receives the types of all current entries.
 */
package com.zalnolia.talrarix.fhzy.transferee.adapter;

import android.view.View;

import com.talrarix.base.model.common.CredentialModel;
import com.talrarix.base.model.ocr.OcrModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.IDTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.NationLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.TransfereeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.service.Action;

public class TransfereeCredentialAdapter extends CommonAdapter<TransfereeModel.CredentialInfo> {
    /**
     * Optional owner hook run after each verification pass; null is allowed.
     */
    private Action callback;

    /**
     * When true, entries of type "C" are locked and choosing "C" from the type dialog is refused.
     */
    private boolean cTypeEnabled;
    private String startDate;// 证件有效期开始时间

    /**
     * startDate is applied to the validity layout in convertItem only when it is not blank.
     */
    public TransfereeCredentialAdapter(boolean cTypeEnabled, String startDate) {
        this.cTypeEnabled = cTypeEnabled;
        this.startDate = startDate;
    }

    private static void ignoreClick(View v) {
        // 拦截点击，不做处理
    }

    /**
     * Does nothing until convertItem sets canVerify. A Chinese credential needs only type and
     * number; other types also need passport country and validity. The red background and error
     * tip appear only when verification fails and showError is on; for example, a failing entry
     * with showError false keeps the grey background.
     */
    private void verifyCredential(TransfereeModel.CredentialInfo credentialInfo, IDTypeLayout idTypeLayout, IDNumberLayout idNumberLayout, NationLayout passportCountryLayout, DateLayout dpPassportValidity, RecyclerHolder holder) {
        if (credentialInfo.isCanVerify()) {
            boolean localResInfoAllValid;
            boolean verified;
            if (idTypeLayout.isChineseCredential()) {
                localResInfoAllValid = ViewTags.allValid(idTypeLayout, idNumberLayout);
                verified = ViewTags.validateAll(credentialInfo.isShowError(), idTypeLayout, idNumberLayout);
            } else {
                localResInfoAllValid = ViewTags.allValid(idTypeLayout, idNumberLayout, passportCountryLayout, dpPassportValidity);
                verified = ViewTags.validateAll(credentialInfo.isShowError(),
                        idTypeLayout, idNumberLayout, passportCountryLayout, dpPassportValidity);

            }
            credentialInfo.setHasText(localResInfoAllValid);
            credentialInfo.setVerified(verified);
            if (!verified && credentialInfo.isShowError()) {
                holder.setBackgroundResource(R.id.ll_card, R.drawable.shape_edt_bg__04f30_r8);
                holder.setVisibility(R.id.tv_error_tip, View.VISIBLE);
            } else {
                holder.setBackgroundResource(R.id.ll_card, R.drawable.shape_edt_gey6_r8);
                holder.setVisibility(R.id.tv_error_tip, View.GONE);
            }
            if (callback != null) {
                callback.run();
            }

        }
    }

    /**
     * Stores both the type id and the displayed text. Here the two extra fields are hidden only
     * for id "C", and validity selection is disabled only for "P".
     */
    private static void bindCredentialType(TransfereeModel.CredentialInfo credentialInfo, IDTypeLayout idTypeLayout, RecyclerHolder holder, DateLayout dpPassportValidity, Action callback, String s) {
        credentialInfo.setCredentialType(idTypeLayout.getCredentialId());
        credentialInfo.setCredentialTypeDesc(s);
        if (StringUtils.contentEquals(credentialInfo.getCredentialType(), "C")) {
            // 证件类型为 C 时隐藏护照国别和有效期
            holder.setVisibility(R.id.nl_passport_country, View.GONE);
            holder.setVisibility(R.id.dl_passport_validity, View.GONE);
        } else {
            holder.setVisibility(R.id.nl_passport_country, View.VISIBLE);
            holder.setVisibility(R.id.dl_passport_validity, View.VISIBLE);
        }
        dpPassportValidity.setSelectValidity(!Objects.equals(idTypeLayout.getCredentialId(), "P"));
        callback.run();
    }

    /**
     * The number is read from the layout rather than from the listener text.
     */
    private static void bindCredentialNumber(TransfereeModel.CredentialInfo credentialInfo, IDNumberLayout idNumberLayout, Action callback, String s) {
        credentialInfo.setCredentialNumber(idNumberLayout.getInputText().toString());
        callback.run();
    }

    private static void bindPassportCountry(TransfereeModel.CredentialInfo credentialInfo, NationLayout passportCountryLayout, Action callback, String s) {
        credentialInfo.setPassportCountry(passportCountryLayout.getNationalityId());
        callback.run();
    }

    /**
     * Date and validity type are read together, so both model fields follow any change.
     */
    private static void bindValidity(TransfereeModel.CredentialInfo credentialInfo, DateLayout dpPassportValidity, Action callback, String s) {
        credentialInfo.setIdentityValidDate(dpPassportValidity.getDate());
        credentialInfo.setValidityType(dpPassportValidity.getValidityTypeString());
        callback.run();
    }

    /**
     * Copies the expiry date from an OCR result of the number field into the validity field's
     * text.
     */
    private static void bindExpiryDate(DateLayout dpPassportValidity, OcrModel model) {
        dpPassportValidity.setContentText(model.getExpiryDate());
    }

    /**
     * Refuses "C" when cTypeEnabled, showing a tip and leaving the layout unchanged. Otherwise it
     * applies the pick and, if a number layout is linked, switches that layout's id type and
     * clears its number, so a number typed for the old type does not stay.
     */
    private void onCredentialTypePicked(IDTypeLayout idTypeLayout, RecyclerHolder holder, CredentialModel credentialModel, int position) {
        if (cTypeEnabled && StringUtils.contentEquals(credentialModel.credentialId, "C")) {
            DialogUtils.showSimpleDialog(idTypeLayout.getAirActivity(), holder.getString(R.string.text_hk_macao_pass_tips));
        } else {
            idTypeLayout.setCredentialId(credentialModel.credentialId);
            idTypeLayout.setContentText(credentialModel.getShowContent());
            if (idTypeLayout.getIDNumberLayout() != null) {
                idTypeLayout.getIDNumberLayout().setIDType(credentialModel.credentialId);
                idTypeLayout.getIDNumberLayout().setInputText("");
            }
        }
    }

    /**
     * Collects the type of every entry, this one included, plus "C" when cTypeEnabled. That list
     * is passed to the id type dialog together with the use flag and the current id.
     */
    private void showCredentialTypePicker(IDTypeLayout idTypeLayout, RecyclerHolder holder, View v) {
        List<String> certificateTypes = new ArrayList<>();
        for (TransfereeModel.CredentialInfo data : getData()) {
            certificateTypes.add(data.getCredentialType());
        }
        if (cTypeEnabled) {
            certificateTypes.add("C");
        }

        IDTypeLayout.showIdTypeDialog(idTypeLayout.getAirActivity(), idTypeLayout.getUseFlag(), certificateTypes, idTypeLayout.getCredentialId(), (cre, p) -> onCredentialTypePicked(idTypeLayout, holder, cre, p));
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_list_transferee_edit_credential;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, TransfereeModel.CredentialInfo credentialInfo, int position) {
        IDTypeLayout idTypeLayout = holder.getView(R.id.dl_passport_type);
        IDNumberLayout idNumberLayout = holder.getView(R.id.inl_id_number);
        NationLayout passportCountryLayout = holder.getView(R.id.nl_passport_country);
        DateLayout dpPassportValidity = holder.getView(R.id.dl_passport_validity);

        // Locked entry: the cover view is shown and its clicks are consumed by ignoreClick, delete
        // is hidden, and listeners are detached before values are set. No verification runs, so
        // the entry's hasText and verified flags stay as they were.
        if (cTypeEnabled && StringUtils.contentEquals(credentialInfo.getCredentialType(), "C")) {
            holder.setVisibility(R.id.tv_cover_passenger, View.VISIBLE);
            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
            holder.setOnClickListener(R.id.tv_cover_passenger, TransfereeCredentialAdapter::ignoreClick);

            idTypeLayout.setAirEditTextListener(null);
            idNumberLayout.setAirEditTextListener(null);
            idNumberLayout.setInputText(credentialInfo.getCredentialNumber());
            idTypeLayout.setCredentialId(credentialInfo.getCredentialType());
            idTypeLayout.setContentText(credentialInfo.getCredentialTypeDesc());

            holder.setVisibility(R.id.nl_passport_country, View.GONE);
            holder.setVisibility(R.id.dl_passport_validity, View.GONE);
            holder.setBackgroundResource(R.id.ll_card, R.drawable.shape_edt_gey6_r8);
            holder.getView(R.id.tv_error_tip).setVisibility(View.GONE);

        } else {
            holder.setVisibility(R.id.tv_cover_passenger, View.GONE);
            // The first entry has no delete button.
            if (position == 0) {
                holder.getView(R.id.iv_delete).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            }
            bindViewClick(holder, holder.getView(R.id.iv_delete), credentialInfo, position);

            // Verification is held off while values are loaded into the possibly recycled views
            // and the listeners are swapped.
            credentialInfo.setCanVerify(false);

            Action onTextEntered = () -> verifyCredential(credentialInfo, idTypeLayout, idNumberLayout, passportCountryLayout, dpPassportValidity, holder);

            // Old listeners are detached before values are loaded, so listeners bound to a
            // previous entry do not receive this entry's values.
            idTypeLayout.setAirEditTextListener(null);

            idNumberLayout.setAirEditTextListener(null);

            passportCountryLayout.setAirEditTextListener(null);

            dpPassportValidity.setAirEditTextListener(null);

            idTypeLayout.setUseFlag("A");
            idTypeLayout.setCredentialId(credentialInfo.getCredentialType());
            idTypeLayout.setContentText(credentialInfo.getCredentialTypeDesc());
            // Links the number layout so that onCredentialTypePicked can reset it when a new type
            // is picked.
            idTypeLayout.setIDNumberLayout(idNumberLayout);

            if (idTypeLayout.isChineseCredential()) {
                passportCountryLayout.setVisibility(View.GONE);
                dpPassportValidity.setVisibility(View.GONE);
            } else {
                passportCountryLayout.setVisibility(View.VISIBLE);
                dpPassportValidity.setVisibility(View.VISIBLE);
            }


            idNumberLayout.setIDType(credentialInfo.getCredentialType());
            idNumberLayout.setInputText(credentialInfo.getCredentialNumber());
            passportCountryLayout.setShowMode(2);
            passportCountryLayout.setNationalityId(credentialInfo.getPassportCountry());
            if (!TextHelper.isBlankOrNull(startDate)) {
                dpPassportValidity.setStartDate(startDate);
            }
            dpPassportValidity.setValidityByName(credentialInfo.getValidityType(), credentialInfo.getIdentityValidDate());

            Action com = onTextEntered;
            idTypeLayout.setAirEditTextListener(charSequence -> bindCredentialType(credentialInfo, idTypeLayout, holder, dpPassportValidity, com, charSequence));
            idNumberLayout.setAirEditTextListener(charSequence -> bindCredentialNumber(credentialInfo, idNumberLayout, com, charSequence));
            passportCountryLayout.setAirEditTextListener(charSequence -> bindPassportCountry(credentialInfo, passportCountryLayout, com, charSequence));
            dpPassportValidity.setAirEditTextListener(charSequence -> bindValidity(credentialInfo, dpPassportValidity, com, charSequence));
            idNumberLayout.setOcrListener(model -> bindExpiryDate(dpPassportValidity, model));
            // Clicking the type field opens the credential type picker.
            idTypeLayout.setOnClickListener(v -> showCredentialTypePicker(idTypeLayout, holder, v));
            // Enabled last and run once, so the flags, background and error tip match the loaded
            // values.
            credentialInfo.setCanVerify(true);
            onTextEntered.run();
        }

    }
}
