/*
 * Lets the user set a birthday for each check-in passenger from a bottom sheet and hands the
 * updated passengers back. The constructor copies the passengers into its own list and builds a
 * parallel birthdays list. Tapping a row opens a date picker whose result replaces that row's
 * birthday and refreshes the list. Confirm writes every pending birthday onto its passenger and
 * passes the list to the listener. Close and cancel report onCancel and leave the passengers
 * untouched. Back presses and outside touches do not close the sheet.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.query.QueryBuilder2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.bottomsheet.adapter.CheckInPersonSelectAgeAdapter;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 年龄选择框
 */
public class CheckInPersonSelectAgeDialog extends BaseBottomSheet {
    @BindView(R.id.recycler_view_age_passager)
    RecyclerView recycler_view_age_passager;

    @BindView(R.id.btn_doing)
    public Button btn_doing;

    /**
     * A new list holding the caller's passenger objects, so confirming edits those objects in
     * place. A null constructor argument leaves it empty.
     */
    List<CheckInPersonModel> passengers = new ArrayList<>();

    /**
     * Pending birthdays, index-aligned with passengers. Picks land here and reach the passengers
     * only on confirm.
     */
    List<String> birthdays;

    private String passengerType;
    private CheckInPersonSelectAgeAdapter adapter;
    private AgeSelectListener listener;

    public CheckInPersonSelectAgeDialog(@NonNull AppCompatActivity activity, List<CheckInPersonModel> list, String passengerType) {
        super(activity);
        if (list != null)
            passengers.addAll(list);
        birthdays = new ArrayList<>();
        for (int i = 0; i < passengers.size(); i++) {
            birthdays.add(passengers.get(i).birthday);
        }
        this.passengerType = passengerType;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_check_in_create_order_select_passager_age;
    }

    @Override
    protected void prepareContent() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        adapter = new CheckInPersonSelectAgeAdapter(passengers, birthdays);
        recycler_view_age_passager.setAdapter(adapter);

        AirTextView same_title = (AirTextView) findViewById(R.id.same_title);
        String title = activity.getString(getTitleResId());
        same_title.setText(title);

        // The row position becomes the index that the picked date is written to.
        adapter.setOnItemClickListener((adapter, view, position) -> showDatePicker(adapter, view, position));

        btn_doing.setEnabled(true);
    }

    @Override
    protected int getTitleResId() {
        return R.string.passenger_age_select;
    }

    @Override
    public boolean shouldShowTitle() {
        return false;
    }

    @OnClick({R.id.btn_doing, R.id.same_head_dialog_close, R.id.tv_cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.same_head_dialog_close:
            case R.id.tv_cancel:
                if (listener != null) listener.onCancel();
                dismiss();
                break;
            case R.id.btn_doing:
                // Example: with three passengers and a new date picked for row 1, only
                // passengers.get(1).birthday changes value. The others are written back unchanged.
                for (int i = 0; i < birthdays.size(); i++) {
                    passengers.get(i).birthday = birthdays.get(i);
                }
                if (listener != null) listener.onAgesSelected(passengers);
                dismiss();
                break;
            default:
                break;
        }
    }

    private void showDatePicker(BaseQuickAdapter adapter, View view, int position) {
        // Opens the picker starting at today's date and routes the chosen date to onDateSelected
        // with the tapped position.
        new QueryBuilder2(activity,
                (date, v) -> onDateSelected(position, date, v)).setDateRange(null, null).setStartDate(Calendar.getInstance())
                .setTitle(activity.getString(R.string.select_passager_birthday)).setDialogStyle(true).createResult()
                .show(activity.getWindow().getDecorView());
    }

    private void onDateSelected(int position, Date date, View v) {
        // Stored in the form DateUtils.formatDefault produces, which becomes the passenger's
        // birthday string on confirm.
        String timePoint = DateUtils.formatDefault(date);
        birthdays.set(position, timePoint);
        onBirthdaysChanged();
        adapter.notifyDataSetChanged();
    }

    /**
     * Empty hook run after each stored pick and before the list refresh; subclasses may override
     * it.
     */
    public void onBirthdaysChanged() {
    }

    public CheckInPersonSelectAgeDialog setOnSelectListener(AgeSelectListener l) {
        this.listener = l;
        return this;
    }


    public interface AgeSelectListener {
        void onAgesSelected(List<CheckInPersonModel> post);

        void onCancel();
    }
}
