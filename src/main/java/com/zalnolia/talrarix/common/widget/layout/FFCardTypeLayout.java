/*
 * A selector row for a frequent flyer program. The constructor copies from the app config every
 * company that has a program, except "LY" and "KY"; a click drops blacklisted companies, looks for
 * the entry whose companyId equals ffCardType and opens a selector dialog at that position.
 * Picking an entry stores its companyId in ffCardType and shows its program name.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talrarix.base.model.common.CompanyModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.SelectorDialogFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.ArrayList;

public class FFCardTypeLayout extends TitleContentLayout {

    /**
     * Filled once in the constructor; stays empty in the layout editor preview, where the
     * constructor returns early.
     */
    private final ArrayList<CompanyModel> companies = new ArrayList<>();
    private String ffCardType;
    private String alertTitle = "";
    /**
     * companyIds left out of the dialog; null or empty shows every entry of companies.
     */
    private ArrayList<String> blacklist;

    public FFCardTypeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FFCardTypeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) return;
        // 只保留有常旅客计划的航司，排除 LY 和 KY
        for (CompanyModel company : AppConfigHolder.getAppConfig().getCompanies()) {
            if (!StringUtils.isEmptyOrNull(company.frequentFlyerProgram) && !StringUtils.contentEquals2(company.companyId, "LY") &&
                    !StringUtils.contentEquals2(company.companyId, "KY")) {
                companies.add(company);
            }
        }

        setOnClickListener(this::onClickCard);
    }

    private void onClickCard(View view) {
        showCardTypeDialog();
    }

    private void onCompanySelected(CompanyModel select, int index) {
        // setFFCardType already sets the text from the config lookup; the next line then replaces
        // it with the selected entry's own program name.
        setFFCardType(select.companyId);
        setContentText(select.frequentFlyerProgram);
    }

    public void showCardTypeDialog() {
        ArrayList<CompanyModel> list = new ArrayList<>();
        if (blacklist != null && blacklist.size() > 0) {
            for (int i = 0; i < companies.size(); i++) {
                if (!blacklist.contains(companies.get(i).companyId)) {
                    list.add(companies.get(i));
                }
            }
        } else {
            list.addAll(companies);
        }
        // Stays -1 when ffCardType is null, unknown or blacklisted, and -1 is then passed to the
        // dialog as the position.
        int index = -1;

        for (int i = 0; i < list.size(); i++) {
            if (StringUtils.contentEquals2(list.get(i).companyId, ffCardType)) {
                index = i;
                break;
            }
        }
        // The default title is read once and kept in alertTitle, so later calls reuse it.
        if (TextHelper.isBlankOrNull(alertTitle)) {
            alertTitle = getContext().getString(R.string.li_frequency_card_type);
        }
        SelectorDialogFragment.showWithPosition(getAirActivity(), alertTitle, list, index, this::onCompanySelected);
    }

    public String getFfCardType() {
        return ffCardType;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public void setBlacklist(ArrayList<String> blacklist) {
        this.blacklist = blacklist;
    }

    public void setFFCardType(String ffCardType) {
        this.ffCardType = ffCardType;
        setContentText(AppConfigHolder.getAppConfig().getFrequentFlyerProgram(ffCardType));
    }

}
