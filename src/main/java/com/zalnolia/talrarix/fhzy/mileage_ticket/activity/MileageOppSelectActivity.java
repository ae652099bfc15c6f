/*
 * Lets the user pick the travelling passengers for a mileage ticket booking and returns the chosen
 * list to the calling activity. The caller passes a BriroZaModel through start, and handleIntent
 * builds the presenter and the adapter from it. loadPassengers, run from refreshData, asks that
 * presenter for the user's transferees, which arrive in showTransfereeList and replace the
 * adapter's data. Tapping a passenger card first runs an identity check and then opens a domestic
 * or international edit page; when that page returns OK, the list is cleared and reloaded. The
 * right toolbar button validates the selection and finishes with it as the result.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.fhzy.mileage_ticket.adapter.MileagePassengerAdapter;
import com.zalnolia.talrarix.model.TransfereeModel;
import com.zalnolia.talrarix.model.mileage_ticket.BriroZaModel;
import com.zalnolia.talrarix.valid.identity.activity.ValidIdentityActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import ticket.view.TransfereeListView;

import app.booking2.BriroZaHelper;

import briroza.TransfereeListPresenter;

/**
 * Implements TransfereeListView to receive the loaded list, and PassengerListener to hear about
 * selection counts and card taps from the adapter.
 */
