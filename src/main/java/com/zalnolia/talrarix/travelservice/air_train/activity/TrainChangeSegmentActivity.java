/*
 * Shows the segments a booked train trip can be changed to, one date at a time, and lets the user
 * sort them and pick one. The model arrives as the "data" extra, and handleIntent builds a
 * horizontal date strip from its start-to-end range, a segment list, a calendar button and three
 * sort buttons. Picking a date, in the strip or in the calendar, stores it on the model and asks
 * the presenter to reload. The presenter answers through showChangeSegments, which stores the list
 * that the sort buttons reorder in place. Clicking a segment steps through its extend messages in
 * dialogs, then opens the cabin page with that segment set on the model.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.PriceFormatter;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.common.layout.TipsView;
import com.talrarix.base.common.widget.AirButton;
import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.widget.recycler.manager.ScrollerCenterLayoutManager;
import com.zalnolia.talrarix.model.air_train.TrainChangeCabinModel;
import com.zalnolia.talrarix.model.air_train.TrainChangeModel;
import com.zalnolia.talrarix.model.air_train.TrainChangeSegmentModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixTipModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixTransModel;
import com.zalnolia.talrarix.travelservice.air_train.adapter.TrainChangeSegmentAdapter;
import com.zalnolia.talrarix.travelservice.air_train.adapter.TrainChangeSegmentDateAdapter;
import com.zalnolia.talrarix.travelservice.air_train.fragment.DialogVeldeLixTrans;
import com.zalnolia.talrarix.travelservice.air_train.fragment.DialogVeldelixTip;

import app.service.Action;

import callback.ActionCallback;

import app.train.TrainChangeOrderPresenter;
import app.train.TrainChangeSegmentView;
import app.veldelix.TrainChangeSegmentPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@NBSInstrumented
public class TrainChangeSegmentActivity extends ActionBarActivity<TrainChangeOrderPresenter>
        implements TrainChangeSegmentView {

    @BindView(R.id.dateView)
    RecyclerView dateView;
    @BindView(R.id.btnCalender)
    AirButton btnCalender;
    @BindView(R.id.segmentView)
    RecyclerView segmentView;
    @BindView(R.id.rgResult)
    RadioGroup rgResult;
    @BindView(R.id.rbResultTime)
    RadioButton rbResultTime;
    @BindView(R.id.rbResultPrice)
    RadioButton rbResultPrice;
    @BindView(R.id.rbResultDistance)
    RadioButton rbResultDistance;
    @BindView(R.id.tipsView)
    TipsView tipsView;
    @BindView(R.id.radio_bottom)
    AppBarLayout radioBottom;

    /**
     * Shared state handed to every page and presenter call; the chosen date and segment are
     * written into it before each load or navigation.
     */
    private TrainChangeModel trainModel;
    /**
     * Direction flags, one per sort button. Each starts false and is flipped before sorting, so
     * the first click on a button sorts ascending and the next click reverses it.
     */
    private boolean timeAscending = false;
    private boolean priceAscending = false;
    private boolean distanceAscending = false;

    /**
     * List last delivered by showChangeSegments; the sort handlers reorder this same list in place
     * and hand it back to the adapter. It is null until the first load, and the sort buttons do
     * nothing while it is null.
     */
    private ArrayList<TrainChangeSegmentModel> segments;


    /**
     * Opens this page with the model as the "data" parcelable extra, the key handleIntent reads
     * back.
     */
    public static void start(Context context, TrainChangeModel model) {

        Intent intent = new Intent(context, TrainChangeSegmentActivity.class);
        intent.putExtra("data", model);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId4() {
        return 2131558885;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void handleIntent(Intent intent) {
        // A missing extra leaves the page with no adapters or listeners, since everything below
        // depends on the model.
        trainModel = intent.getParcelableExtra("data");
        if (trainModel == null) {
            return;
        }

        setTitleText(trainModel.getOriginalTrainModel().getDEPARTURE_ARRIVAL_AIRPORT_NAME());

        presenter = new TrainChangeSegmentPresenter();

        // One string per day between the model's start and end dates; the index of the selected
        // date in this list is the strip position to scroll to.
        final List<String> dates = DateUtils.getDateStrings(trainModel.getStartDate(), trainModel.getEndDate());
        dateAdapter = new TrainChangeSegmentDateAdapter(trainModel);
        // Redraws the whole strip so both the old and the new selection update, scrolls to the
        // chosen day and reloads segments for it.
        dateAdapter.setItemClickListener((holder, data1, position) -> {
            trainModel.setTrainDate(data1);
            dateAdapter.notifyDataSetChanged();
            dateView.scrollToPosition(dates.indexOf(trainModel.getTrainDate()));
            presenter.loadChangeOrder(trainModel);
        });
        dateView.setLayoutManager(new ScrollerCenterLayoutManager(self(), RecyclerView.HORIZONTAL, false));
        dateView.setAdapter(dateAdapter);
        dateAdapter.setData2(dates);

        segmentAdapter = new TrainChangeSegmentAdapter();
        // Only a tap on the tvStartInfo child sends the segment to the presenter; a tap elsewhere
        // on the row goes to showExtendTips.
        segmentAdapter.setChildClickListener((holder, view, data, position) -> {
            if (view.getId() == R.id.tvStartInfo) {
                presenter.loadChangeSegment(data);
            }
        });
        segmentAdapter.setItemClickListener((holder, data, position) -> {
            showExtendTips(data);
        });
        segmentView.setLayoutManager(new LinearLayoutManager(self()));
        segmentView.setAdapter(segmentAdapter);

        dateView.scrollToPosition(dates.indexOf(trainModel.getTrainDate()));

        btnCalender.setOnClickListener(v -> {
            // Only an OK result that carries data changes the date; the calendar returns it under
            // "trainDate", and the steps after that match a tap in the strip.
            AirRouter.startActivityForResult(self(), TrainChangeCalendarActivity.createIntent(self(), trainModel, false), result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    trainModel.setTrainDate(result.getData().getStringExtra("trainDate"));
                    dateAdapter.notifyDataSetChanged();
                    dateView.scrollToPosition(dates.indexOf(trainModel.getTrainDate()));
                    presenter.loadChangeOrder(trainModel);
                }
            });
        });

        rbResultTime.setOnClickListener(v -> {
            if (segments == null) {
                return;
            }
            timeAscending = !timeAscending;
            // Compares departures as epoch milliseconds parsed from "date time" text; a row that
            // fails to parse compares equal to every other row, so it keeps no defined place.
            Collections.sort(segments, (o1, o2) -> {
                try {
                    String d1 = o1.getStartDate() + " " + o1.getStartTime();
                    String d2 = o2.getStartDate() + " " + o2.getStartTime();
                    Date parseDate1 = DateUtils.parseDate(d1, DateUtils.createFormat("yyyy-MM-dd HH:mm"));
                    Date parseDate2 = DateUtils.parseDate(d2, DateUtils.createFormat("yyyy-MM-dd HH:mm"));
                    long v1 = parseDate1.getTime();
                    long v2 = parseDate2.getTime();
                    return timeAscending ? Long.compare(v1, v2) : -Long.compare(v1, v2);
                } catch (Exception e) {
                    return 0;
                }
            });
            // The clicked button's label shows the new direction.
            if (timeAscending) {
                rbResultTime.setText(2131822228);
            } else {
                rbResultTime.setText(2131822229);
            }
            segmentAdapter.setData2(segments);
            updateSortLabels(v.getId());
        });

        rbResultPrice.setOnClickListener(v -> {
            if (segments == null) {
                return;
            }
            priceAscending = !priceAscending;
            Collections.sort(segments, (o1, o2) -> {
                try {
                    // Sorts on the first ticket entry's price. A segment with no tickets throws on
                    // get(0), which is caught and treated as equal.
                    double v1 = PriceFormatter.parseDoubleSafe(((TrainChangeCabinModel) o1.getTicketDataList().get(0)).getTicketPrice());
                    double v2 = PriceFormatter.parseDoubleSafe(((TrainChangeCabinModel) o2.getTicketDataList().get(0)).getTicketPrice());
                    return priceAscending ? Double.compare(v1, v2) : -Double.compare(v1, v2);
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
            });
            if (priceAscending) {
                rbResultPrice.setText(2131822227);
            } else {
                rbResultPrice.setText(2131822225);
            }
            segmentAdapter.setData2(segments);
            updateSortLabels(v.getId());
        });

        rbResultDistance.setOnClickListener(v -> {
            if (segments == null) {
                return;
            }
            distanceAscending = !distanceAscending;
            Collections.sort(segments, (o1, o2) -> {
                try {
                    // Sorts by travel time with the colons stripped and the digits read as a
                    // number: "1:45" becomes 145 and "02:30" becomes 230, so the first sorts
                    // before the second when ascending.
                    String t1 = o1.getTravelTime().replaceAll(":", "");
                    String t2 = o2.getTravelTime().replaceAll(":", "");
                    double v1 = PriceFormatter.parseDoubleSafe(t1);
                    double v2 = PriceFormatter.parseDoubleSafe(t2);
                    return distanceAscending ? Double.compare(v1, v2) : -Double.compare(v1, v2);
                } catch (Exception e) {
                    return 0;
                }
            });
            if (distanceAscending) {
                rbResultDistance.setText(2131822231);
            } else {
                rbResultDistance.setText(2131822226);
            }
            segmentAdapter.setData2(segments);
            // Resets the other two labels so only the clicked button shows a direction.
            updateSortLabels(v.getId());
        });

    }

    // Shows each extend message in turn, then opens the cabin page.
    private void showExtendTips(TrainChangeSegmentModel data) {

        List<String> extendMessages = data.getExtendMessagesList();

        // Opening the cabin is the last step in both branches; it runs right away when there are
        // no messages.
        Action action = () -> openCabin(data);

        if (ListUtils.isNotEmpty(extendMessages)) {
            // The dialog is handed this callback. Each onAction shows the next message and moves
            // index on, and the call after the last message opens the cabin.
            new ActionCallback() {
                int index = 0;

                @Override
                public void onAction() {
                    // With two messages, the first call shows message 0 and sets index to 1, the
                    // next shows message 1 and sets it to 2, and the third opens the cabin.
                    if (index < extendMessages.size()) {
                        ArrayList<VeldeLixTipModel> models = new ArrayList<>();
                        models.add(new VeldeLixTipModel(getString(2131825463), extendMessages.get(index)));
                        DialogVeldelixTip.show(self(), models, this);
                        index++;
                    } else {
                        action.run();
                    }
                }
            }.onAction();
        } else {
            action.run();
        }


    }

    private void openCabin(TrainChangeSegmentModel data) {
        // The chosen segment travels on the shared model into the cabin page.
        trainModel.setChangeSegmentModel(data);
        TrainChangeCabinActivity.start(self(), trainModel);
    }

    /**
     * Gives every sort button except the one with this id its neutral label, so at most one button
     * shows a direction.
     */
    private void updateSortLabels(int id) {
        if (id != rbResultTime.getId()) {
            rbResultTime.setText(2131824762);
        }
        if (id != rbResultPrice.getId()) {
            rbResultPrice.setText(2131825268);
        }
        if (id != rbResultDistance.getId()) {
            rbResultDistance.setText(2131825717);
        }
    }

    @Override
    protected void refreshData() {
        // Content stays hidden until showChangeSegments shows it again after the reload.
        hideContent();
        presenter.loadChangeOrder(trainModel);
    }

    @Override
    protected View createBottomView(ViewGroup container) {
        return getLayoutInflater().inflate(2131560525, container, false);
    }

    /**
     * Presenter callback with the loaded segments and the tips text. The tips line shows the
     * segment count and is hidden when the list is null; the adapter gets the list either way, and
     * the content is shown again.
     */
    @Override
    public void showChangeSegments(ArrayList<TrainChangeSegmentModel> segments, String trainTips) {
        // Kept by reference, so later sorts reorder the very list the presenter delivered.
        this.segments = segments;
        trainModel.setTrainTips(trainTips);
        if (segments == null) {
            tipsView.setVisibility(View.GONE);
        } else {
            tipsView.setVisibility(View.VISIBLE);
            tipsView.setTipsText(getString(2131825809, segments.size()));
        }
        segmentAdapter.setData2(segments);
        showContent();
    }


    /**
     * Created in handleIntent, and left null when the model extra was missing.
     */
    private TrainChangeSegmentAdapter segmentAdapter;
    private TrainChangeSegmentDateAdapter dateAdapter;

    @Override
    public void showTransList(List<VeldeLixTransModel> data) {
        if (ListUtils.isNotEmpty(data)) {
            // Puts a header row at index 0 of the received list itself before showing the dialog;
            // an empty or null list shows nothing.
            data.add(0, new VeldeLixTransModel(getString(2131825469), getString(2131824475), getString(2131820949), getString(2131824487)));
            DialogVeldeLixTrans.show(TrainChangeSegmentActivity.this, data);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the creation work falls inside it, and the end
        // mark comes once creation returns.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Each lifecycle override wraps the super call in matching instrumentation calls that
        // report this class name.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
