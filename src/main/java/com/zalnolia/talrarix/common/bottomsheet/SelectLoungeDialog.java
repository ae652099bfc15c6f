/*
 * Presents a list of lounges in a bottom sheet and reports a newly chosen one. The static helper
 * builds the dialog, sets the listener and shows it. prepareContent hands the lounges and the
 * current choice to the adapter. A row tap compares loungeIds with the current choice, and only a
 * different lounge updates the stored choice, the adapter and the listener. Every tap closes the
 * sheet.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.bottomsheet.adapter.SelectLoungeAdapter;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.DradeRaModel;

import java.util.List;

public class SelectLoungeDialog extends BaseBottomSheet {
    @BindView(R.id.rec_content)
    public RecyclerView rec_content;

    private List<DradeRaModel> lounges;
    /**
     * Must be non-null by the first row tap, since its loungeId is read there.
     */
    private DradeRaModel selectedLounge;
    private SelectLoungeAdapter adapter;
    private SelectLoungeDialog.OnLoungeSelectedListener listener;

    public SelectLoungeDialog(@NonNull AppCompatActivity activity, List<DradeRaModel> lounges, DradeRaModel selectedLounge) {
        super(activity);
        this.lounges = lounges;
        this.selectedLounge = selectedLounge;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DradeRaModel lounge = lounges.get(position);
        // IDs are compared with TextHelper.contentEquals3; tapping the lounge already chosen sends
        // no callback.
        if (!TextHelper.contentEquals3(lounge.loungeId, selectedLounge.loungeId)) {
            selectedLounge = lounge;
            this.adapter.setSelectedLounge(selectedLounge);
            // The listener is optional; the stored choice and the adapter are updated either way.
            if (listener != null) listener.onLoungeSelected(selectedLounge);
        }
        // Runs whether or not the choice changed.
        dismiss();
    }

    /**
     * Builds the dialog, attaches the listener and shows it in one call.
     */
    public static void showLoungeSelect(@NonNull AppCompatActivity activity, List<DradeRaModel> loungesCanChoose, DradeRaModel selectedLounge, OnLoungeSelectedListener listener) {
        SelectLoungeDialog loungeDialog = new SelectLoungeDialog(activity, loungesCanChoose, selectedLounge);
        loungeDialog.setOnLoungeSelectedListener(listener);
        loungeDialog.show();
    }

    @Override
    protected void prepareContent() {
        LinearLayoutManager llmSkinContent = new LinearLayoutManager(activity);
        llmSkinContent.setOrientation(OrientationHelper.VERTICAL);
        rec_content.setLayoutManager(llmSkinContent);

        adapter = new SelectLoungeAdapter(lounges, selectedLounge);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        rec_content.setAdapter(adapter);
    }

    /**
     * Returns void, so unlike the other sheets' setters it cannot be chained.
     */
    public void setOnLoungeSelectedListener(SelectLoungeDialog.OnLoungeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutResId() {
        return 2131559054;
    }

    @Override
    protected int getTitleResId() {
        return 2131822852;
    }

    public interface OnLoungeSelectedListener {
        void onLoungeSelected(DradeRaModel selectedLounge);
    }

}
