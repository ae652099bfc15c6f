/*
 * Bottom sheet that lists the entries of a BuyWelneDorItemModel so the user can pick one. A row
 * tap marks that row in BuyWelneDorAdapter, enables and highlights the confirm view, and shows
 * that entry's price; confirm then passes the adapter's selected index to the listener and closes
 * the sheet. The title comes from the model rather than a string resource. The adapter holds the
 * current choice between row taps and the confirm tap.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.drawable.SelectedStateDrawable;
import app.ui.drawable.ShapeBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.bottomsheet.adapter.BuyWelneDorAdapter;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorItemModel;

/**
 * 权益卡选择弹窗
 */

public class BuyWelneDorDialog extends BaseBottomSheet {

    @BindView(R.id.recycler_view_dialog_sheet)
    RecyclerView recycler_view_dialog_sheet;
    @BindView(R.id.tv_dialog_sub_card_price)
    TextView tv_dialog_sub_card_price;
    @BindView(R.id.tv_sub_card_dialog_confirm)
    TextView tv_sub_card_dialog_confirm;
    private BuyWelneDorItemModel model;
    private BuyWelneDorAdapter adapter;
    private BuyWelneDorSelectionListener listener;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_equity_card_dialog;
    }

    /**
     * Returns 0 because applyTitle sets the title text from the model instead.
     */
    @Override
    protected int getTitleResId() {
        return 0;
    }

    /**
     * Reads model, which the constructor sets after super returns.
     */
    @Override
    public void applyTitle() {
        ((AirTextView) findViewById(R.id.tv_title)).setText(model.getPOPUP_TITLE());
    }

    public BuyWelneDorDialog(@NonNull AppCompatActivity activity, BuyWelneDorItemModel model,
                             BuyWelneDorSelectionListener listener) {
        super(activity);
        this.model = model;
        this.listener = listener;
    }

    @Override
    protected void prepareContent() {
        adapter = new BuyWelneDorAdapter(model.getList());
        recycler_view_dialog_sheet.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        // The confirm background changes with the selected state: a rounded shape of radius 6 in
        // the primary colour when selected, and in the divider colour otherwise. onItemClick sets
        // it to selected.
        tv_sub_card_dialog_confirm.setBackground(new SelectedStateDrawable()
                .setSelectedAndUnselected(ShapeBuilder.create().setRoundedSolid(activity, 6, ContextCompat.getColor(activity, R.color.aColorPrimary)),
                        ShapeBuilder.create().setRoundedSolid(activity, 6, ContextCompat.getColor(activity, R.color.aColorDivider))));
    }

    /**
     * position indexes both the adapter and model.getList(), which back the same list; for
     * example, tapping the first row shows the price of model.getList().get(0).
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Later taps only move the selection; once any row has been tapped, the confirm view stays
        // enabled.
        tv_sub_card_dialog_confirm.setEnabled(true);
        tv_sub_card_dialog_confirm.setSelected(true);
        this.adapter.setSelectedPosition(position);
        tv_dialog_sub_card_price.setText(activity.getString(R.string.availability_input_price_unit_sr) + model.getList().get(position).getPRODUCT_PRICE());
    }

    /**
     * Reads the index from the adapter at click time, so the listener gets the row tapped last.
     */
    @OnClick({R.id.tv_sub_card_dialog_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sub_card_dialog_confirm:
                if (listener != null)
                    listener.onSelected(adapter.getSelectedPosition());
                this.dismiss();
                break;
        }
    }

    /**
     * Receives the index into the model's list, and the sheet is dismissed right after the call.
     */
    public interface BuyWelneDorSelectionListener {
        void onSelected(int position);
    }
}
