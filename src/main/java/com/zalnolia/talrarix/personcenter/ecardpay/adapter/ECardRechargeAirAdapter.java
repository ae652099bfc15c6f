/*
 * Renders recharge options in two view types and keeps one row marked as selected, reporting it to
 * the hosting activity. Selection lives in each model's selected flag plus the selectedPosition
 * index. Tapping a row's container or focusing its amount field calls selectItem, which flips the
 * flags and rebinds every row; the bind methods then record the new index and call
 * onModelSelected. Typed amounts flow through a TextWatcher into the selected model and on to the
 * listener. updateData clears the selection so that position 0 is chosen again on the next bind.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.adapter;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.model.ecard.ECardRechargeModel;

import app.network.rx.RxTaskHelper;

import java.util.List;

public class ECardRechargeAirAdapter extends BaseMultiItemQuickAdapter<ECardRechargeModel, BaseViewHolder> {

    /**
     * Adapter index of the selected row; -1 means none yet, which lets the bind methods
     * auto-select position 0.
     */
    private int selectedPosition = -1;
    private AppCompatActivity activity;
    /**
     * Only the most recently created watcher is kept here; bindCardItem removes it from the
     * EditText being bound before attaching a new one.
     */
    private TextWatcher textWatcher;
    private OnRechargeSelectListener listener;
    private RecyclerView recyclerView;

    public ECardRechargeAirAdapter(AppCompatActivity activity, @Nullable List<ECardRechargeModel> data, RecyclerView recyclerView) {
        super(data);
        this.recyclerView = recyclerView;
        this.activity = activity;
        // The activity must implement OnRechargeSelectListener, otherwise this cast throws
        // ClassCastException during construction.
        listener = (OnRechargeSelectListener) activity;
        addItemType(0, R.layout.item_recharge_air_card);
        addItemType(1, R.layout.item_recharge_air_card_header);
    }

    @Override
    protected void convert(BaseViewHolder holder, ECardRechargeModel item) {
        switch (holder.getItemViewType()) {
            case 0:
                bindHeaderItem(holder, item);
                break;
            case 1:
                bindCardItem(holder, item);
                break;
        }
    }

    private void bindHeaderItem(BaseViewHolder holder, ECardRechargeModel model) {
        RelativeLayout container = holder.getView(R.id.recharge_header_container);
        TextView cardValue = holder.getView(R.id.recharge_value);
        ImageView selector = holder.getView(R.id.selector);
        int position = holder.getAdapterPosition();
        // On the first bind with no selection yet, row 0 becomes selected by default.
        if (position == 0 && selectedPosition == -1) {
            model.setSelected(true);
            ViewUtils.setViewVisible(cardValue);
        }
        if (model.isSelected()) {
            cardValue.setSelected(true);
            selector.setVisibility(View.VISIBLE);
            // The index is recorded on every bind of a selected row, so after notifyDataSetChanged
            // it follows the newly selected model; the listener is also told again on each such
            // bind.
            selectedPosition = position;
            listener.onModelSelected(model);
        } else {
            cardValue.setSelected(false);
            selector.setVisibility(View.GONE);
        }
        // The card value and a second string fill the format, and the result is parsed as HTML.
        cardValue.setText(Html.fromHtml(String.format(mContext.getString(R.string.recharge_card_value), model.cardValue,
            mContext.getString(R.string.incrase_point))));
        container.setOnClickListener(v -> onHeaderClick(model, holder, cardValue, v));
    }

    private void onHeaderClick(ECardRechargeModel model, BaseViewHolder holder, TextView cardValue, View v) {
        selectItem(model, holder.getAdapterPosition());
        ViewUtils.hideKeyboardFrom(cardValue);
    }

    private void selectItem(ECardRechargeModel model, int adapterPosition) {
        // Skips a tap on the row that is already selected, and skips while RecyclerView computes
        // layout, because notifying changes during a layout pass throws IllegalStateException.
        // Example: selectedPosition is 0 and row 2 is tapped; row 2 is flagged, row 0 is cleared,
        // and the rebind sets selectedPosition to 2.
        if (adapterPosition != selectedPosition && !recyclerView.isComputingLayout()) {
            model.setSelected(true);
            getItem(selectedPosition).setSelected(false);
            notifyDataSetChanged();
        }

    }

    private void bindCardItem(BaseViewHolder holder, ECardRechargeModel model) {
        EditText amount = holder.getView(R.id.recharge_amount);
        TextView cardValue = holder.getView(R.id.recharge_value);
        ImageView selector = holder.getView(R.id.selector);
        int position = holder.getAdapterPosition();
        if (position == 0 && selectedPosition == -1) {
            model.setSelected(true);
            ViewUtils.setViewVisible(cardValue);
        }
        if (model.isSelected()) {
            cardValue.setSelected(true);
            selector.setVisibility(View.VISIBLE);
            selectedPosition = position;
            listener.onModelSelected(model);
        } else {
            // Unselected rows lose any entered amount: the model's money resets to "0" and the
            // field is emptied.
            model.setRechargeMoney("0");
            amount.setText("");
            cardValue.setSelected(false);
            selector.setVisibility(View.GONE);
        }
        // 由于监听事件被复用，所以必须移除后再重新添加
        if (textWatcher != null) {
            amount.removeTextChangedListener(textWatcher);
        }
        // Example: a minimum of 100 and a maximum of 5000 give the range text "100-5000", which is
        // placed into the input hint.
        String money = model.minCardValue + "-" + model.maxCardValue;
        money = mContext.getString(R.string.ecard_pay_input_amount, money);
        amount.setHint(Html.fromHtml(mContext.getString(R.string.fill_money, money, "")));
        amount.setOnFocusChangeListener((v, hasFocus) -> onAmountFocusChanged(model, holder, v, hasFocus));
        if (model.isSelected()) {
            // Opens the soft keyboard for the selected row's field after a 100 ms delay via
            // RxTaskHelper.
            RxTaskHelper.subscribeAfterMillis(activity, 100, l -> showAmountKeyboard(amount, l));
        }
        addAmountWatcher(model, amount);

    }

    /**
     * Attaches a fresh watcher bound to this row's model and stores it in textWatcher, so the next
     * bind can remove it.
     */
    private void addAmountWatcher(ECardRechargeModel model, EditText amount) {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The raw text is normalized through StringUtils2.toDisplayNumber; only a selected
                // model stores it and re-notifies the listener, so edits in other rows are not
                // reported.
                String amountStr = StringUtils2.toDisplayNumber(s.toString());
                if (model.isSelected()) {
                    model.setRechargeMoney(amountStr);
                    listener.onModelSelected(model);
                }
            }
        };
        amount.addTextChangedListener(textWatcher);
    }

    /**
     * The Long passed in is unused; only the field matters.
     */
    private static void showAmountKeyboard(EditText amount, Long aLong) throws Exception {
        ViewUtils.toggleSoftInput(amount);
    }

    private void onAmountFocusChanged(ECardRechargeModel model, BaseViewHolder holder, View v, boolean hasFocus) {
        // Focusing an amount field selects its row, the same as tapping the container.
        if (hasFocus) selectItem(model, holder.getAdapterPosition());
    }

    public void updateData(List<ECardRechargeModel> list) {
        // Clearing the index and every flag makes the next bind of row 0 auto-select it.
        selectedPosition = -1;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(false);
        }
        replaceData(list);
    }


    public interface OnRechargeSelectListener {
        void onModelSelected(ECardRechargeModel model);
    }
}