@NBSInstrumented
public class MileageOppSelectActivity extends MvpBaseActivity<TransfereeListPresenter> implements TransfereeListView,
        MileagePassengerAdapter.PassengerListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private MileagePassengerAdapter passengerAdapter;
    /**
     * The passenger whose card was tapped. It is held across the identity check so openEditPage
     * can pass it on to the edit page.
     */
    private TransfereeModel selectedPassenger;
    /**
     * Starts as the list given to the adapter's constructor. showTransfereeList replaces it with
     * the loaded list, so later clear calls act on that loaded list.
     */
    private List<TransfereeModel> selectedPassengers = new ArrayList<>();

    /**
     * Uses request code 4, so the caller receives the result of confirmSelection in its own
     * onActivityResult.
     */
    public static void start(Activity context, BriroZaModel bookFlightInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bookFlightInfo", bookFlightInfo);
        IntentUtils2.startActivityForResultWithBundle(context, MileageOppSelectActivity.class, 4, bundle);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558746;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitleAndBackground(this, toolbar, iv_toolbar_back, tv_right, getString(2131820781), tv_toolbar_title, getString(2131821393));
        // Shows 0 of 0 until the adapter reports real counts through onSelectionChanged.
        updateTitle(0, 0);
        setupRecyclerView();
    }

    @Override
    protected void refreshData() {
        loadPassengers();
    }

    /**
     * Requires a BriroZaModel under "bookFlightInfo"; without it bookInfo is null and the
     * getters throw. The presenter is also created here, so this must run before loadPassengers,
     * which reads presenter.getBriroZa().
     */
    private void setupRecyclerView() {
        Bundle bundle = getIntent().getExtras();
        BriroZaModel bookInfo = (BriroZaModel) bundle.getSerializable("bookFlightInfo");

        presenter = new TransfereeListPresenter();
        presenter.setBriroZa(bookInfo);
        String startDate = bookInfo.getStartDate();
        String twoDate = bookInfo.getTwoDate();
        String isInternational = bookInfo.getIsInternational();
        List<TransfereeModel> selectPassengersBefore = bookInfo.getSelectPassengersBefore();

        passengerAdapter = new MileagePassengerAdapter(this, selectPassengersBefore, selectedPassengers, this, startDate, twoDate, isInternational);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(passengerAdapter);
    }

    @Override
    public void onSelectionChanged(int adultCount, int childCount) {
        // Sums the adult and child counts and compares them with the booking's passenger limit.
        // For example, 2 adults and 1 child with a limit of 5 give "3" and "5" as the size
        // arguments.
        updateTitle(adultCount + childCount, presenter.getBriroZa().getMaxTralvePassengerNumber());
    }

    /**
     * Formats the size text first, then places it with the page title into a second template. The
     * result is parsed as HTML for display and also kept raw as the view's tag.
     */
    public void updateTitle(int selectedSize, int maxSize) {
        String sizeDesc = getString(2131824201, selectedSize + "", maxSize + "");
        String text = String.format(getString(2131825385), getString(2131821393), sizeDesc);
        tv_toolbar_title.setText(Html.fromHtml(text));
        tv_toolbar_title.setTag(text);
    }

    /**
     * Stores the tapped passenger before leaving the screen, because the validation result comes
     * back later through onActivityResult with no passenger attached.
     */
    @Override
    public void onCardClick(TransfereeModel transferee) {
        this.selectedPassenger = transferee;
        ValidIdentityActivity.startByType(this, 5, 10004, 1);
    }

    /**
     * Queries the current user's transferees; the result is delivered to showTransfereeList.
     * "type" is "2" for an international booking and "1" otherwise.
     */
    private void loadPassengers() {
        Map<String, Object> params = new HashMap<>();
        params.put("mId", UserSession.getMId());
        params.put("userId", UserSession.getUserId());
        params.put("qryFlag", "1");
        params.put("isTicket", "1");
        if (presenter.getBriroZa().isInternational()) {
            params.put("type", "2");
        } else {
            params.put("type", "1");
        }
        presenter.loadTransferees(params);
    }

    /**
     * A null list is treated as empty, so the adapter always gets a list. syncSelection sees the
     * list before removeDuplicates runs, and the empty view is shown only when nothing came back
     * at all.
     */
    @Override
    public void showTransfereeList(List<TransfereeModel> transfereeList) {
        if (transfereeList == null) {
            transfereeList = new ArrayList<>();
        }
        passengerAdapter.syncSelection(transfereeList);
        selectedPassengers = transfereeList;
        if (transfereeList.size() == 0) {
            passengerAdapter.setEmptyView(2131560317, (ViewGroup) recycler_view.getParent());
        }
        // Called on the list just assigned and before replaceData, so any duplicate removal it
        // does is reflected in what the adapter shows.
        ListUtils.removeDuplicates(selectedPassengers);
        passengerAdapter.replaceData(selectedPassengers);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave both the list and the pending passenger unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 4: passenger list changed, reload it; 5: identity validated, open the edit page
        switch (requestCode) {
            // Request code 4 is the one MileageOverEditActivity.start uses, so a saved
            // international edit lands here. The list is emptied and shown empty before
            // refreshData reloads it.
            case 4:
                selectedPassengers.clear();
                passengerAdapter.replaceData(selectedPassengers);
                recycler_view.smoothScrollBy(0, 10);
                refreshData();
                break;
            case 5:
                openEditPage();
                break;
        }
    }

    /**
     * Builds the date list from the booking: the start date always, and the second date only when
     * it is not blank (twoDate "" gives a single-element list). International bookings go to
     * MileageOverEditActivity and others go to MileageChinaEditActivity, both with the passenger
     * saved by onCardClick.
     */
    private void openEditPage() {
        BriroZaModel bookInfo = presenter.getBriroZa();
        boolean international = bookInfo.isInternational();
        String startDate = bookInfo.getStartDate();
        String twoDate = bookInfo.getTwoDate();
        List<String> dateList = new ArrayList<>();
        dateList.add(startDate);
        if (!TextHelper.isBlankOrNull(twoDate)) {
            dateList.add(twoDate);
        }
        if (international) {
            MileageOverEditActivity.start(this, dateList, selectedPassenger);
        } else {
            MileageChinaEditActivity.start(this, dateList, selectedPassenger);
        }
    }

    /**
     * Reached through the binding's debounced listener. The NBS enter and exit calls wrap the
     * handling.
     */
    @OnClick(R.id.tv_right)
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.tv_right) {
            confirmSelection();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void confirmSelection() {
        List<TransfereeModel> selectList = passengerAdapter.getSelectedList();
        // The list is returned only if validation against the adapter's counts passes; otherwise
        // the screen stays open. The cast needs getSelectedList to return a serializable List, or it
        // throws.
        if (BriroZaHelper.validatePassengers(this, selectList, passengerAdapter.getAdultCount(), passengerAdapter.getChildCount())) {
            Intent intent = new Intent();
            // Returns the selection under the "passengerList" extra with RESULT_OK, and finish
            // then closes the screen.
            intent.putExtra("passengerList", (Serializable) selectList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Tracing starts before super.onCreate, so the base class's setup falls inside the traced
     * span, and ends once it returns.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Key presses are only reported to the instrumentation; handling is left to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Like onResume and onStart below, this wraps the superclass call with the matching begin and
     * end instrumentation calls.
     */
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Reports the stop to the application state monitor before delegating, matching the start
     * report in onStart.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
