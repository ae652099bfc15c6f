/*
 * Lists the passengers chosen for a mileage booking, shows how many adults and children hold a
 * selected card, and lets the user add, edit or remove passengers. setAirEditTextListener must run
 * first: it stores the hosting MileageBTicketActivity as both listener and activity and creates
 * the adapter that the list methods read. Adding and editing start other activities built from the
 * intent's bookFlightInfo extra. Removing and replacing go through refreshPassengers, which
 * recounts, sets padding, replaces adapter data and notifies the listener.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.MileageBTicketActivity;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.MileageChinaEditActivity;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.MileageOppSelectActivity;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.MileageOverEditActivity;
import com.zalnolia.talrarix.fhzy.mileage_ticket.adapter.PassengerSelectedAdapter;
import com.zalnolia.talrarix.model.TransfereeModel;
import com.zalnolia.talrarix.model.mileage_ticket.BriroZaModel;

import app.passenger.FlagChecks;

import listener.AirEditTextListener;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class AirTicketPassengeLayout extends ConstraintLayout implements BaseQuickAdapter.OnItemClickListener,
        PassengerSelectedAdapter.RemoveListener {
    @BindView(R.id.tv_person_info) TextView tv_person_info;
    @BindView(R.id.tv_add_passenger) TextView tv_add_passenger;
    @BindView(R.id.tv_um_status) TextView tv_um_status;
    @BindView(R.id.recycle_view_pass) RecyclerView recycle_view_pass;

    /**
     * Both counts come from the last refreshPassengers call and include only passengers with a
     * non-blank selected card id.
     */
    private int childNumber = 0;
    private int adtNumber = 0;
    private AirEditTextListener listener;
    private PassengerSelectedAdapter adapter;
    private MileageBTicketActivity activity;

    public AirTicketPassengeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AirTicketPassengeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Creates the adapter with an empty list; it is called from setAirEditTextListener because the
     * layout manager and divider need the activity.
     */
    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        adapter = new PassengerSelectedAdapter(new ArrayList<>(), this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.dash_line_decortion));
        recycle_view_pass.addItemDecoration(itemDecoration);
        recycle_view_pass.setLayoutManager(mLayoutManager);
        recycle_view_pass.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Tolerates a null adapter; getSelectPassengerList and getPassengerSize throw
     * NullPointerException before setAirEditTextListener.
     */
    public boolean hasSelectedPassengers() {
        return adapter != null && ListUtils.isNotEmpty(adapter.getData());
    }

    public int getAdtNumber() {
        return adtNumber;
    }

    public int getChildNumber() {
        return childNumber;
    }

    public int getPassengerSize() {
        return getSelectPassengerList().size();
    }

    public List<TransfereeModel> getSelectPassengerList() {
        return adapter.getData();
    }

    @Override
    public void onRemove(TransfereeModel model) {
        // Blocks removing the last counted adult while a child is counted. For example, with one
        // adult and one child holding cards, removing the adult shows an alert and leaves the list
        // unchanged. A passenger without a selected card is not counted, so it does not trigger
        // this check.
        if (FlagChecks.isAdult(model.getRealPassengerType()) && getAdtNumber() == 1 && getChildNumber() >= 1) {
            DialogUtils.showAlertMessage(activity, activity.getString(R.string.dialog_forbid_infant_no_adult));
        } else {
            // Removes from the adapter's own backing list, then passes that same list to
            // refreshPassengers.
            List<TransfereeModel> selects = adapter.getData();
            selects.remove(model);
            refreshPassengers(selects);
        }
    }

    @OnClick({R.id.tv_add_passenger})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == R.id.tv_add_passenger) {
            /* 跳转到乘客选择界面 */
            Bundle extras = activity.getIntent().getExtras();
            if (activity != null && extras != null) {
                // The extras must hold a BriroZaModel under "bookFlightInfo"; the deep copy keeps
                // the previous-selection setter from changing the object held in the intent.
                BriroZaModel bookFlightInfo = ((BriroZaModel) extras.getSerializable("bookFlightInfo")).copyDeep();
                bookFlightInfo.setSelectPassengersBefore(getSelectPassengerList());
                MileageOppSelectActivity.start(activity, bookFlightInfo);
            }
            AnalyticsUtils.trackEventAsync("HY229");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TransfereeModel model = (TransfereeModel) adapter.getItem(position);
        if (activity != null) {
            // The date list holds the departure date, plus the return date when it is non-blank,
            // so a one-way trip yields a single date.
            BriroZaModel bookFlightInfo = (BriroZaModel) activity.getIntent().getExtras().getSerializable("bookFlightInfo");
            boolean isForeign = bookFlightInfo.isInternational();
            String depDate = bookFlightInfo.getStartDate();
            String backDate = bookFlightInfo.getTwoDate();
            List<String> dates = new ArrayList<>();
            dates.add(depDate);
            if (!TextHelper.isBlankOrNull(backDate)) dates.add(backDate);
            // International trips open the overseas edit screen and others the domestic one; both
            // get request code 19 and the simple name of MileageBTicketActivity.
            if (isForeign) {
                MileageOverEditActivity.startForResult(activity, dates, MileageBTicketActivity.class.getSimpleName(),
                        19, model);
            } else {
                MileageChinaEditActivity.startForResult(activity, dates, MileageBTicketActivity.class.getSimpleName(),
                        19, model);
            }
        }
    }

    /* ============================ 公共方法 ============================ */
    public void setAirEditTextListener(MileageBTicketActivity aRoot) {
        this.listener = aRoot;
        this.activity = aRoot;
        setupRecyclerView();
    }

    /**
     * Replaces the first passenger whose AlieneeId matches by TextHelper.contentEquals3; if none
     * matches, the list is kept as it is but is still refreshed.
     */
    public void setSelectPassengerInfo(TransfereeModel selectPassenger) {
        List<TransfereeModel> passengers = adapter.getData();
        for (int i = 0; i < passengers.size(); i++) {
            TransfereeModel passenger = passengers.get(i);
            if (TextHelper.contentEquals3(passenger.getAlieneeId(), selectPassenger.getAlieneeId())) {
                passengers.set(i, selectPassenger);
                break;
            }
        }
        refreshPassengers(passengers);
    }


    public void refreshPassengers(List<TransfereeModel> passengers) {
        // Reset so that each call recounts from scratch.
        childNumber = 0;
        adtNumber = 0;
        for (int i = 0; i < passengers.size(); i++) {
            TransfereeModel passenger = passengers.get(i);
            String selectId = passenger.getSelectCardId();
            if (!TextHelper.isBlankOrNull(selectId)) {
                String passengerType = passenger.getRealPassengerType();
                // Passengers of a type that is neither adult nor child stay in the list but are
                // not counted.
                if (FlagChecks.isAdult(passengerType)) {
                    adtNumber++;
                } else if (FlagChecks.isChild(passengerType)) {
                    childNumber++;
                }
            }
        }
        tv_person_info.setText(activity.getString(R.string.mileage_0001, adtNumber + "", childNumber + ""));
        int paddingInt = DensityUtils2.dp(20.0F);
        // With no counted passengers the layout gets 20dp padding at top and bottom, otherwise
        // only at top; two passengers without cards still count as zero and get both.
        if (adtNumber + childNumber == 0) {
            /* 没有乘客 */
            setPadding(0, paddingInt, 0, paddingInt);
        } else {
            /* 有乘客 */
            setPadding(0, paddingInt, 0, 0);
        }
        adapter.replaceData(passengers);
        // The change is tagged "view_passenger".
        if (listener != null) listener.onContentChanged("view_passenger");
    }

    public void initView(Context context, AttributeSet attrs) {
        // inflate with a root returns that root, so contentView is this layout and the white
        // background applies to it.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_pass_selected, this);
        ButterKnife.bind(this, contentView);
        contentView.setBackgroundResource(R.color.white);
    }
}
