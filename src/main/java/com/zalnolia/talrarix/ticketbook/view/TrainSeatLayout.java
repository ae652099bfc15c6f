/*
 * Lets the user pick preferred train seats in a grid with one row per ticket and at most two rows.
 * setSeatData builds each row from the seat types with a WINDOW entry at both ends and sets the
 * grid's column count to match. A click toggles a seat, and once the number of selected seats
 * equals the passenger count, selecting another drops the earliest selection. getSelectSeats then
 * joins the selected seats' row and seat numbers into one string.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.model.air_train.TrainSeatModel;
import com.zalnolia.talrarix.travelservice.air_train.adapter.TrainSeatAdapter;

import java.util.ArrayList;
import java.util.List;

public class TrainSeatLayout extends ConstraintLayout implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_trainseat)
    RecyclerView recycler_trainseat;
    @BindView(R.id.tv_train_info)
    TextView tv_train_info;

    private TrainSeatAdapter seatAdapter;
    /**
     * Owned by this view and refilled in place by setSeatData; the adapter is built from it, and
     * the click handler reads the selection from it.
     */
    private final List<TrainSeatModel> seatModels = new ArrayList<>();
    /**
     * The passenger count given to setSeatData, before clamping; 0 or less makes every click show
     * the passenger alert.
     */
    private int selectCount = 0;

    public TrainSeatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TrainSeatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public String getSelectSeats() {
        StringBuilder builder = new StringBuilder();
        // seatModels is filled only by setSeatData, which also creates the adapter, so a non-empty
        // list means seatAdapter is set; the numbers are joined with no separator.
        if (ListUtils.isNotEmpty(seatModels)) {
            for (TrainSeatModel model : seatAdapter.getData()) {
                if (model.isSelected()) {
                    builder.append(model.getRowSeatNo());
                }
            }
        }
        return builder.toString();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        if (selectCount <= 0) {
            DialogUtils.showAlertMessage((AppCompatActivity) getContext(), getContext().getString(R.string.ticket_input_passenger));
            return;
        }

        //找到最早选择的对象
        TrainSeatModel earliestSelectedModel = null;
        // Counts the selection as it stood before this click, which is what the limit is checked
        // against.
        int selectedCount = 0;
        long earliestTimestamp = 0;
        StringBuilder builder = new StringBuilder();

        for (TrainSeatModel model : seatModels) {
            if (model.isSelected()) {
                long currentTimestamp = model.getTimestamp();
                // Starting from 0, the first selected model is always taken; because of <=, a
                // later model with an equal timestamp replaces it.
                if (earliestTimestamp == 0 || currentTimestamp <= earliestTimestamp) {
                    earliestSelectedModel = model;
                    earliestTimestamp = currentTimestamp;
                }

                selectedCount++;
                builder.append(model.getRowSeatNo());
            }
        }

        TrainSeatModel clickModel = (TrainSeatModel) adapter.getItem(position);
        if (clickModel.isSeat()) {
            clickModel.setSelected(!clickModel.isSelected());
            // Example with a limit of 2 and seats A (timestamp 5) and B (timestamp 9) selected:
            // clicking an unselected C selects it, the count of 2 matches and C's number is not in
            // the joined string, so A is deselected. Clicking B instead only deselects B, since
            // its number is in the string.
            if (earliestSelectedModel != null && selectCount == selectedCount && !builder.toString().contains(clickModel.getRowSeatNo())) {
                earliestSelectedModel.setSelected(false);
            }
        }

        // Clicks on non-seat entries change nothing, but the list is still submitted again and the
        // event is tracked.
        seatAdapter.replaceData(seatModels);
        ToastUtils2.trackAirRailRouteDetail("火车座位偏好选择");
    }

    public void initView(Context context, AttributeSet attrs) {
        View layoutRoot = LayoutInflater.from(context).inflate(R.layout.layout_ticket_book_trainseat, this);
        ButterKnife.bind(this, layoutRoot);
        layoutRoot.setBackgroundResource(2131100298);
    }

    public void setSeatData(List<String> seatTypes, int number) {

        // The label shows the passenger count as given, before the row count below is clamped.
        tv_train_info.setText(getContext().getString(R.string.ticket_train_selected, number));
        selectCount = number;

        if (ListUtils.isNotEmpty(seatTypes)) {

            // The row count is clamped to 1 or 2: 0 becomes 1 and 3 becomes 2, while a negative
            // number builds no rows.
            if (number == 0) number = 1;
            if (number >= 2) number = 2;

            seatModels.clear();
            // Example with seat types A and C and two tickets: each row is WINDOW, A, C, WINDOW,
            // which gives eight models in four columns.
            for (int ticketNumber = 0; ticketNumber < number; ticketNumber++) {
                for (int i = 0; i < seatTypes.size(); i++) {
                    String seatType = seatTypes.get(i);
                    if (i == 0) {
                        seatModels.add(new TrainSeatModel("WINDOW", ticketNumber + 1));
                    }
                    seatModels.add(new TrainSeatModel(seatType, ticketNumber + 1));
                    if (i == seatTypes.size() - 1) {
                        seatModels.add(new TrainSeatModel("WINDOW", ticketNumber + 1));
                    }
                }
            }

            if (seatAdapter == null) {
                seatAdapter = new TrainSeatAdapter(seatModels);
                // The layout manager is set only when the adapter is first created. Later calls
                // update its column count and replace the data.
                recycler_trainseat.setLayoutManager(new GridLayoutManager(getContext(), seatTypes.size() + 2));
                recycler_trainseat.setAdapter(seatAdapter);
                seatAdapter.setOnItemClickListener(this);
            } else {
                ((GridLayoutManager) recycler_trainseat.getLayoutManager()).setSpanCount(seatTypes.size() + 2);
                seatAdapter.replaceData(seatModels);
            }

            setVisibility(VISIBLE);
        } else {
            // With no seat types the existing models stay as they are and the view is only hidden.
            setVisibility(GONE);
        }
    }
}
