/*
 * Shows a list of text items in a bottom sheet with no title and reports the position of the
 * tapped item. prepareContent builds a vertical list with a custom drawable divider between rows.
 * Each tap passes the position to the listener and closes the sheet. A separate bound view closes
 * the sheet without reporting anything.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.bottomsheet.adapter.SelectMenuAdapter;

import java.util.List;

public class SelectMenuDialog extends BaseBottomSheet {
    @BindView(R.id.recycler_view_dialog_sheet)
    public RecyclerView recycler_view_dialog_sheet;
    /**
     * Callers get back a position in this list.
     */
    private List<String> items;
    private OnMenuItemSelectedListener listener;

    public SelectMenuDialog(@NonNull AppCompatActivity activity, List<String> items) {
        super(activity);
        this.items = items;
    }

    /**
     * The listener is optional; the sheet closes either way.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) listener.onMenuItemSelected(position);
        dismiss();
    }

    @Override
    protected void prepareContent() {
        LinearLayoutManager llmSkinContent = new LinearLayoutManager(activity);
        llmSkinContent.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view_dialog_sheet.setLayoutManager(llmSkinContent);

        BaseQuickAdapter adapter = new SelectMenuAdapter(2131559954, items);
        // The lambda parameter is named adapter1 because a local variable named adapter is already
        // in scope, and Java does not let a lambda parameter redeclare it.
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));

        // The divider's default drawable is replaced with a specific drawable, and the divider is
        // added before the adapter is set.
        DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(activity, 2131234173));
        recycler_view_dialog_sheet.addItemDecoration(divider);

        recycler_view_dialog_sheet.setAdapter(adapter);
    }

    /**
     * That view only dismisses; the menu listener is not called.
     */
    @OnClick(2131362053)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case 2131362053:
                dismiss();
                break;
        }
    }

    public SelectMenuDialog setOnMenuItemSelectedListener(OnMenuItemSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return 2131559198;
    }

    @Override
    protected int getTitleResId() {
        // Returns 0 because no title resource is used; shouldShowTitle returns false.
        return 0;
    }

    @Override
    public boolean shouldShowTitle() {
        return false;
    }

    public interface OnMenuItemSelectedListener {
        void onMenuItemSelected(int position);
    }
}
