/*
 * Shows a list of airline companies in a bottom sheet and reports the one tapped. The constructor
 * stores the list and the preselected company id, and prepareContent builds a vertical list whose
 * adapter receives both. A tap updates the adapter's selection, passes the company at the
 * adapter's selected position to the listener and closes the sheet.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrarix.base.model.common.CompanyModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.bottomsheet.adapter.SelectAirLineAdapter;
import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.util.List;

public class SelectAirLineDialog extends BaseBottomSheet {

    @BindView(R.id.recycler_view_checkin_airline)
    public RecyclerView recycler_view_checkin_airline;
    private List<CompanyModel> companies;
    private SelectAirLineAdapter adapter;
    /**
     * Given to the adapter as the company id to mark as selected at first.
     */
    private String selectedCompanyId;
    private OnAirLineSelectedListener listener;

    public SelectAirLineDialog(@NonNull AppCompatActivity activity, String selected, List<CompanyModel> companies) {
        super(activity);
        selectedCompanyId = selected;
        this.companies = companies;
    }

    /**
     * The adapter parameter shadows the field, so the body reaches the field through this.adapter.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter gets both the company id, converted with StringUtils2.toSafeString, and the
        // row position.
        this.adapter.setSelection(StringUtils2.toSafeString(companies.get(position).companyId), position);
        // The company reported is read back through the adapter's selected position, not the
        // tapped position; -1 means no selection and skips the callback.
        if (listener != null && this.adapter.getSelectedPosition() != -1)
            listener.onAirLineSelected(companies.get(this.adapter.getSelectedPosition()));
        // The sheet closes on every tap, even when nothing is reported.
        dismiss();
    }

    @Override
    protected void prepareContent() {
        LinearLayoutManager llmSkinContent = new LinearLayoutManager(activity);
        llmSkinContent.setOrientation(OrientationHelper.VERTICAL);
        recycler_view_checkin_airline.setLayoutManager(llmSkinContent);
        adapter = new SelectAirLineAdapter(2131559504, companies, selectedCompanyId);
        recycler_view_checkin_airline.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public SelectAirLineDialog setOnAirLineSelectedListener(OnAirLineSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return 2131559069;
    }

    @Override
    protected int getTitleResId() {
        return 2131825722;
    }

    public interface OnAirLineSelectedListener {
        void onAirLineSelected(CompanyModel companyModel);
    }
}
