/*
 * Shows the chosen airline as a code-and-name line and lets the user pick another from a dialog.
 * The selection lives in text_content: its text is the display name and its tag is the airline
 * code. The list starts as the airlines filtered from app config in initView, and attach can
 * replace it. A click opens DialogCommonFragment with this view as callback, and onSelected routes
 * the pick through setSelectedCompany, which also notifies the activity's listener.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.model.common.CompanyModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogCommonFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.model.ticket_book.CommonSelectModel;

import listener.AirEditTextListener;

import java.util.ArrayList;
import java.util.List;

public class AirCompanyTextview extends ConstraintLayout implements DialogCommonFragment.CommonSelectCallback {
    @BindView(R.id.text_content)
    TextView text_content;
    private int currentPosition = 0;
    private AirEditTextListener listener;
    private final List<CommonSelectModel> companies = new ArrayList<>();
    private AppCompatActivity activity;

    /**
     * Only this constructor inflates the layout and fills the first list from app config.
     */
    public AirCompanyTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AirCompanyTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The activity must implement AirEditTextListener or the cast throws ClassCastException; the
     * given list then replaces the one built in initView.
     */
    public void attach(AppCompatActivity activity, List<CommonSelectModel> companies) {
        this.listener = (AirEditTextListener) activity;
        this.activity = activity;
        setCompanies(companies);
    }

    @Override
    public void onSelected(CommonSelectModel selected) {
        setSelectedCompany(selected);
    }

    /* ============================ 公共方法 ============================ */
    public String getCompanyId() {
        return (String) text_content.getTag();
    }

    public String getContentText() {
        return text_content.getText().toString();
    }

    @OnClick
    public void onClick() {
        AnalyticsUtils.trackEventAsync("HY140");
        ViewUtils.hideKeyboard(activity);
        // Stamps the current entry with its own index before the dialog opens, so the list given
        // to the dialog carries the current choice; the bounds check skips this on an empty list.
        if (currentPosition >= 0 && currentPosition < companies.size()) companies.get(currentPosition).selectPosition = currentPosition;
        DialogCommonFragment.showCommonDialog(activity, companies, getContext().getString(R.string.common_0166), AirCompanyTextview.this);
    }

    /**
     * When ListUtils reports the list empty, the companies are cleared and the shown text stays as
     * it was. Otherwise each name gets its code prefixed in place, e.g. code CA and name Name
     * become "CA Name", and the first entry is selected.
     */
    public void setCompanies(List<CommonSelectModel> list) {
        companies.clear();
        if (ListUtils.isNotEmpty(list)) {
            currentPosition = 0;
            for (CommonSelectModel model : list) {
                model.name = model.code + " " + model.name;
            }
            companies.addAll(list);
            setSelectedCompany(list.get(0));
        }
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_air_company_textview, this);
        ButterKnife.bind(this, this);

        /* 添加航司信息 */
        List<CompanyModel> companyList = AppConfigHolder.getAppConfig().getCompanies();
        // Keeps only entries whose companyId is CA, SC, ZH or NX, labelled as code, space, name.
        for (CompanyModel model : companyList) {
            if ("CA".equals(model.companyId) || "SC".equals(model.companyId)
                    || "ZH".equals(model.companyId) || "NX".equals(model.companyId))
                companies.add(new CommonSelectModel(model.companyId + " " + model.companyName, model.companyId));
        }
        text_content.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.comp_icon_arrow, 0);
    }

    /**
     * currentPosition comes from the model's selectPosition, not from its place in the list; the
     * listener is passed an empty tag.
     */
    public void setSelectedCompany(CommonSelectModel model) {
        currentPosition = model.selectPosition;
        text_content.setText(model.name);
        text_content.setTag(model.code);
        if (listener != null) listener.onContentChanged("");
    }
}
