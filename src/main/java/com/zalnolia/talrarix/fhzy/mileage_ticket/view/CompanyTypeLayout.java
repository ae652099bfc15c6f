/*
 * A title-and-content row for choosing a frequent-flyer airline. The constructor filters the
 * app-config companies down to CA, SC, ZH and NX once, and the click lambda keeps that list for
 * the life of the view. A click finds the index of the current ffCardType and opens
 * SelectorDialogFragment at that index. The pick comes back through applyCompany, which stores the
 * airline id and sets the shown content.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talrarix.base.model.common.CompanyModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.SelectorDialogFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

import java.util.ArrayList;
import java.util.List;

public class CompanyTypeLayout extends TitleContentLayout {

    private String ffCardType;

    public CompanyTypeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanyTypeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final ArrayList<CompanyModel> companies = new ArrayList<>();

        /* 添加航司信息 */
        List<CompanyModel> companyList = AppConfigHolder.getAppConfig().getCompanies();
        for (CompanyModel model : companyList) {
            if ("CA".equals(model.companyId) || "SC".equals(model.companyId)
                    || "ZH".equals(model.companyId) || "NX".equals(model.companyId)) companies.add(model);
        }
        setOnClickListener(view -> showCompanyDialog(companies, view));
    }

    private void showCompanyDialog(ArrayList<CompanyModel> companies, View view) {
        // Stays -1 when ffCardType matches no entry, for example before any choice.
        int selectIndex = -1;
        for (int i = 0; i < companies.size(); i++) {
            final CompanyModel model = companies.get(i);
            if (StringUtils.contentEquals2(ffCardType, model.companyId)) {
                selectIndex = i;
                break;
            }
        }
        SelectorDialogFragment.showWithPosition(getAirActivity(), getContext().getString(R.string.common_0166), companies, selectIndex, this::applyCompany);
    }

    /**
     * setFFCardType first writes the config company name, then the model's own content replaces
     * it; the index argument is unused.
     */
    private void applyCompany(CompanyModel model, int ignored) {
        setFFCardType(model.companyId);
        setContentText(model.getContent());
    }

    public String getFfCardType() {
        return ffCardType;
    }

    /**
     * Presets the id, and the content shows the name that the app config gives for it.
     */
    public void setFFCardType(String ffCardType) {
        this.ffCardType = ffCardType;
        final String companyName = AppConfigHolder.getAppConfig().getCompanyName(ffCardType);
        setContentText(companyName);
    }
}
