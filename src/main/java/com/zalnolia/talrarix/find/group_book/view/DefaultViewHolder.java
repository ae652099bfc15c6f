/*
 * Presents a fixed single-choice list of three options in a drop-down tab; the options carry codes
 * "0", "1" and "2" and take their names from resource strings. A tap highlights the option,
 * renames the open tab, reports the code to the listener and marks the tab checked, which closes
 * the menu.
 */
package com.zalnolia.talrarix.find.group_book.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.ticket_book.CommonSelectModel;
import com.zalnolia.talrarix.ticketbook.adapter.CommonSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class DefaultViewHolder {
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    private final Context context;
    private final CommonSelectAdapter adapter;


    public DefaultViewHolder(View view, DropDownMenu menu, OnOptionSelectListener listener) {
        ButterKnife.bind(this, view);

        context = view.getContext();

        List<CommonSelectModel> options = createOptions();

        adapter = new CommonSelectAdapter(options);
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view1, position) -> onOptionClick(menu, listener, adapter, view1, position));
    }

    private List<CommonSelectModel> createOptions() {
        List<CommonSelectModel> options = new ArrayList<>();
        // Only the first option gets the extra argument 1.
        options.add(new CommonSelectModel(context.getString(2131824712), "0", 1));
        options.add(new CommonSelectModel(context.getString(2131823806), "1"));
        options.add(new CommonSelectModel(context.getString(2131823805), "2"));
        return options;
    }

    /**
     * Load options dynamically
     */
    public void refreshOptions() {
        // Fresh models replace the old ones, so the strings are read again from the context and
        // any per-item state set on the old models is dropped.
        adapter.replaceData(createOptions());
    }

    private void onOptionClick(DropDownMenu menu, OnOptionSelectListener listener, BaseQuickAdapter adapter, View view, int position) {
        CommonSelectModel item = (CommonSelectModel) adapter.getItem(position);

        // this.adapter is the holder's own CommonSelectAdapter; the lambda parameter with the same
        // name is only the generic BaseQuickAdapter.
        this.adapter.selectItem(position);
        menu.setTabText(item.name);
        listener.onOptionSelected(item.code);
        menu.setCurrentTabChecked(true);
    }

    public interface OnOptionSelectListener {
        void onOptionSelected(String optionCode);
    }
}
