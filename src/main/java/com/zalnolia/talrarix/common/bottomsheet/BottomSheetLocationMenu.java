/*
 * Lists nations in a bottom sheet with a letter index bar at the side. Tapping a nation reports it
 * to OnLocationSelectedListener and closes the sheet. Callers configure the sheet with the chained
 * setters before show(), because prepareContent() reads nations, title and count settings then to
 * build the adapter and decorations. The base title handling is turned off, and the sheet sets its
 * own close button and title. Letters from SideIndexBar scroll the list to the first nation whose
 * sort key matches.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.popup.GenericWheelPopupWindow;

import butterknife.BindView;

import com.talrarix.base.model.common.NationModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.citypicker.decoration.SelectionDecorationNation;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.citypicker.SideIndexBar;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

import java.util.List;

/**
 * Bottom sheet menu of nations with an alphabetic side index.
 * <p>
 * Use setCountInfo to mark one of your items, pass 0 to remove.
 * set setNations and setOnLocationSelectedListener for base functions.
 */
public class BottomSheetLocationMenu extends BaseBottomSheet implements SideIndexBar.OnIndexChangedListener {
    @BindView(R.id.recycler_menu)
    RecyclerView recycler_menu;
    @BindView(R.id.slideindexbar_ralsanex)
    SideIndexBar slideindexbar_ralsanex;
    @BindView(R.id.tv_overlay)
    TextView tv_overlay;
    public OnLocationSelectedListener listener;
    private MyMenuAdapter adapter;
    private List<NationModel> nations;
    /**
     * Passed as a drawable resource for the row at countPosition; 0 means no drawable is drawn.
     */
    private int countValue = 0;
    private int countPosition = -1;
    private int titleResId = 0;
    /**
     * Adapter position drawn as selected; -1 matches no row.
     */
    private int selectedPosition = -1;
    private String title = "";
    /**
     * Turns a NationModel into the name text shown in each row.
     */
    private GenericWheelPopupWindow.TextFormatter formatter;

    public BottomSheetLocationMenu(@NonNull AppCompatActivity activity, GenericWheelPopupWindow.TextFormatter formatter) {
        super(activity);
        this.formatter = formatter;
    }

    @Override
    protected int getTitleResId() {
        return titleResId;
    }

    @Override
    protected int getLayoutResId() {
        return 2131560439;
    }

    @Override
    public boolean shouldShowTitle() {
        // Returning false makes BaseBottomSheet.show() skip its own close listener and title, so
        // prepareContent() sets both itself.
        return false;
    }

    private void onCloseClicked2(View v) {
        this.dismiss();
        if (dismissCallback != null) dismissCallback.onDismiss();
    }

    @Override
    protected void prepareContent() {
        findViewById(R.id.iv_dialog_sheet_checkin_close).setOnClickListener(v -> onCloseClicked2(v));
        // A non-zero title resource wins, then a non-blank title string, and otherwise the title
        // is set to an empty string.
        if (titleResId != 0) {
            ((AirTextView) findViewById(R.id.tv_dialog_sheet_checkin_title)).setText(activity.getString(getTitleResId()));
        } else if (!TextHelper.isBlankOrNull(title)) {
            ((AirTextView) findViewById(R.id.tv_dialog_sheet_checkin_title)).setText(title);
        } else {
            ((AirTextView) findViewById(R.id.tv_dialog_sheet_checkin_title)).setText("");
        }
        // Orientation 1 is vertical, so the divider is drawn between rows.
        DividerItemDecoration dec = new DividerItemDecoration(activity, 1);
        dec.setDrawable(ContextCompat.getDrawable(activity, 2131234173));
        recycler_menu.addItemDecoration(dec);
        // The adapter is built from the list given to setNations(). Calling setNations() after
        // show() does not reach this adapter.
        adapter = new MyMenuAdapter(nations);
        recycler_menu.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));
        recycler_menu.addItemDecoration(new SelectionDecorationNation(activity, nations));
        slideindexbar_ralsanex.setNavigationBarHeight(DeviceUtils.getNavBarHeight(activity));
        slideindexbar_ralsanex.setOverlayTextView(tv_overlay).setOnIndexChangedListener(this);
    }

    /**
     * value is the drawable for the marked row and position is that row's adapter position. A
     * value of 0 turns the mark off.
     */
    public BottomSheetLocationMenu setCountInfo(int value, int position) {
        this.countValue = value;
        this.countPosition = position;
        return this;
    }

    public BottomSheetLocationMenu setTitleText(String title) {
        this.title = title;
        return this;
    }

    public BottomSheetLocationMenu setOnLocationSelectedListener(OnLocationSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * selectedPosition is an adapter position; pass -1 for no selection.
     */
    public BottomSheetLocationMenu setNations(List<NationModel> nations, int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.nations = nations;
        return this;
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // The selection is refreshed before the listener runs and the sheet dismisses. The
        // listener receives the adapter's item at the tapped position.
        selectedPosition = position;
        this.adapter.notifyDataSetChanged();
        if (listener != null) listener.onLocationSelected(view, position, this.adapter.getItem(position));
        dismiss();
    }

    @Override
    public void onIndexChanged(String text, int LetterIndex) {
        // Letters are ignored when there is no data or the letter is blank.
        if (nations == null || nations.isEmpty()) return;
        if (TextHelper.isBlankOrNull(text)) return;
        int size = nations.size();
        // "#" scrolls straight to the first row.
        if ("#".equals(text)) {
            if (recycler_menu.getLayoutManager() != null) {
                ((LinearLayoutManager) recycler_menu.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
            return;
        }
        // The scan starts at index 1 and stops at the first nation whose sort equals the letter.
        // With sort keys [#, A, A, B] and letter "B", position 3 is scrolled to the top at offset
        // 0. A letter with no match leaves the list where it is.
        for (int i1 = 1; i1 < size; i1++) {
            if (text.equals(nations.get(i1).sort)) {
                if (recycler_menu.getLayoutManager() != null) {
                    ((LinearLayoutManager) recycler_menu.getLayoutManager()).scrollToPositionWithOffset(i1, 0);
                }
                return;
            }
        }
    }

    public interface OnLocationSelectedListener {
        void onLocationSelected(View view, int position, NationModel nation);
    }

    public class MyMenuAdapter extends BaseQuickAdapter<NationModel, BaseViewHolder> {
        public MyMenuAdapter(@Nullable List<NationModel> data) {
            super(2131559921, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NationModel item) {
            // Rows are recycled, so the selected and unselected states are both set explicitly.
            if (helper.getAdapterPosition() == selectedPosition) {
                helper.getView(2131364194).setSelected(true);
                helper.getView(R.id.iv_tick).setVisibility(View.VISIBLE);
            } else {
                helper.getView(2131364194).setSelected(false);
                helper.getView(R.id.iv_tick).setVisibility(View.GONE);
            }
            // The marked row's name is built as a span. countValue is passed as a drawable
            // resource after the "#" text, followed by two spaces and the formatted name.
            if (countValue != 0 && helper.getAdapterPosition() == countPosition) {
                TextView nameView = helper.getView(2131367326);
                nameView.setText(TextBuilderUtils.fromSequence("#")
                        .setDrawableRes(countValue, true).setText("  " + formatter.format(item)).build());
            } else {
                helper.setText(2131367326, formatter.format(item));
            }
            helper.setText(2131365781, displayNationality(item.nationalityId));
        }

        public String displayNationality(String nationality) {
            // A blank or null nationality is shown as "ALL".
            return TextHelper.isBlankOrNull(nationality) ? "ALL" : nationality;
        }
    }
}
