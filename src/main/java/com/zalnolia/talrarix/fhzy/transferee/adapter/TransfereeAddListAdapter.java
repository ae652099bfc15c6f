/*
 * Binds each TransfereeAddModel in the list to an editable card of nationality, Chinese and pinyin
 * names, credential, birthday, gender, phone and member card fields, and writes every edit back
 * into the model. Each field listener stores its value and then runs one shared verification
 * action. That action recomputes the model's hasText and verified flags from the layouts and then
 * runs the optional callback set through setCallback. The model's canVerify flag is off while
 * convertItem fills a possibly recycled row, and it is switched on again at the end, when
 * verification runs once. Owners read the results through allFilled and validateAndScroll;
 * validateAndScroll marks and expands invalid cards and rebinds them.
 */
package com.zalnolia.talrarix.fhzy.transferee.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.layout.BirthdayLayout;
import com.zalnolia.talrarix.common.widget.layout.ChineseLayout;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;
import com.zalnolia.talrarix.common.widget.layout.EnglishLayout;
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.IDTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.MemberCardLayout;
import com.zalnolia.talrarix.common.widget.layout.NationLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.TransfereeAddModel;

import java.util.Objects;

import app.service.Action;

public class TransfereeAddListAdapter extends CommonAdapter<TransfereeAddModel> {
    /**
     * Optional owner hook run after every verification pass in verifyFields; it may be null, so it
     * is checked before each call.
     */
    private Action callback;

    /**
     * Removes the model from the backing list and rebinds every row, so positions and the
     * delete-button visibility (hidden when one item remains) are recomputed.
     */
    private void removeModel(TransfereeAddModel model, AlertDialog dialog) {
        getData().remove(model);
        notifyDataSetChanged();
    }

    /**
     * The item is removed only from the dialog's confirm action, never directly from the click.
     */
    private void confirmDelete(RecyclerHolder holder, TransfereeAddModel model, View v) {
        DialogUtils.showOkDialog(holder.getActivity(), holder.getString(R.string.text_confirm_remove_transferee),
                dialog -> removeModel(model, dialog));
    }

    /**
     * The stored gender is read back from the layout's own getter; the listener text is not used.
     */
    private static void bindGender(TransfereeAddModel model, GenderLayout genderLayout, Action callback, String s) {
        model.setGender(genderLayout.getGender());
        callback.run();
    }

    /**
     * All three phone parts are re-read from the layout on any change, so area code, number and
     * area-code country are always written to the model together.
     */
    private static void bindPhone(TransfereeAddModel model, PhoneLayout phoneLayout, Action callback, String s) {
        model.setAreaCode(phoneLayout.getAreaCode());
        model.setPhone(phoneLayout.getPhoneNumber());
        model.setAreaCodeCountry(phoneLayout.getAreaCodeCountry());
        callback.run();
    }

    private static void bindMainCardNo(TransfereeAddModel model, Action callback, String s) {
        model.setMainCardNo(s);
        callback.run();
    }

    /**
     * Keeps the surname pinyin field in step with the Chinese surname: blank input (per
     * TextHelper.isBlankOrNull) clears it, and anything else is converted with ViewUtils.toPinyin.
     * The model keeps the raw listener text as the Chinese surname.
     */
    private static void bindCnLastName(ChineseLayout cnLastnameLayout, EnglishLayout cnFirstnamePinyinLayout, EnglishLayout cnLastnamePinyinLayout, TransfereeAddModel model, Action callback, String s) {
        if (TextHelper.isBlankOrNull(cnLastnameLayout.getInputText().toString())) {
            cnLastnamePinyinLayout.setInputText("");
        } else {
            cnLastnamePinyinLayout.setInputText(ViewUtils.toPinyin(cnLastnameLayout.getInputText().toString()));
        }
        model.setCnLastName(s);
        callback.run();
    }

    /**
     * Same pattern as bindCnLastName, for the given name: the pinyin field is cleared or
     * regenerated from the Chinese text before the model is updated and verification runs.
     */
    private static void bindCnFirstName(ChineseLayout cnFirstnameLayout, EnglishLayout cnFirstnamePinyinLayout, TransfereeAddModel model, Action callback, String s) {
        if (TextHelper.isBlankOrNull(cnFirstnameLayout.getInputText().toString())) {
            cnFirstnamePinyinLayout.setInputText("");
        } else {
            cnFirstnamePinyinLayout.setInputText(ViewUtils.toPinyin(cnFirstnameLayout.getInputText().toString()));
        }
        model.setCnFirstName(s);
        callback.run();
    }

