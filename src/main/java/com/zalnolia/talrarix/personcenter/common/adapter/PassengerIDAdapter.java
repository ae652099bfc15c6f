/*
 * Edits a passenger's identity documents in place. Each row's type picker, number field,
 * issuing-country picker and validity-date picker write straight into the bound IdentityInfosBean
 * and then refresh that row's status. Kind "C" hides the country and date fields and needs only a
 * valid number. Other kinds also need a country and a date, and "PRD" additionally needs a number
 * that passes Validator.isPersonalId. OCR results can fill the expiry date for type "P" and are
 * forwarded to an optional callback. The public helpers report which existing kinds block or warn
 * against a new country id.
 */
package com.zalnolia.talrarix.personcenter.common.adapter;

import android.view.View;

import app.util.Validator;

import com.talrarix.base.model.ocr.OcrModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ValidationUtils;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.IDTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.NationLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.PassengerModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ocr.OcrCallback;

public class PassengerIDAdapter extends CommonAdapter<PassengerModel.IdentityInfosBean> {

    /**
     * While false, no row shows the warning icon and no field errors are triggered.
     */
    private boolean editing;
    /**
     * Optional. It receives every OCR result after this adapter has applied its own changes.
     */
    private OcrCallback ocrCallback;
    /**
     * Optional. It is told the new kind after the model has been updated.
     */
    private IdentityTypeListener identityTypeListener;

    @Override
    protected int getLayoutId3() {
        return R.layout.item_identity_info_list_edit;
    }

    /**
     * Besides the icon, this marks the invalid fields while editing. Kind "C" checks only the
     * number and type layouts.
     */
    private void refreshStatusIcon(RecyclerHolder holder, PassengerModel.IdentityInfosBean data) {
        boolean showWarning;
        if (editing) {
            // isIdentityIncomplete returns true when the required fields are filled, so it is
            // inverted to get the warning.
            boolean complete = isIdentityIncomplete(data);
            showWarning = !complete;
            if (!complete) {
                IDNumberLayout idNumberLayout = (IDNumberLayout) holder.getView(R.id.vei_identity_code);
                IDTypeLayout idTypeLayout = (IDTypeLayout) holder.getView(R.id.itl_identity_type);
                NationLayout nationLayout = (NationLayout) holder.getView(R.id.itl_nation);
                DateLayout dateLayout = (DateLayout) holder.getView(R.id.itl_identity_date);
                if (StringUtils.contentEquals2(data.getIdentityKind(), "C")) {
                    ViewTags.showInvalidErrors(idNumberLayout, idTypeLayout);
                } else {
                    // Because && short-circuits, the nation check runs only when showInvalidErrors
                    // returns true, and the date check only when both earlier calls return true.
                    if (ViewTags.showInvalidErrors(idNumberLayout, idTypeLayout) && ViewTags.validateAllShowingErrors(nationLayout)) {
                        ViewTags.validateAllShowingErrors(dateLayout);
                    }
                }
            }
        } else {
            // Outside editing, the row always shows the check icon, however incomplete it is.
            showWarning = false;
        }
        if (showWarning) {
            holder.setBackgroundResource2(R.id.cl_check, R.drawable.ic_warning_blue);
            holder.getView(R.id.iv_warning).setVisibility(View.VISIBLE);
        } else {
            holder.setBackgroundResource2(R.id.cl_check, R.drawable.ic_check_blue);
            holder.getView(R.id.iv_warning).setVisibility(View.GONE);
        }
    }

    private void onIdentityNoChanged(PassengerModel.IdentityInfosBean data, IDNumberLayout idNumberLayout, RecyclerHolder holder, String str) {
        // The number is read back from the layout rather than from the listener's argument.
        data.setIdentityNo(idNumberLayout.getInputText().toString());
        refreshStatusIcon(holder, data);
    }

    private void onOcrResult(IDNumberLayout idNumberLayout, DateLayout dateLayout, PassengerModel.IdentityInfosBean data, OcrModel model) {
        // Only ID type "P" takes the expiry date from OCR. Other types pass the result on without
        // touching the date.
        if (Objects.equals(idNumberLayout.getIDType(), "P")) {
            dateLayout.setContentText(model.getExpiryDate());
            dateLayout.setSelectValidity(false);
            // The date is read back from the layout after it has been set, so the model stores
            // whatever form the layout produces.
            data.setIdentityValidDate(dateLayout.getDate());
            data.setValidityType(String.valueOf(dateLayout.getValidityType()));
        }

        // The callback runs after the model update, so the caller sees the filled date.
        if (ocrCallback != null) {
            ocrCallback.onOcrResult(model);
        }
    }

    private void onValidDateChanged(PassengerModel.IdentityInfosBean data, DateLayout dateLayout, RecyclerHolder holder, String str) {
        // Manual edits store getDate2099() together with the validity type as a string.
        data.setIdentityValidDate(dateLayout.getDate2099());
        data.setValidityType(String.valueOf(dateLayout.getValidityType()));
        refreshStatusIcon(holder, data);
    }

