/*
 * Shows a list of items of any type in a bottom sheet, formats each row with the supplied
 * TextFormatter, and hands the tapped item to an OnTypedSelectListener before closing. Callers
 * configure it through the fluent setters, and setItems must run before prepareContent, because
 * prepareContent builds MyMenuAdapter from whatever list is held at that moment. selectedPosition
 * is shared between the sheet and its inner adapter: setItems seeds it, onItemClick overwrites it,
 * and convert reads it on every bind to decide which row shows the check mark.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

import java.util.List;

import app.ui.popup.GenericWheelPopupWindow;
import app.ui.popup.OnTypedSelectListener;

/**
 * 底部弹出的选择菜单
 */
public class BottomSheetRecyclerMenu<T> extends BaseBottomSheet {

    /**
     * Assigned by the ButterKnife binding from the view with id recycler_menu; it is null before
     * binding and after unbind.
     */
    @BindView(R.id.recycler_menu)
    RecyclerView recycler_menu;
    private MyMenuAdapter menuAdapter;
    private List<T> items;
    public OnTypedSelectListener<T> itemClickListener;
    private GenericWheelPopupWindow.TextFormatter<T> textFormatter;

    //标记
    private int markNumber = 0;
    /**
     * Row index that gets the mark prefix; -1 matches no adapter position. The mark only appears
     * while markNumber, which convert uses as the mark's foreground colour, is non-zero.
     */
    private int markPosition = -1;

    private int titleResId = 0;
    /**
     * Row drawn as chosen; -1 leaves every row unselected.
     */
    private int selectedPosition = -1;
    private String titleText = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_bottom_sheet_recycler_menu;
    }

    @Override
    protected int getTitleResId() {
        return titleResId;
    }

    /**
     * Returns false; prepareContent fills tv_title itself instead.
     */
    @Override
    public boolean shouldShowTitle() {
        return false;
    }

    public BottomSheetRecyclerMenu(@NonNull AppCompatActivity activity, GenericWheelPopupWindow.TextFormatter<T> textFormatter) {
        super(activity);
        this.textFormatter = textFormatter;
    }

    @Override
    protected void prepareContent() {
        findViewById(R.id.iv_cancel).setOnClickListener(this::onCancelClick);
        // A non-zero titleResId takes precedence over titleText, and a blank or null titleText
        // sets the title to an empty string rather than keeping the layout's text.
        if (titleResId != 0) {
            ((AirTextView) findViewById(R.id.tv_title)).setText(activity.getString(getTitleResId()));
        } else {
            if (!TextHelper.isBlankOrNull(titleText))
                ((AirTextView) findViewById(R.id.tv_title)).setText(titleText);
            else ((AirTextView) findViewById(R.id.tv_title)).setText("");
        }
        //创建分隔线
        DividerItemDecoration divider = new DividerItemDecoration(
                activity, DividerItemDecoration.VERTICAL);
        // The custom drawable replaces the default divider look of DividerItemDecoration.
        divider.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider_horizontal_menu));
        recycler_menu.addItemDecoration(divider);

        //itemAdapter
        menuAdapter = new MyMenuAdapter(items);
        // items may still be null here if setItems was never called; the adapter constructor is
        // declared to accept a nullable list.
        recycler_menu.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this::onItemClick);


    }

    /**
     * Unlike an item tap, the cancel icon also fires dismissCallback after dismissing.
     */
    private void onCancelClick(View view) {
        this.dismiss();
        if (dismissCallback != null) dismissCallback.onDismiss();
    }


    /**
     * Records the tapped row and rebinds all rows so the check mark moves, then passes the row's
     * item, cast to T, to the listener before closing. dismissCallback is not fired on this path.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        menuAdapter.notifyDataSetChanged();
        if (itemClickListener != null)
            itemClickListener.onTypedSelect(view, position, (T) adapter.getItem(position));
        this.dismiss();
    }


    public BottomSheetRecyclerMenu setTitle(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public BottomSheetRecyclerMenu setItemClickListener(OnTypedSelectListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * selectedPosition counts from 0 within items; for example, 1 shows the second entry as chosen
     * when the list is first bound.
     */
    public BottomSheetRecyclerMenu setItems(List<T> items, int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.items = items;
        return this;
    }

    public class MyMenuAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public MyMenuAdapter(@Nullable List<T> data) {
            super(R.layout.item_bottom_sheet_recycler, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            // The row's adapter position is compared with selectedPosition, so with
            // selectedPosition 2 only the third row is selected and shows the check icon. The else
            // branch resets the other rows, which matters because recycled rows keep their
            // previous state.
            if (helper.getAdapterPosition() == selectedPosition) {//设置选择文字
                helper.getView(R.id.tv_menu_item).setSelected(true);
                helper.getView(R.id.iv_checked).setVisibility(View.VISIBLE);

            } else {                                        //没有选择文字
                helper.getView(R.id.tv_menu_item).setSelected(false);
                helper.getView(R.id.iv_checked).setVisibility(View.GONE);
            }

            // A marked row's text becomes a bold "#" in markNumber's colour, followed by two
            // spaces and the formatted item; any other row shows the formatted item alone.
            if (markNumber != 0 && helper.getAdapterPosition() == markPosition) { //添加标记
                ((TextView) helper.getView(R.id.tv_menu_item)).setText(TextBuilderUtils.fromSequence("#")
                        .setBold().setForegroundColor(markNumber).setText("  " + textFormatter.format(item)).build());
            } else helper.setText(R.id.tv_menu_item, textFormatter.format(item));

        }
    }
}
