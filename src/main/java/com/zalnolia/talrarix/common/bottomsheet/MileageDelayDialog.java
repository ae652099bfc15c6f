/*
 * Lists mileage extension rules in a titled bottom sheet, using a RecyclerView under a header row
 * built from string resources. The constructor copies the caller's rules into its own list.
 * prepareContent adds a custom divider, inserts the header at index 0 and hands the list to
 * MileageDelayRulesAdapter. The close icon dismisses the sheet.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.bottomsheet.adapter.MileageDelayRulesAdapter;
import com.zalnolia.talrarix.model.ExtRuleListModel;

import java.util.ArrayList;
import java.util.List;

public class MileageDelayDialog extends BaseBottomSheet {
    @BindView(R.id.recycler_menu)
    RecyclerView recycler_menu;

    /**
     * The sheet's own list, so inserting the header never changes the caller's list.
     */
    private List<ExtRuleListModel> rules = new ArrayList<>();

    @Override
    protected int getTitleResId() {
        return R.string.mil_delay_description_title;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.milagedelay_dialog;
    }

    public MileageDelayDialog(@NonNull AppCompatActivity activity, List<ExtRuleListModel> rules) {
        super(activity);
        // addAll copies the elements, and a null rules argument throws NullPointerException.
        this.rules.addAll(rules);
    }

    @Override
    protected void prepareContent() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable with the app's custom line.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.line_custom_dialog));
        recycler_menu.addItemDecoration(dividerItemDecoration);
        // The header is the same model type as the rules so that it fits the adapter's list; its
        // fields hold column headings instead of rule values.
        ExtRuleListModel extRuleListModel = new ExtRuleListModel();
        extRuleListModel.setExtensionPercent(activity.getString(R.string.mil_delay_description_rightplacehead));
        extRuleListModel.setExtensionValidity(activity.getString(R.string.mil_delay_description_rulesplacehead));
        extRuleListModel.setMemberTierDEsc(activity.getString(R.string.level_title));
        // Index 0 puts the header above every rule.
        rules.add(0, extRuleListModel);
        recycler_menu.setAdapter(new MileageDelayRulesAdapter(rules));
    }

    @OnClick({R.id.iv_close})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