    private void onNationChanged(PassengerModel.IdentityInfosBean data, NationLayout nationLayout, RecyclerHolder holder, String str) {
        // Both the id and the display name are saved, so the model holds what the picker shows.
        data.setPassportCountry(nationLayout.getNationalityId());
        data.setPassportCountryName(nationLayout.getContentTextString());
        refreshStatusIcon(holder, data);
    }

    /**
     * Switching kinds changes which fields apply and so which fields the status check requires.
     */
    private void onIdentityTypeChanged(PassengerModel.IdentityInfosBean data, IDTypeLayout idTypeLayout, NationLayout nationLayout, DateLayout dateLayout, RecyclerHolder holder, String str) {
        data.setIdentityKind(idTypeLayout.getCredentialId());
        data.setIdentityName(str);
        // The listener is notified before the row's field visibility is updated.
        if (identityTypeListener != null) {
            identityTypeListener.onIdentityTypeChanged(idTypeLayout.getCredentialId());
        }
        if (StringUtils.contentEquals2(data.getIdentityKind(), "C")) {
            // Switching to "C" clears the nationality and the date in the layouts and hides them.
            nationLayout.setNationalityId("");
            dateLayout.setValidityWithText(DateLayout.TYPE_SELECT_DATE, "");
            holder.setVisibility3(R.id.itl_nation, View.GONE);
            holder.setVisibility3(R.id.itl_identity_date, View.GONE);
        } else {
            holder.setVisibility3(R.id.itl_nation, View.VISIBLE);
            holder.setVisibility3(R.id.itl_identity_date, View.VISIBLE);
            // Kind "P" turns off the date picker's validity selection, and every other non-"C"
            // kind turns it on.
            dateLayout.setSelectValidity(!StringUtils.contentEquals2(data.getIdentityKind(), "P"));
        }
        refreshStatusIcon(holder, data);
    }

    /**
     * Kinds already held by the other rows, compared by reference, are excluded from the picker,
     * so one kind cannot appear twice in the list.
     */
    private void onIdentityTypeClick(PassengerModel.IdentityInfosBean data, IDTypeLayout idTypeLayout, View v) {
        List<String> blackList = new ArrayList<>();
        for (PassengerModel.IdentityInfosBean bean : getData()) {
            if (bean == data) {
                continue;
            }
            blackList.add(bean.getIdentityKind());
        }
        idTypeLayout.setBlacklist(blackList);
        idTypeLayout.showSelector();
    }

