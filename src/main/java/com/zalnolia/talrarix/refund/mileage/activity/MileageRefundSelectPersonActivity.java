/*
 * Lets the user choose which passengers on a mileage order to refund, then moves the choice on to
 * the segment screen. launchByOrderNo queries the order first and opens this screen only when
 * there is more than one passenger. launchByTicketNo opens the screen directly. In both cases
 * handleIntent has the presenter query with the intent's map, and the presenter hands the result
 * to showRefundPersons. Row clicks toggle the adapter's selection, and the footer confirm button
 * calls confirmSelection. That method rebuilds the passenger list and the adult and child counts,
 * then calls proceedWithSelection, which applies the adult rule and starts the segment screen.
 */
package com.zalnolia.talrarix.refund.mileage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.refund.MileageRefundSelectPersonView;

import butterknife.BindView;

import app.net.BaseErrorObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel;
import com.zalnolia.talrarix.refund.mileage.adapter.MileageRefundSelectPersonAdapter;

import app.refund2.MileageRefundInfoPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import app.api.ServiceApi;

@NBSInstrumented
public class MileageRefundSelectPersonActivity extends MvpBaseActivity<MileageRefundInfoPresenter> implements MileageRefundSelectPersonView {

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.recycler_view_refund_select_person)
    RecyclerView recycler_view_refund_select_person;

    /**
     * Built in showRefundPersons, so item clicks and confirm can only happen after the presenter
     * has delivered data.
     */
    private MileageRefundSelectPersonAdapter adapter;
    /**
     * Holds the model from the presenter; its ticket list is the adapter's data, so adapter
     * positions index into it.
     */
    private MileageRefundPersonModel personModel;

    /**
     * The two launchers differ in innetMethod ("1" here, "2" in launchByTicketNo) and in the key
     * that carries the lookup value.
     */
    public static void launchByOrderNo(AppCompatActivity context, String flag, String access, String jfIdNum) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserSession.getUserId());
        map.put("vipCard", UserSession.getZiYinNo());
        map.put("registerNumber", flag);
        map.put("jfptOrderNo", jfIdNum);
        map.put("innetMethod", "1");

        // The intent is built before the query so the success callback can reuse it with the map
        // and access extras. The opened screen then queries again from handleIntent.
        Intent intent = new Intent(context, MileageRefundSelectPersonActivity.class).putExtra("map", map).putExtra("access", access);
        ServiceApi.getInstance().queryMileageRefundOrder(context, map, new BaseErrorObserver<MileageRefundPersonModel>(true, true) {
            @Override
            public void onSuccess(MileageRefundPersonModel model) {
                model.convert(context);
                // A single passenger skips the selection screen
                if (ListUtils.isNotEmpty(model.getRefundTicketInfos()) && model.getRefundTicketInfos().size() == 1) {
                    // Access and counts are set here because this path never reaches
                    // showRefundPersons or confirmSelection, which normally fill them in.
                    model.setAcces(access);
                    model.setAdtCount(0);
                    model.setChdCount(0);
                    // Any ticket type other than "ADT" counts as a child, so with one ticket the
                    // counts end up as 1/0 or 0/1.
                    for (int i = 0; i < model.getRefundTicketInfos().size(); i++) {
                        if ("ADT".equals(model.getRefundTicketInfos().get(i).getTicketType())) {
                            model.setAdtCount(model.getAdtCount() + 1);
                        } else {
                            model.setChdCount(model.getChdCount() + 1);
                        }
                    }
                    // The whole list is passed as the selection, so the sizes match and
                    // proceedWithSelection skips its adult check.
                    proceedWithSelection(context, model, model.getRefundTicketInfos());
                } else {
                    context.startActivity(intent.putExtra("model", model));
                }
            }
        });

    }


    /**
     * Opens the screen without a prior query; the list is fetched only in handleIntent. papersNum
     * is sent as ticketNo.
     */
    public static void launchByTicketNo(Context context, String papersNum, String access) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserSession.getUserId());
        map.put("vipCard", UserSession.getZiYinNo());
        map.put("innetMethod", "2");
        map.put("ticketNo", papersNum);
        context.startActivity(new Intent(context, MileageRefundSelectPersonActivity.class).putExtra("map", map).putExtra("access", access));
    }


    /**
     * Shared by the one-passenger shortcut and confirmSelection. It expects the adult and child
     * counts to be set on model already, and it only stores selectPerson before starting the
     * segment screen.
     */
    public static void proceedWithSelection(AppCompatActivity context, MileageRefundPersonModel model, List<MileageRefundPersonModel.RefundTicketInfosBean> selectPerson) {
        boolean isPass = true;
        // If every passenger is selected, the check is skipped. Otherwise isPass turns false when
        // any unselected ticket is "ADT". Example: with tickets ADT, ADT, CHD and both ADT
        // selected, only CHD is left, isPass stays true and the alert stops the flow. Selecting
        // one ADT and the CHD leaves an ADT unselected, so the flow continues.
        if (selectPerson.size() != model.getRefundTicketInfos().size()) {
            // A partial refund must leave at least one adult on the ticket
            for (int i = 0; i < model.getRefundTicketInfos().size(); i++) {
                // contains matches because the selected entries are the same objects taken from
                // getRefundTicketInfos.
                if (!selectPerson.contains(model.getRefundTicketInfos().get(i))) {
                    if ("ADT".equals(model.getRefundTicketInfos().get(i).getTicketType())) {
                        isPass = false;
                    }
                }

            }
            if (isPass) {
                DialogUtils.showAlertMessage(context, context.getString(R.string.text_select_ad_refund));
                return;
            }
        }
        model.setSelectRefundTicketInfos(selectPerson);
        MileageRefundSelectSengmentActivity.start(context, model);
    }

    /**
     * Rebuilds the selection from the adapter and recounts adults and children from zero, so a
     * repeated confirm does not add to earlier counts.
     */
    private void confirmSelection(MileageRefundPersonModel model, View v) {
        SparseArray positions = adapter.getSelectedPositions();
        List<MileageRefundPersonModel.RefundTicketInfosBean> selectPerson = new ArrayList<>();
        model.setAdtCount(0);
        model.setChdCount(0);
        // SparseArray returns its keys in ascending order, so selectPerson keeps the list order.
        // Each key is used as an index into getRefundTicketInfos, the list the adapter was given.
        for (int i = 0; i < positions.size(); i++) {
            selectPerson.add(model.getRefundTicketInfos().get(positions.keyAt(i)));
            if ("ADT".equals(model.getRefundTicketInfos().get(positions.keyAt(i)).getTicketType())) {
                model.setAdtCount(model.getAdtCount() + 1);
            } else {
                model.setChdCount(model.getChdCount() + 1);
            }
        }
        proceedWithSelection(this, model, selectPerson);

    }


    /**
     * Called through the view interface with the queried passengers. It stores the model, copies
     * the access extra onto it, and builds the list with a footer confirm button.
     */
    @Override
    public void showRefundPersons(MileageRefundPersonModel personModel) {
        this.personModel = personModel;
        personModel.setAcces(getIntent().getStringExtra("access"));
        adapter = new MileageRefundSelectPersonAdapter(null);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_gray));
        recycler_view_refund_select_person.addItemDecoration(divider);
        View view = LayoutInflater.from(this).inflate(R.layout.footer_refund_select_person, null);
        view.findViewById(R.id.btn_mileage_refund_select_person_confirm).setOnClickListener(v -> confirmSelection(personModel, v));
        Button btnLogin = view.findViewById(R.id.btn_mileage_refund_select_person_confirm);
        adapter.addFooterView(view);
        recycler_view_refund_select_person.setAdapter(adapter);
        // The confirm button's enabled state follows the adapter's callback, which reports whether
        // any passenger is selected.
        adapter.setOnSelectChangeListener(has -> setButtonEnabled(btnLogin, has));
        adapter.setOnItemClickListener((adapter, view1, position) -> onItemClick(adapter, view1, position));
        // Data is set last, after the footer and listeners are in place.
        adapter.setNewData(personModel.getRefundTicketInfos());
    }

    /**
     * A click only toggles the row; the selection is read later through getSelectedPositions.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.toggleSelection(position);

    }

    private static void setButtonEnabled(Button button, boolean has) {
        button.setEnabled(has);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mileage_refund_select_person;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is created and attached before the query so its result can reach
        // showRefundPersons.
        presenter = new MileageRefundInfoPresenter();
        presenter.attachView(this);
        // toolbar
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.string_mileage_refund));
        // This is the HashMap put by either launcher; the cast is unchecked.
        Map<String, Object> map = (Map<String, Object>) intent.getSerializableExtra("map");
        presenter.queryRefundInfo(map);
    }

    /**
     * These lifecycle overrides only wrap the superclass call with the monitoring agent's begin
     * and end markers; keep each super call between them.
     */
    @Override
    public void onCreate(Bundle bundle) {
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
