/*
 * Turns a flight form into a guide launch. Field input drives onContentChanged, which enables the
 * start button. The button sends the four text values to the presenter, whose answer comes back
 * through showMainAppData. The check-in and luggage choices are kept only as positions in their
 * option lists and are never sent with the query. launchDownloadActivity applies them to the
 * returned bean at the last step, reading position 0 as true. initData2 must fill those lists
 * before either selector dialog opens or either selection is set.
 */
package com.zalnolia.talrarix.unility.transguide.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.air.AirRouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.SelectorDialogFragment;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirClickEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirFlightDateEditText;
import com.zalnolia.talrarix.model.SimpleContentModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.unity3d.player.DownloadActivity;
import com.unity3d.player.bean.MainAppDataBean;
import com.unity3d.player.util.Check32OR64Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import listener.AirEditTextListener;

import app.user.UserSession;

import app.permission.PermissionUtils;

import app.unity.MainAppDataView;

import t00.TransGuidePresenter;

/**
 * Form for the first and connecting flight numbers and dates plus check-in and luggage choices.
 * Submitting queries the presenter. showMainAppData then gates on the ABI, login and permissions
 * before DownloadActivity opens.
 */
@NBSInstrumented
public class TransGuideActivity extends MvpBaseActivity<TransGuidePresenter> implements AirEditTextListener, MainAppDataView {


    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.et_start_flightno)
    AirEnglishNumberEditText et_start_flightno;
    @BindView(R.id.et_trans_flightno)
    AirEnglishNumberEditText et_trans_flightno;
    @BindView(R.id.et_trans_date)
    AirFlightDateEditText et_trans_date;
    @BindView(R.id.et_start_date)
    AirFlightDateEditText et_start_date;
    @BindView(R.id.et_checkin)
    AirClickEditText et_checkin;
    @BindView(R.id.et_pkg)
    AirClickEditText et_pkg;
    @BindView(R.id.btn_start_guide)
    Button btn_start_guide;

    /**
     * Position of the current luggage choice in pkgOptions. It preselects the dialog row, and a
     * value of 0 becomes luggage = true at launch.
     */
    private int pkgIndex = 0;
    /**
     * Filled once from a string-array resource by initData2 and empty until then.
     */
    private final ArrayList<SimpleContentModel> pkgOptions = new ArrayList<>();
    /**
     * Position of the current check-in choice in checkinOptions. A value of 0 becomes checkin =
     * true at launch.
     */
    private int checkinIndex = 0;
    private final ArrayList<SimpleContentModel> checkinOptions = new ArrayList<>();
    /**
     * The bean passed to start, or null when none was given. It is read only for prefilling; the
     * launch uses the bean returned through showMainAppData instead.
     */
    MainAppDataBean guideInfo;

    /**
     * Keeps the stored index and the displayed text in step; callers must pass the text of the
     * option at that same index.
     */
    private void setCheckinSelection(int index, String text) {
        checkinIndex = index;
        et_checkin.setContentText(text);
    }

    private void setPkgSelection(int index, String text) {
        pkgIndex = index;
        et_pkg.setContentText(text);
    }

    /**
     * Packs the bean under "guideInfo" and par under "par". submitForm later reads "par" back from
     * these extras, and initData2 reads "guideInfo". A null bean leads to empty date fields.
     */
    public static void start(Context context, MainAppDataBean bean,String par) {
        Intent intent = new Intent(context, TransGuideActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("guideInfo", bean);
        bundle.putString("par", par);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens the selector with checkinIndex preselected. The callback stores the chosen position
     * and shows that option's content.
     */
    private void showCheckinDialog() {
        SelectorDialogFragment.showWithPosition(this, getString(R.string.bob_configure_checkin_dialog_title),
                checkinOptions, checkinIndex, (model, index) -> {
                    setCheckinSelection(index, model.getContent());
                });
    }

    private void showPkgDialog() {
        SelectorDialogFragment.showWithPosition(this, getString(R.string.bob_configure_pkg_dialog_title),
                pkgOptions, pkgIndex, (model, index) -> {
                    setPkgSelection(index, model.getContent());
                });
    }

    /**
     * Sends the four field values under fixed keys, along with the "par" string given to start.
     * The start button is enabled only once onContentChanged finds all four filled.
     */
    private void submitForm() {
        String startFlight = et_start_flightno.getContentText();
        String transFlight = et_trans_flightno.getContentText();
        String startDate = et_start_date.getDate();
        String transDate = et_trans_date.getDate();
        Map<String, Object> params = new HashMap<>();
        params.put("flightNumber", startFlight);
        params.put("departureDate", startDate);
        params.put("connectingNumber", transFlight);
        params.put("transitDate", transDate);
        params.put("par", this.getIntent().getExtras().getString("par"));
        presenter.queryGuideInfo(params);
    }

    /**
     * Asks for camera and both location permissions. The callback given to PermissionUtils leads
     * to the tip dialog and then to the download screen.
     */
    private void checkPermissionsThen(MainAppDataBean bean) {
        PermissionUtils.requestPermissions(this, new String[]{
                        Manifest.permission.CAMERA,
                        //声明位置权限
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                },
                () -> {
                    showGuideConfirm(bean);
                });
    }


    /**
     * Appends to the option lists rather than replacing them, so it is meant to run once. Both
     * choices default to index 1, the second option, which is read as false at launch. Each
     * resource array therefore needs at least two entries for the get(1) calls below.
     */
    private void initData2() {
        String[] checkinItems = getResources().getStringArray(R.array.bob_configure_checkin_options);
        for (String item : checkinItems) {
            checkinOptions.add(new SimpleContentModel(item));
        }

        String[] pkgItems = getResources().getStringArray(R.array.bob_configure_pkg_options);
        for (String item : pkgItems) {
            pkgOptions.add(new SimpleContentModel(item));
        }
        int ci = 1;
        int pkg = 1;


        guideInfo = IntentUtils2.getParcelableExtra(getIntent(), "guideInfo");
        if (guideInfo != null) {
            String startDate = ObjectUtils.toSafeString(guideInfo.departurDate);
            String transDate = ObjectUtils.toSafeString(guideInfo.transitdate);
            // Keeps only the first 10 characters, so a 16-character value is cut to its first 10.
            // Shorter values, including the empty string toSafeString may return, pass through
            // unchanged.
            startDate = (startDate.length() >= 10) ? startDate.substring(0, 10) : startDate;
            transDate = (transDate.length() >= 10) ? transDate.substring(0, 10) : transDate;
            et_start_flightno.setContentText(ObjectUtils.toSafeString(guideInfo.flightnumber));
            et_trans_flightno.setContentText(ObjectUtils.toSafeString(guideInfo.connectingnumber));
            et_start_date.setDateText(startDate);
            et_trans_date.setDateText(transDate);
            // True maps to index 0, the same position that launchDownloadActivity turns back into
            // true, so a prefilled choice survives the round trip.
            ci = guideInfo.checkin ? 0 : 1;
            pkg = guideInfo.luggage ? 0 : 1;
        } else {
            // Without a bean, both dates are set empty and both choices stay at index 1.
            et_start_date.setDateText("");
            et_trans_date.setDateText("");
        }
        setCheckinSelection(ci, checkinOptions.get(ci).getContent());
        setPkgSelection(pkg, pkgOptions.get(pkg).getContent());
        // The presenter is created only here, so submitForm depends on initData2 having run.
        presenter = new TransGuidePresenter();
    }

    /**
     * Overwrites checkin and luggage on the returned bean from the current indexes. It also sets
     * language to 1 for a Chinese locale and to 2 otherwise, then passes the bean to
     * DownloadActivity with metaVerse set to false.
     */
    private void launchDownloadActivity(MainAppDataBean bean) {
        bean.checkin = checkinIndex == 0;
        bean.luggage = pkgIndex == 0;
        bean.language = LocaleUtils.isChineseLocale() ? 1 : 2;
        Intent intent = new Intent(this, DownloadActivity.class);
        intent.putExtra("metaVerse", false);
        intent.putExtra("mainAppDataBean", bean);
        startActivity(intent);
    }

    private void showGuideConfirm(MainAppDataBean bean) {
        DialogInfoModel infoModel = new DialogInfoModel(getString(R.string.bob_guide_tips));
        // DownloadActivity starts only from this alert's callback.
        DialogUtils.showAlertWithCallback(this, infoModel, () -> launchDownloadActivity(bean));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_trans_guide;
    }


    @Override
    protected void handleIntent(Intent intent) {
        // Registers this activity on the four inputs so that any edit re-checks the start button,
        // and sets a space as the date separator. initData2 runs last so that its prefilled values
        // land in fields that are already configured.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(R.string.bob_transguide_title));
        et_start_flightno.setAirEditTextListener(this);
        et_trans_flightno.setAirEditTextListener(this);
        et_start_date.setAirEditTextListener(this);
        et_trans_date.setAirEditTextListener(this);
        et_start_date.setSplitType(" ");
        et_trans_date.setSplitType(" ");
        initData2();
    }

    @OnClick({R.id.btn_start_guide, R.id.et_checkin, R.id.et_pkg})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.et_checkin:
                showCheckinDialog();
                break;
            case R.id.et_pkg:
                showPkgDialog();
                break;
            case R.id.btn_start_guide:
                submitForm();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onContentChanged(String s) {
        // The argument is ignored; all four fields are re-checked on every change, so clearing any
        // one of them disables the button again.
        boolean enable = et_start_flightno.hasInput()
                && et_trans_flightno.hasInput()
                && et_start_date.hasDate()
                && et_trans_date.hasDate();
        btn_start_guide.setEnabled(enable);
    }

    @Override
    public void showMainAppData(MainAppDataBean bean) {
        // 32-bit devices are stopped here, before any login prompt or permission request.
        if (Check32OR64Util.is32So(this)) {
            DialogUtils.showAlertMessage(this, getString(R.string.bob_is32));
            return;
        }
        // When not logged in, a prompt is shown. Cancelling still goes on to the permission
        // check, and confirming does so only after AirRouter reports success.
        if (UserSession.isLogin()) {
            checkPermissionsThen(bean);
        } else {
            DialogUtils.showConfirm(this,
                    new DialogInfoModel(
                            getString(R.string.bob_guide_index_tip_msg),
                            getString(R.string.common_cancel),
                            getString(R.string.common_set)), new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            AirRouter.launchWithSuccess(TransGuideActivity.this,
                                    () -> {
                                        checkPermissions(bean);
                                    });
                        }

                        @Override
                        public void cancel() {
                            checkPermissionsThen(bean);
                        }

                        // Lets the lambda inside this anonymous listener reach the outer method
                        // under another name.
                        void checkPermissions(MainAppDataBean bean) {
                            TransGuideActivity.this.checkPermissionsThen(bean);
                        }
                    });
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's setup falls inside the trace,
        // and the end marker follows it.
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
        // This and the resume and start hooks below place instrumentation markers around the super
        // call. onStart and onStop report to the state monitor before calling super.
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