    public void setIdentityTypeListener(IdentityTypeListener identityTypeListener) {
        this.identityTypeListener = identityTypeListener;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    /**
     * Binds a row, reassigning every listener so that a recycled row writes only into the item now
     * bound to it.
     */
    @Override
    protected void convertItem(RecyclerHolder holder, PassengerModel.IdentityInfosBean data, int position) {
        IDNumberLayout idNumberLayout = (IDNumberLayout) holder.getView(R.id.vei_identity_code);
        IDTypeLayout idTypeLayout = (IDTypeLayout) holder.getView(R.id.itl_identity_type);
        NationLayout nationLayout = (NationLayout) holder.getView(R.id.itl_nation);
        DateLayout dateLayout = (DateLayout) holder.getView(R.id.itl_identity_date);
        nationLayout.setErrorMsg(holder.getString5(R.string.passport_issued_country));
        dateLayout.setErrorMsg(holder.getString5(R.string.unregistered_identity_dateilde));
        // The row at layout position 0 never shows a delete button, so the first identity cannot
        // be removed from the row.
        if (holder.getLayoutPosition() == 0) {
            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        }
        // The number layout is given the kind before its text is set.
        idNumberLayout.setIDType(data.getIdentityKind());
        idNumberLayout.setAirEditTextListener(str -> onIdentityNoChanged(data, idNumberLayout, holder, str));
        idNumberLayout.setOcrListener(model -> onOcrResult(idNumberLayout, dateLayout, data, model));
        idNumberLayout.setInputText(data.getIdentityNo());

        // Same visibility rule as onIdentityTypeChanged, applied from the stored kind at bind
        // time.
        if (StringUtils.contentEquals2(data.getIdentityKind(), "C")) {
            holder.setVisibility3(R.id.itl_nation, View.GONE);
            holder.setVisibility3(R.id.itl_identity_date, View.GONE);
        } else {
            holder.setVisibility3(R.id.itl_nation, View.VISIBLE);
            holder.setVisibility3(R.id.itl_identity_date, View.VISIBLE);
            dateLayout.setSelectValidity(!StringUtils.contentEquals2(data.getIdentityKind(), "P"));
        }
        // Applied after the visibility choice. For kind "C" it fills a hidden field.
        dateLayout.setValidityWithText(data.getValidityType(), data.getIdentityValidDate());
        dateLayout.setAirEditTextListener(str -> onValidDateChanged(data, dateLayout, holder, str));

        nationLayout.setNationalityId(data.getPassportCountry());
        nationLayout.setAirEditTextListener(str -> onNationChanged(data, nationLayout, holder, str));
        idTypeLayout.setCredentialId(data.getIdentityKind());
        // The picker's use flag is "NC".
        idTypeLayout.setUseFlag("NC");
        // Links the type picker to this row's number layout.
        idTypeLayout.setIDNumberLayout(idNumberLayout);
        idTypeLayout.setContentText(data.getIdentityName());
        idTypeLayout.setAirEditTextListener(str -> onIdentityTypeChanged(data, idTypeLayout, nationLayout, dateLayout, holder, str));
        idTypeLayout.setOnClickListener(v -> onIdentityTypeClick(data, idTypeLayout, v));

        bindViewClick(holder, holder.getView(R.id.iv_delete), data, position);

        // Runs last, after every field has been filled from the model.
        refreshStatusIcon(holder, data);
    }

    /**
     * Returns {blocking, warning} for adding the country id argNewId, given the current
     * identities. Each entry is true when any identity meets that test. An empty list or an empty
     * or null argNewId returns {true, true}. Examples: kinds ["C"] with a non-China-region id give
     * {true, false}, kinds ["MP"] with a China-region id give {true, false}, and kinds ["P"] with
     * a non-China-region id give {false, true}.
     */
    public boolean[] findConflicts(List<PassengerModel.IdentityInfosBean> identityInfos, String argNewId) {
        boolean[] result = {false, false};
        if (ListUtils.isEmpty(identityInfos) || StringUtils.isEmptyOrNull(argNewId)) {
            return new boolean[]{true, true};
        }
        // The loop does not stop at the first match, so both flags are checked against every
        // identity.
        for (PassengerModel.IdentityInfosBean infosBean : identityInfos) {
            if (isBlockingKind(infosBean.getIdentityKind(), argNewId)) {
                result[0] = true;
            }
            if (isWarningKind(infosBean.getIdentityKind(), argNewId)) {
                result[1] = true;
            }
        }
        return result;
    }

    /**
     * Kind "C" blocks for any argNewId. When NationLayout.isChinaRegion(argNewId) holds, the kinds
     * TID, RP, S, MP and MHI also block. Every other combination does not block.
     */
    public boolean isBlockingKind(String kind, String argNewId) {
        if (StringUtils.contentEquals2(kind, "C")) {
            return true;
        } else if (NationLayout.isChinaRegion(argNewId)) {
            return StringUtils.equalsAny(kind, "TID", "RP", "S", "MP", "MHI");
        }
        return false;
    }

    /**
     * Kind "C" never warns. For a China-region argNewId, every kind except MP and MHI warns. For
     * any other argNewId, every kind warns, including null.
     */
    public boolean isWarningKind(String kind, String argNewId) {
        if (StringUtils.contentEquals2(kind, "C")) {
            return false;
        } else if (NationLayout.isChinaRegion(argNewId)) {
            return !StringUtils.equalsAny(kind, "MP", "MHI");
        }
        return true;
    }

    // true when the fields required for the identity kind are filled and valid
    public boolean isIdentityIncomplete(PassengerModel.IdentityInfosBean data) {
        // Returns true when the kind's required fields are present and valid, so a true result
        // means complete.
        boolean complete;
        if (StringUtils.contentEquals2(data.getIdentityKind(), "C")) {
            // For "C", only the kind and the number are required, and the number must pass
            // ValidationUtils.isIdCard.
            complete = !StringUtils.hasEmpty(data.getIdentityKind(), data.getIdentityNo()) && ValidationUtils.isIdCard(data.getIdentityNo());
        } else if (StringUtils.contentEquals2(data.getIdentityKind(), "PRD")) {
            // "PRD" needs the same four fields as the other kinds, and its number must also pass
            // Validator.isPersonalId.
            complete = !StringUtils.hasEmpty(data.getIdentityKind(), data.getIdentityNo(), data.getPassportCountry(), data.getIdentityValidDate()) && Validator.isPersonalId(data.getIdentityNo());
        } else {
            // Any other kind needs only the four fields to be non-empty, with no check on the
            // number's format.
            complete = !StringUtils.hasEmpty(data.getIdentityKind(), data.getIdentityNo(), data.getPassportCountry(), data.getIdentityValidDate());
        }
        return complete;
    }

    /**
     * The callback is read each time an OCR result arrives, so it can be set at any point.
     */
    public void setOcrCallback(OcrCallback ocrCallback) {
        this.ocrCallback = ocrCallback;
    }

    /**
     * Implemented by the caller to react when a row's identity kind changes through the picker.
     */
    public interface IdentityTypeListener {
        void onIdentityTypeChanged(String kind);
    }
}