    /**
     * Shows the passport-country and validity fields only for non-Chinese credentials, because
     * verifyFields checks those two fields only in that case. Validity selection is enabled for
     * every id except "P"; for example, picking "P" calls setSelectValidity(false).
     */
    private static void bindCertificateKind(TransfereeAddModel model, IDTypeLayout idTypeLayout, NationLayout dPassportCountryLayout, DateLayout validityDateLayout, Action callback, String s) {
        model.setCertificateKind(idTypeLayout.getCredentialId());
        if (idTypeLayout.isChineseCredential()) {
            dPassportCountryLayout.setVisibility(View.GONE);
            validityDateLayout.setVisibility(View.GONE);
        } else {
            dPassportCountryLayout.setVisibility(View.VISIBLE);
            validityDateLayout.setVisibility(View.VISIBLE);
        }
        validityDateLayout.setSelectValidity(!Objects.equals(idTypeLayout.getCredentialId(), "P"));
        callback.run();
    }

    /**
     * Renders one card's fold state: the toggle text and arrow icon, and the visibility of the
     * detail fields. Nationality and name fields are not touched, so they stay visible when
     * folded. Passport country and validity need both spread and a non-Chinese credential: a
     * folded card hides them even for a non-Chinese credential, and a spread card with a Chinese
     * credential hides them too.
     */
    private static void applySpreadState(TransfereeAddModel model,
                                         TextView tvSpread,
                                         IDTypeLayout dIdTypeLayout,
                                         IDNumberLayout dIdNumberLayout,
                                         NationLayout dPassportCountryLayout,
                                         DateLayout validityDateLayout,
                                         BirthdayLayout dBirthdayLayout,
                                         GenderLayout dGenderLayout,
                                         PhoneLayout dPhoneLayout,
                                         MemberCardLayout dMemberNoLayout) {
        if (model.isSpread()) {
            tvSpread.setText(R.string.text_fold_transferee);
            tvSpread.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_spread, 0);
        } else {
            tvSpread.setText(R.string.text_spread_transferee);
            tvSpread.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_unspread, 0);
        }
        dIdTypeLayout.setVisibility(model.isSpread() ? View.VISIBLE : View.GONE);
        dIdNumberLayout.setVisibility(model.isSpread() ? View.VISIBLE : View.GONE);
        dPassportCountryLayout.setVisibility(!dIdTypeLayout.isChineseCredential() && model.isSpread() ? View.VISIBLE : View.GONE);
        validityDateLayout.setVisibility(!dIdTypeLayout.isChineseCredential() && model.isSpread() ? View.VISIBLE : View.GONE);
        dBirthdayLayout.setVisibility(model.isSpread() ? View.VISIBLE : View.GONE);
        dGenderLayout.setVisibility(model.isSpread() ? View.VISIBLE : View.GONE);
        dPhoneLayout.setVisibility(model.isSpread() ? View.VISIBLE : View.GONE);
        dMemberNoLayout.setVisibility(model.isSpread() ? View.VISIBLE : View.GONE);
    }

    /**
     * The flag is flipped before spreadAction runs so that the new state is rendered. The state
     * lives in the model, so it survives view recycling.
     */
    private static void toggleSpread(TransfereeAddModel model, Action spreadAction, View v) {
        model.setSpread(!model.isSpread());
        spreadAction.run();
    }

    /**
     * Computes two flags from the current layouts. hasText comes from ViewTags.allValid over the
     * required set. verified comes from ViewTags.validateAll with the model's showError flag, and
     * nationality always goes through validateAllShowingErrors. Chinese nationality adds both
     * Chinese name fields to the two pinyin fields, and a non-Chinese credential adds passport
     * country and validity to id type, number, birthday, gender and phone.
     */
    private void verifyFields(TransfereeAddModel model, NationLayout nationLayout, ChineseLayout chineseLayout, ChineseLayout cnFirstnameLayout, EnglishLayout cnLastnamePinyinLayout, EnglishLayout cnFirstnamePinyinLayout, IDTypeLayout idTypeLayout, IDNumberLayout idNumberLayout, BirthdayLayout birthdayLayout, GenderLayout genderLayout, PhoneLayout phoneLayout, NationLayout passportCountryLayout, DateLayout validityDateLayout) {
        // canVerify is false while convertItem is still writing model values into the views, so a
        // half-loaded row is not judged.
        if (model.isCanVerify()) {
            boolean other = ViewTags.allValid(nationLayout);
            boolean otherVisible = ViewTags.validateAllShowingErrors(nationLayout);
            boolean isLocalPersonnel;
            // Chinese nationality: all four name fields count toward both flags.
            if (nationLayout.isChineseNationality()) {
                isLocalPersonnel = other && ViewTags.allValid(chineseLayout, cnFirstnameLayout, cnLastnamePinyinLayout, cnFirstnamePinyinLayout);
                otherVisible = otherVisible && ViewTags.validateAll(model.isShowError(), chineseLayout, cnFirstnameLayout, cnLastnamePinyinLayout, cnFirstnamePinyinLayout);
            } else {
                //非中国国籍时清空中文姓名输入
                chineseLayout.clearInput();
                cnFirstnameLayout.clearInput();
                isLocalPersonnel = other && ViewTags.allValid(cnLastnamePinyinLayout, cnFirstnamePinyinLayout);
                otherVisible = otherVisible && ViewTags.validateAll(model.isShowError(), cnLastnamePinyinLayout, cnFirstnamePinyinLayout);
            }
            boolean localResInfoAllValid;
            // Each result is chained with && into the next, so a failure at any step leaves the
            // flag false. Because && short-circuits, once an earlier check fails, the credential
            // layouts are not validated at all in this pass.
            if (idTypeLayout.isChineseCredential()) {
                localResInfoAllValid = isLocalPersonnel && ViewTags.allValid(idTypeLayout, idNumberLayout, birthdayLayout, genderLayout, phoneLayout);
                isLocalPersonnel = otherVisible && ViewTags.validateAll(model.isShowError(), idTypeLayout, idNumberLayout, birthdayLayout, genderLayout, phoneLayout);
            } else {
                localResInfoAllValid = isLocalPersonnel && ViewTags.allValid(idTypeLayout, idNumberLayout, passportCountryLayout, validityDateLayout, birthdayLayout, genderLayout, phoneLayout);
                isLocalPersonnel = otherVisible && ViewTags.validateAll(model.isShowError(), idTypeLayout, idNumberLayout, passportCountryLayout, validityDateLayout, birthdayLayout, genderLayout, phoneLayout);
            }
            // hasText is what allFilled reads; verified is what validateAndScroll reads.
            model.setHasText(localResInfoAllValid);
            model.setVerified(isLocalPersonnel);
            if (!isLocalPersonnel) {
                model.isShowError();
            }

            // Runs only after both flags are stored, so the owner sees the values from this pass.
            if (callback != null) {
                callback.run();
            }
        }
    }

    /**
     * Marks both Chinese name fields required only for Chinese nationality, matching the name set
     * that verifyFields checks; convertItem applies the same rule on bind.
     */
    private static void bindNationality(TransfereeAddModel model, NationLayout nationLayout, ChineseLayout chineseLayout, ChineseLayout cnFirstnameLayout, Action callback, String s) {
        model.setNationality(nationLayout.getNationalityId());

        boolean isLocalPersonnel = nationLayout.isChineseNationality();

        if (isLocalPersonnel) {
            chineseLayout.setRequired(true);
            cnFirstnameLayout.setRequired(true);
        } else {
            chineseLayout.setRequired(false);
            cnFirstnameLayout.setRequired(false);
        }

        callback.run();
    }

    private static void bindLastName(TransfereeAddModel model, Action callback, String s) {
        model.setLastName(s);
        callback.run();
    }

    private static void bindFirstName(TransfereeAddModel model, Action callback, String s) {
        model.setFirstName(s);
        callback.run();
    }

    private static void bindCertificateNo(TransfereeAddModel model, Action callback, String s) {
        model.setCertificateNo(s);
        callback.run();
    }

    /**
     * Passport country is read back from the layout as an id rather than taken from the listener
     * text.
     */
    private static void bindPassportCountry(TransfereeAddModel model, NationLayout dPassportCountryLayout, Action callback, String s) {
        model.setPassportCountry(dPassportCountryLayout.getNationalityId());
        callback.run();
    }

    /**
     * Validity type and date are both re-read from the layout, so a change to either updates both
     * model fields.
     */
    private static void bindValidity(TransfereeAddModel model, DateLayout validityDateLayout, Action callback, String s) {
        model.setValidityType(validityDateLayout.getValidityTypeString());
        model.setIdentityValidDate(validityDateLayout.getDate());
        callback.run();
    }

    private static void bindBirthday(TransfereeAddModel model, Action callback, String s) {
        model.setBirthday(s);
        callback.run();
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_list_transferee_add_old;
    }

    /**
     * Binds one model to a possibly recycled row. The order matters: verification is disabled, old
     * listeners are removed, model values are written into the views, new listeners are attached,
     * the spread state is applied, and verification is enabled and run once.
     */
    @Override
    protected void convertItem(RecyclerHolder holder, TransfereeAddModel model, int position) {
        NationLayout nationLayout = holder.getView(R.id.nl_nationality);
        ChineseLayout chineseLayout = holder.getView(R.id.icl_cn_lastname);
        EnglishLayout cnLastnamePinyinLayout = holder.getView(R.id.iel_cn_lastname_pinyin);
        ChineseLayout cnFirstnameLayout = holder.getView(R.id.icl_cn_firstname);
        EnglishLayout cnFirstnamePinyinLayout = holder.getView(R.id.iel_cn_firstname_pinyin);
        IDTypeLayout dIdTypeLayout = holder.getView(R.id.itl_id_type);
        IDNumberLayout dIdNumberLayout = holder.getView(R.id.inl_id_number);
        NationLayout dPassportCountryLayout = holder.getView(R.id.nl_passport_country);
        DateLayout validityDateLayout = holder.getView(R.id.dl_passport_validity);
        BirthdayLayout dBirthdayLayout = holder.getView(R.id.bl_date_of_birth);
        GenderLayout dGenderLayout = holder.getView(R.id.gl_gender);
        PhoneLayout dPhoneLayout = holder.getView(R.id.pl_phone);
        MemberCardLayout dMemberNoLayout = holder.getView(R.id.mcl_member_card_no);
        TextView tvSpread = holder.getView(R.id.tv_more_info);
        LinearLayout llCard = holder.getView(R.id.ll_card);
        ImageView ivDelete = holder.getView(R.id.iv_delete);
        TextView tvClickError = holder.getView(R.id.tv_error_tip);


        // Hidden when the list has exactly one item, so the last card cannot be removed.
        ivDelete.setVisibility(getData().size() == 1 ? View.GONE : View.VISIBLE);
        ivDelete.setOnClickListener(v -> confirmDelete(holder, model, v));

        // Holds off verification until the last step of this method.
        model.setCanVerify(false);

        // Shared by every listener below; it captures this row's views and this model.
        Action onTextEntered = () -> verifyFields(model, nationLayout, chineseLayout, cnFirstnameLayout, cnLastnamePinyinLayout, cnFirstnamePinyinLayout, dIdTypeLayout, dIdNumberLayout, dBirthdayLayout, dGenderLayout, dPhoneLayout, dPassportCountryLayout, validityDateLayout);
        // 清理所有TextWatcher以防复用错乱
        nationLayout.setAirEditTextListener(null);
        // Without this, writing this model's values into a recycled row would fire listeners still
        // bound to the previous model and overwrite that model's fields.
        chineseLayout.setAirEditTextListener(null);
        cnLastnamePinyinLayout.setAirEditTextListener(null);
        cnFirstnameLayout.setAirEditTextListener(null);
        cnFirstnamePinyinLayout.setAirEditTextListener(null);
        dIdTypeLayout.setAirEditTextListener(null);
        dIdNumberLayout.setAirEditTextListener(null);
        dPassportCountryLayout.setAirEditTextListener(null);
        validityDateLayout.setAirEditTextListener(null);
        dBirthdayLayout.setAirEditTextListener(null);
        dGenderLayout.setAirEditTextListener(null);
        dPhoneLayout.setAirEditTextListener(null);
        dMemberNoLayout.setAirEditTextListener(null);

        dIdTypeLayout.setUseFlag("A");
        dIdTypeLayout.setIDNumberLayout(dIdNumberLayout);

        dPassportCountryLayout.setShowMode(2);

        nationLayout.setShowMode(2);
        // Nationality is set before the required flags below because they are derived from
        // isChineseNationality.
        nationLayout.setNationalityId(model.getNationality());

        if (nationLayout.isChineseNationality()) {
            chineseLayout.setRequired(true);
            cnFirstnameLayout.setRequired(true);
        } else {
            chineseLayout.setRequired(false);
            cnFirstnameLayout.setRequired(false);
        }

        chineseLayout.setInputText(model.getCnLastName());
        cnLastnamePinyinLayout.setInputText(model.getLastName());
        cnFirstnameLayout.setInputText(model.getCnFirstName());
        cnFirstnamePinyinLayout.setInputText(model.getFirstName());
        // The credential id must be set before the visibility check and setSelectValidity below,
        // which read it back from the layout.
        dIdTypeLayout.setCredentialId(model.getCertificateKind());

        if (dIdTypeLayout.isChineseCredential()) {
            dPassportCountryLayout.setVisibility(View.GONE);
            validityDateLayout.setVisibility(View.GONE);
        } else {
            dPassportCountryLayout.setVisibility(View.VISIBLE);
            validityDateLayout.setVisibility(View.VISIBLE);
        }

        validityDateLayout.setSelectValidity(!Objects.equals(dIdTypeLayout.getCredentialId(), "P"));

        dIdNumberLayout.setInputText(model.getCertificateNo());
        dPassportCountryLayout.setNationalityId(model.getPassportCountry());
        // Reset before this model's validity is applied, because the row may have been recycled
        // from another item.
        validityDateLayout.setContentText("");
        validityDateLayout.setValidityByName(model.getValidityType(), model.getIdentityValidDate());
        dBirthdayLayout.setContentText(model.getBirthday());
        dGenderLayout.setGender(model.getGender());
        dPhoneLayout.setAreaCode(model.getAreaCode());
        dPhoneLayout.setInputText(model.getPhone());
        dMemberNoLayout.setInputText(model.getMainCardNo());
        Action com = onTextEntered;
        nationLayout.setAirEditTextListener(charSequence -> bindNationality(model, nationLayout, chineseLayout, cnFirstnameLayout, com, charSequence));
        cnLastnamePinyinLayout.setAirEditTextListener(charSequence -> bindLastName(model, com, charSequence));
        cnFirstnamePinyinLayout.setAirEditTextListener(charSequence -> bindFirstName(model, com, charSequence));
        dIdNumberLayout.setAirEditTextListener(charSequence -> bindCertificateNo(model, com, charSequence));
        dPassportCountryLayout.setAirEditTextListener(charSequence -> bindPassportCountry(model, dPassportCountryLayout, com, charSequence));
        validityDateLayout.setAirEditTextListener(charSequence -> bindValidity(model, validityDateLayout, com, charSequence));
        dBirthdayLayout.setAirEditTextListener(charSequence -> bindBirthday(model, com, charSequence));
        dGenderLayout.setAirEditTextListener(charSequence -> bindGender(model, dGenderLayout, com, charSequence));
        dPhoneLayout.setAirEditTextListener(charSequence -> bindPhone(model, dPhoneLayout, com, charSequence));
        dMemberNoLayout.setAirEditTextListener(charSequence -> bindMainCardNo(model, com, charSequence));
        chineseLayout.setAirEditTextListener(charSequence -> bindCnLastName(chineseLayout, cnFirstnamePinyinLayout, cnLastnamePinyinLayout, model, com, charSequence));
        cnFirstnameLayout.setAirEditTextListener(charSequence -> bindCnFirstName(cnFirstnameLayout, cnFirstnamePinyinLayout, model, onTextEntered, charSequence));
        dIdTypeLayout.setAirEditTextListener(charSequence -> bindCertificateKind(model, dIdTypeLayout, dPassportCountryLayout, validityDateLayout, onTextEntered, charSequence));
        // Runs after the credential-based visibility above, so the fold rule overrides it on a
        // folded card.
        Action spreadAction = () -> applySpreadState(model, tvSpread, dIdTypeLayout, dIdNumberLayout, dPassportCountryLayout, validityDateLayout, dBirthdayLayout, dGenderLayout, dPhoneLayout, dMemberNoLayout);
        tvSpread.setOnClickListener(v -> toggleSpread(model, spreadAction, v));
        // 初始化展开/收起显示状态
        spreadAction.run();

        // Enabled only now and run once, so hasText and verified reflect the loaded values before
        // any edit and the owner callback fires.
        model.setCanVerify(true);
        onTextEntered.run();
    }

    /**
     * True only when every item has hasText set; an empty list returns true. It reads the flags
     * from the last verification pass rather than revalidating.
     */
    public boolean allFilled() {
        for (TransfereeAddModel transfereeModel : getData()) {
            if (!transfereeModel.isHasText()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Marks every unverified item to show errors and expand, then rebinds so convertItem reruns
     * verification with showError on. Example: with items 1 and 3 unverified, both are marked, the
     * list scrolls to position 1 and false is returned. When every item is verified, it returns
     * true without rebinding or scrolling.
     */
    public boolean validateAndScroll(RecyclerView rvGoodSelected) {
        int firstInvalidIndex = -1;
        for (TransfereeAddModel model : getData()) {
            if (!model.isVerified()) {
                model.setShowError(true);
                model.setSpread(true);
                if (firstInvalidIndex == -1) {
                    firstInvalidIndex = getData().indexOf(model);
                }
            }
        }
        if (firstInvalidIndex == -1) {
            return true;
        }

        notifyDataSetChanged();
        rvGoodSelected.smoothScrollToPosition(firstInvalidIndex);

        return false;
    }

    public void setCallback(Action callback) {
        this.callback = callback;
    }
}
