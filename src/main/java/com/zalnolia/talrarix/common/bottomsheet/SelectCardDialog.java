/*
 * Lets the user pick one identity document from a list and confirm the choice with a button.
 * prepareContent fills a vertical list with the stored identity entries. Tapping a row only
 * records its position in the adapter and enables the submit button. The submit handler reads that
 * position back, passes it to the listener as an index into the same list, then closes the sheet.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.bottomsheet.adapter.CommPassSelectCardAdapter;
import com.zalnolia.talrarix.model.PassengerModel;

import java.util.List;

public class SelectCardDialog extends BaseBottomSheet {

    @BindView(R.id.recycler_view_dialog_sheet)
    public RecyclerView recycler_view_dialog_sheet;
    @BindView(R.id.bt_dialog_conn_travel_submit)
    Button bt_dialog_conn_travel_submit;
    /**
     * Callers get back an index into this list, not an element of it.
     */
    private List<PassengerModel.IdentityInfosBean> identityInfos;
    private CommPassSelectCardAdapter adapter;
    private OnCardSelectedListener listener;

    public SelectCardDialog(@NonNull AppCompatActivity activity, List<PassengerModel.IdentityInfosBean> identityInfos) {
        super(activity);
        this.identityInfos = identityInfos;
    }

    /**
     * The selection is not reported yet; that waits for the submit button.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.setSelectedPosition(position);
        // Enables submit once any row has been tapped; nothing in this class disables it again.
        bt_dialog_conn_travel_submit.setEnabled(true);
    }

    @Override
    protected void prepareContent() {
        LinearLayoutManager llmSkinContent = new LinearLayoutManager(activity);
        llmSkinContent.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view_dialog_sheet.setLayoutManager(llmSkinContent);

        adapter = new CommPassSelectCardAdapter(2131559528, identityInfos);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        recycler_view_dialog_sheet.setAdapter(adapter);
    }

    @OnClick(R.id.bt_dialog_conn_travel_submit)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.bt_dialog_conn_travel_submit:
                // -1 means nothing has been selected yet
                if (-1 == adapter.getSelectedPosition()) return;
                // The listener is optional; without one the sheet still closes.
                if (listener != null) listener.onCardSelected(adapter.getSelectedPosition());
                dismiss();
                break;
        }
    }

    public SelectCardDialog setOnCardSelectedListener(OnCardSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return 2131559081;
    }

    @Override
    protected int getTitleResId() {
        return 2131825941;
    }

    /**
     * selectedIndex is the adapter position, so it indexes the list passed to the constructor.
     */
    public interface OnCardSelectedListener {
        void onCardSelected(int selectedIndex);
    }
}
