/*
 * Shows one or more flight delay or cancellation certificates received from the query page, and
 * lets the user share or save them as an image. initListener sets the layout, reads the resMap
 * list and inflates one item per entry, filling its text by entry type and app locale and updating
 * the action bar title. initView must run before it because it writes to actionBarTitle, and
 * initData must run after it because it attaches listeners to views found there. Saving draws
 * llRoot into a bitmap and stores it in the media store, or as a JPEG file if that fails, then
 * requests a media scan.
 */
package com.neu.airchina.certdelay;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppDirs;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.common.SafeClick;
import com.neu.airchina.common.ShareUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @desc 航班延误/取消证明页面
 */
@NBSInstrumented
public class FlightCertificateActivity extends BaseActivity {

    /**
     * The action bar views come from the base class's actionBar custom view, and the title follows
     * the certificate types shown.
     */
    private TextView actionBarTitle;
    private LinearLayout layoutActionBarLeft;
    private View layoutActionBarRight;
    private Button btnSaveImage;
    /**
     * llRoot is the area captured by saveImage; scrollView is the view handed to sharing.
     */
    private LinearLayout llRoot;
    private ScrollView scrollView;

    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        actionBarTitle = view.findViewById(R.id.tv_actionbar_title);
        layoutActionBarLeft = view.findViewById(R.id.layout_actionbar_left);
        layoutActionBarLeft.setVisibility(View.VISIBLE);
        layoutActionBarRight = view.findViewById(R.id.layout_actionbar_right);
        layoutActionBarRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // The layout is set here rather than in initView, so the views found below and used in
        // initData exist only after this call.
        setContentView(R.layout.activity_flight_certificate);
        llRoot = (LinearLayout) findViewById(R.id.ll_root);
        btnSaveImage = (Button) findViewById(R.id.btn_save_image);
        Intent intent = getIntent();
        // 接收resMap到此并遍历 现根据resMap的返回的实际数量来ADD单个信息View
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> mapList = (List<Map<String, Object>>) intent.getSerializableExtra("resMap");
        LinearLayout childLayout
                = (LinearLayout) findViewById(R.id.ll_root_child);
        List<String> flightList = new ArrayList<>();
        // Each entry yields one inflated certificate view, appended to ll_root_child in list
        // order.
        for (Map<String, Object> map : mapList) {
            View v = getLayoutInflater().inflate(R.layout.item_fightcertificate, null);
            // 赋值
            TextView tv_dianzibianhao = (TextView) v.findViewById(R.id.tv_dianzibianhao);
            tv_dianzibianhao.setText(getString(R.string.electronic_num) + StringUtil.valueOf(map.get("titleNo")));
            TextView tv_content_title = (TextView) v.findViewById(R.id.tv_content_title);
            TextView tv_content_body = (TextView) v.findViewById(R.id.tv_content_body);
            TextView tv_content_date = (TextView) v.findViewById(R.id.tv_content_date);
            String lebal;
            // Type "delay" shows the delay title and the planned and actual time rows. Any other
            // type, including a missing one, is treated as a cancellation and hides those rows.
            if (StringUtil.valueOf(map.get("type")).equals("delay")) {
                flightList.add("delay");
                tv_content_title.setText(getString(R.string.title_flight_certificate_delay));
                // The title is overwritten for each entry, so when all entries share one type the
                // last entry decides it; mixed lists are handled after addView.
                actionBarTitle.setText(getString(R.string.title_flight_certificate_delay));
                lebal = getString(R.string.leble_delayed);
                v.findViewById(R.id.ll_parent_fightcertificate).setVisibility(View.VISIBLE);
                ((TextView) v.findViewById(R.id.tv_flight_certificate_plan_start_time)).
                        setText(StringUtil.valueOf(map.get("scheduleDepartTime")));
                ((TextView) v.findViewById(R.id.tv_flight_certificate_plan_arrive_time)).
                        setText(StringUtil.valueOf(map.get("scheduleArrivalTime")));
                ((TextView) v.findViewById(R.id.tv_flight_certificate__start_time)).
                        setText(StringUtil.valueOf(map.get("actualDepartTime")));
                ((TextView) v.findViewById(R.id.tv_flight_certificate_arrive_time)).
                        setText(StringUtil.valueOf(map.get("actualArrivalTime")));
            } else {
                flightList.add("cancel");
                tv_content_title.setText(getString(R.string.title_flight_certificate_canceled));
                actionBarTitle.setText(getString(R.string.title_flight_certificate_canceled));
                lebal = getString(R.string.leble_canceled);
                v.findViewById(R.id.ll_parent_fightcertificate).setVisibility(View.GONE);
            }
            // 根据当前国际化情况实现刷新
            if ("zh_CN".equals(TravelUtils.LanguageUtil.getLocale())) {
                tv_content_body.setText(String.format(getString(R.string.leble_body_flight_certificate),
                        StringUtil.valueOf(map.get("psgID")),
                        StringUtil.valueOf(map.get("psgName")),
                        StringUtil.valueOf(map.get("year")),
                        StringUtil.valueOf(map.get("month")),
                        StringUtil.valueOf(map.get("day")),
                        StringUtil.valueOf(map.get("fromCityCN")),
                        StringUtil.valueOf(map.get("toCityCN")),
                        StringUtil.valueOf(map.get("flightNum")),
                        StringUtil.valueOf(map.get("reason")),
                        lebal));
            } else {
                tv_content_body.setText(String.format(getString(R.string.leble_body_flight_certificate),
                        StringUtil.valueOf(map.get("flightNum")),
                        StringUtil.valueOf(map.get("fromCityEN")),
                        StringUtil.valueOf(map.get("toCityEN")),
                        StringUtil.valueOf(map.get("month")),
                        StringUtil.valueOf(map.get("day")),
                        StringUtil.valueOf(map.get("year")),
                        StringUtil.valueOf(map.get("psgName")),
                        StringUtil.valueOf(map.get("psgID")),
                        lebal,
                        StringUtil.valueOf(map.get("reasonE"))));
            }
            // sysDate must split on dashes into exactly six parts to fill the six placeholders of
            // the date line; any other count leaves that view as inflated.
            String sys_date = StringUtil.valueOf(map.get("sysDate"));
            String[] nowStrings = sys_date.split("-");
            if (nowStrings.length == 6) {
                tv_content_date.setText(String.format(getString(R.string.leble_date_flight_certificate),
                        nowStrings[0], nowStrings[1], nowStrings[2], nowStrings[3], nowStrings[4], nowStrings[5]));
            }

            childLayout.addView(v);
            // 判断标题
            if (flightList.contains("cancel") && flightList.contains("delay")) {
                actionBarTitle.setText(R.string.certificate_delay);
            }
            // Assigned inside the loop, so it is set only when the list has entries; sharing reads
            // it later.
            scrollView = (ScrollView) findViewById(R.id.sc_view);
        }
    }

    @Override
    protected void initData() {
        layoutActionBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The share listener is a SafeClick listener, and the tracking label is the action bar
        // title at the moment of the click.
        layoutActionBarRight.setOnClickListener(new SafeClick.SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                EventTracker.onEventWithLabel(context, "0003", actionBarTitle.getText().toString());
                ShareUtils.share(FlightCertificateActivity.this, "SHARE_HIDEN",
                        "SHARE_HIDEN", "SHARE_HIDEN", null, scrollView);
            }
        });
        btnSaveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Saves only when the checker reports storage permission; request code 6 in
                // onRequestPermissionsResult runs the save after a grant.
                if (PermissionChecker.checkStoragePermission(FlightCertificateActivity.this)) {
                    saveImage();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initOther() {
        pageName = "新版延误取消证明详情";
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If any permission is denied, the denied tip is shown. When all are granted, only request
        // code 6 triggers a save.
        if (PermissionUtil.isAllGranted(grantResults)) {
            switch (requestCode) {
                case 6:
                    saveImage();
                    break;
                default:
                    break;
            }
        } else {
            PermissionUtil.showDeniedTip(this, permissions, false, false);
        }
    }

    private void saveImage() {
        // Captures llRoot at its current laid-out size before any storage work.
        Bitmap bitmap = captureViewBitmap(llRoot);
        try {
            // insertImage returns the new content URI as a string, or null when the insert fails,
            // which sends the code to the file fallback.
            String insertPath = MediaStore.Images.Media.insertImage(getContentResolver(),
                    bitmap, "title", "desc");
            if (insertPath == null) {
                // The fallback file is named from System.currentTimeMillis() plus .jpg and written
                // at JPEG quality 100 under AppDirs.rootDir. The stream is closed even if compress
                // throws.
                String mImageName = System.currentTimeMillis() + ".jpg";
                File file = new File(AppDirs.rootDir, mImageName);
                FileOutputStream out = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } finally {
                    out.close();
                }
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                sendBroadcast(scannerIntent);
            } else {
                // For a media store insert, the content URI is mapped back to a file path so the
                // scan broadcast gets a file URI. A null path makes the File constructor throw,
                // which leads to the failure dialog.
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri imageUri = Uri.parse(insertPath);
                scannerIntent.setData(Uri.fromFile(new File(getRealPathFromUri(context, imageUri))));
                sendBroadcast(scannerIntent);
            }
            // Any exception in either branch, including I/O errors and the path lookup, shows the
            // failure message instead of this one.
            DialogUtils.showMessageDialog(context, getString(R.string.tip_spash_success));
        } catch (Exception e) {
            DialogUtils.showMessageDialog(context, getString(R.string.tip_spash_fail));
        }
    }

    /**
     * Returns null for a null URI and throws when the resolver gives no cursor. It returns the
     * DATA column only when the query yields exactly one row, and null otherwise; the cursor is
     * closed once obtained.
     */
    private String getRealPathFromUri(Context context, Uri uri) {
        if (null == uri) {
            return null;
        }

        String data = null;
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            throw new IllegalArgumentException("Query on " + uri + " returns null result.");
        }
        try {
            if ((cursor.getCount() == 1) && cursor.moveToFirst()) {
                data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } finally {
            cursor.close();
        }
        return data;
    }

    /**
     * Draws the view at its current width and height into an ARGB_8888 bitmap at four bytes per
     * pixel, so a 1080 by 3000 view takes about 13 MB; the view must already be laid out.
     */
    private Bitmap captureViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    public NBSTraceUnit _nbs_trace;

    /**
     * Lifecycle overrides only add NBS agent hooks around the superclass calls.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
