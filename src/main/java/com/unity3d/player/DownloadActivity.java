/*
 * Checks whether the device can run the AR guide, asks a server for the current asset bundle,
 * downloads it when the local cache is stale, and then starts one of two Unity player activities.
 * onCreate reads the intent, works out the gate zone, terminal and web-guide URL, sets the locale,
 * and then either shows an unsupported-device dialog or calls judgeDevice. That call leads to
 * requestABData on a worker thread. A cache hit goes straight to enterAr. A miss shows a prompt
 * whose button calls startDownloadAR. The shared fields are written by the earlier steps and read
 * by enterAr, so this order is required.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.unity3d.player.bean.ABDataBean;
import com.unity3d.player.bean.ARTimeLineModel;
import com.unity3d.player.bean.GameBean;
import com.unity3d.player.bean.MainAppDataBean;
import com.unity3d.player.bean.ResoucesCache;
import com.unity3d.player.downloader.DownLoadTaskNew;
import com.unity3d.player.util.Check32OR64Util;
import com.unity3d.player.util.FileUtils;
import com.unity3d.player.util.GetFileSizeFromURL;
import com.unity3d.player.util.InstallAPKUtil;
import com.unity3d.player.util.PreferenceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@NBSInstrumented
public class DownloadActivity extends Activity {
    public NBSTraceUnit _nbs_trace;
    int _talking_data_codeless_plugin_modified;
    private TextView tvDownloadPercent, tvDownloadSpeed, tvDataSize;
    private RelativeLayout rlDownloadTip, rlStartDownload, rlDownloadProgress;
    private DownLoadTaskNew downLoadTaskNew;
    private MainAppDataBean mainAppDataBean;
    /**
     * Read once in onCreate from the intent extra. It picks the Unity activity to launch, the
     * assort value of the asset request and the text of the unsupported-device dialog.
     */
    private boolean metaVerse=false;
    private Thread thread;
    private ProgressBar pbDownload;
    /**
     * Created in onCreate before judgeDevice runs, because the request callback reads it. It
     * decides whether the server's bundle needs downloading and returns the cached entry when it
     * does not.
     */
    private ResoucesCache resoucesCache;
    /**
     * Built on the UI thread from the server answer, and replaced by the cached entry on a cache
     * hit. The download button and enterAr both read it, so it must be set before either of them
     * runs.
     */
    private GameBean gameBean;
    private ImageView ivBack;
    /**
     * Starts from the saved preference. In the non-metaverse path it is then overwritten from the
     * passenger language field and saved back.
     */
    private boolean isEnglish;

    /**
     * Defaults that stay in place when the gate number matches no zone in onCreate. boardingport
     * becomes the Unity label of the gate node, and boardingportTwo names the terminal.
     */
    private String boardingport = "T2区域E";
    private String boardingportTwo = "T2";
    /**
     * Fallback guide address. The non-metaverse path rebuilds it in onCreate. The "no" button of
     * the device dialog opens it, and enterAr forwards it.
     */
    private String tuWenDaohangUrl = "https://guide.example/aviation/index.html?language=1&Abroad=1&gate=T1&consign=1";

    /**
     * Builds the Unity launch intent and finishes this screen, so back navigation skips it. Only
     * the normal path adds the timeline, the passenger bean and the guide URL. Both paths pass the
     * bundle's local path, so gameBean must already hold a downloaded or cached entry.
     */
    private void enterAr() {
        Intent intent;
        if(metaVerse){
             intent = new Intent(DownloadActivity.this, UnityPlayerYuanyuzhouActivity.class);
        }else{
             intent = new Intent(DownloadActivity.this, UnityPlayerActivity.class);
             intent.putExtra("pathList", generateschemeWithARNavgation(mainAppDataBean.checkin, mainAppDataBean.luggage));
             intent.putExtra("mainAppDataBean", mainAppDataBean);
             intent.putExtra("tuWenDaohangUrl", tuWenDaohangUrl);
         }
        Log.e("yuan", gameBean.getmLocalPath());
         intent.putExtra("abPath", gameBean.getmLocalPath());
        intent.putExtra("isEnglish", isEnglish);
        startActivity(intent);
        finish();
    }

    /**
     * 根据是否值机和是否托运行李的四种情况生成AR时间轴节点
     *
     * @param checkin
     * @param luggage
     * @return
     */
    private ArrayList generateschemeWithARNavgation(boolean checkin, boolean luggage) {
        // With checkin true and luggage false, the list holds one node: the gate, already marked
        // current with state 1. Every other combination gives two nodes: a transfer or baggage
        // step first (green, state 1) and then the gate (yellow, state 0). All four boolean
        // combinations are covered.
        ArrayList<ARTimeLineModel> timeLineModels = new ArrayList<>();
        if (checkin && luggage) {
            ARTimeLineModel arTimeLineModel = new ARTimeLineModel();
            arTimeLineModel.stateImageName = "ar_timeLine_green";
            arTimeLineModel.locationInfo ="行李提取";
            arTimeLineModel.unityDes ="行李大厅-有托运中转柜台";
            arTimeLineModel.state = 1;
            ARTimeLineModel arTimeLineModel2 = new ARTimeLineModel();
            arTimeLineModel2.stateImageName = "ar_timeLine_yellow";
            arTimeLineModel2.locationInfo ="登机口:" + mainAppDataBean.boardingport_Out;
            arTimeLineModel2.unityDes =boardingport;
            arTimeLineModel2.state = 0;
            timeLineModels.add(arTimeLineModel);
            timeLineModels.add(arTimeLineModel2);
            // Returns early. The last two branches fall through to the shared return at the end
            // instead, with the same result.
            return timeLineModels;
        }
        else if (checkin && !luggage) {
            ARTimeLineModel arTimeLineModel = new ARTimeLineModel();
            arTimeLineModel.stateImageName = "ar_timeLine_green";
            arTimeLineModel.locationInfo ="登机口:" + mainAppDataBean.boardingport_Out;
            arTimeLineModel.unityDes =boardingport;
            arTimeLineModel.state = 1;
            timeLineModels.add(arTimeLineModel);
            return timeLineModels;
        }
        //到达中转柜台--中转办理-登机口 checkin，luggage false
        else if (!checkin&& !luggage) {
            ARTimeLineModel arTimeLineModel = new ARTimeLineModel();
            arTimeLineModel.stateImageName = "ar_timeLine_green";
            arTimeLineModel.locationInfo ="办理中转手续";
            // boardingportTwo holds the terminal derived from the gate in onCreate, so this
            // counter label follows the departure terminal.
            arTimeLineModel.unityDes =boardingportTwo+"无托中转柜台";
            arTimeLineModel.state = 1;
            ARTimeLineModel arTimeLineModel2 = new ARTimeLineModel();
            arTimeLineModel2.stateImageName = "ar_timeLine_yellow";
            arTimeLineModel2.locationInfo ="登机口:" + mainAppDataBean.boardingport_Out;
            arTimeLineModel2.unityDes =boardingport;
            arTimeLineModel2.state = 0;
            timeLineModels.add(arTimeLineModel);
            timeLineModels.add(arTimeLineModel2);
        }
        else if (!checkin && luggage) {
            ARTimeLineModel arTimeLineModel = new ARTimeLineModel();
            arTimeLineModel.stateImageName = "ar_timeLine_green";
            arTimeLineModel.locationInfo ="中转办理";
            arTimeLineModel.unityDes ="行李大厅-有托运中转柜台";
            arTimeLineModel.state = 1;
            ARTimeLineModel arTimeLineModel2 = new ARTimeLineModel();
            arTimeLineModel2.stateImageName = "ar_timeLine_yellow";
            arTimeLineModel2.locationInfo ="登机口:" + mainAppDataBean.boardingport_Out;
            arTimeLineModel2.unityDes =boardingport;
            arTimeLineModel2.state = 0;
            timeLineModels.add(arTimeLineModel);
            timeLineModels.add(arTimeLineModel2);
        }
        return timeLineModels;
    }

    /**
     * Continuing needs two things: the device must be listed in the bundled devices file, and the
     * ARCore package must be installed. If either check fails, the user can still go on to the AR
     * request or switch to the web guide, which also finishes this screen. The dialog cannot be
     * cancelled, so one of the two buttons must be chosen.
     */
    private void judgeDevice() {
        if (!InstallAPKUtil.containDevices(getApplicationContext(), "device/devices.txt")|| !InstallAPKUtil.installed(DownloadActivity.this, "com.google.ar.core")) {
            AlertDialog.Builder normalDialog=new AlertDialog.Builder(DownloadActivity.this);
            normalDialog.setTitle(R.string.In_particular);
            normalDialog.setMessage(R.string.device_or_arcore_tip);
            normalDialog.setCancelable(false);
            normalDialog.setNegativeButton(R.string.no,//取消按钮
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(DownloadActivity.this, WebViewActivity.class);
                            intent.putExtra("workOrderLink", tuWenDaohangUrl);
                            startActivity(intent);
                            finish();
                        }
                    });
            normalDialog.setPositiveButton(R.string.yes,//确定按钮
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            requestABData();
                        }
                    });
            // 显示
            normalDialog.create().show();
        }
        else{
            requestABData();
        }
    }

    /**
     * The blocking HTTP call runs on a new thread because Android forbids network work on the main
     * thread, and every UI change is posted back with runOnUiThread. The assort query value is 1
     * for the metaverse bundle and 0 for the AR guide.
     */
    private void requestABData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = NBSOkHttp3Instrumentation.builderInit(NBSOkHttp3Instrumentation.init().newBuilder());
                MediaType mediaType = MediaType.parse("text/plain");
                RequestBody body = RequestBody.create(mediaType, "");
                String url="";
                if(metaVerse){
                    url="https://arfiles.example/index.php/file/info?position=0&assort=1";
                }else{
                    url="https://arfiles.example/index.php/file/info?position=0&assort=0";
                }
                Request request = new Request.Builder()
                        .url(url)
                        .method("GET", null)
                        .build();
                try {

                    // execute() blocks until the response arrives. An IOException from the call
                    // and a JsonParseException from a malformed body both reach the catch below.
                    String rtnJson = client.newCall(request).execute().body().string();
                    Log.e("yuan", rtnJson);
                    ABDataBean abDataBean = NBSGsonInstrumentation.fromJson(new Gson(), rtnJson, ABDataBean.class);
                    // An empty answer, or any code other than 1, is treated like a network failure
                    // and only shows a toast.
                    if (abDataBean != null && abDataBean.code == 1) {
                        // Posted to the UI thread because gameBean and the views are read and
                        // written there by the click handlers and enterAr.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The update time is turned into text with + "" and stored
                                // together with the file name and download URL.
                                gameBean = new GameBean(abDataBean.data.file_name, abDataBean.data.url, abDataBean.data.update_at + "");
                                if (gameBean == null) {
                                    return;
                                }
                                // A missing or stale cache entry shows the download prompt, with
                                // the server-reported byte size formatted for display. Otherwise
                                // the cached entry, looked up by resource id, replaces the freshly
                                // built bean so that enterAr receives its local path.
                                if (resoucesCache.needUpdata(gameBean)) {
                                    rlDownloadTip.setVisibility(View.VISIBLE);
                                    tvDataSize.setText(getString(R.string.AR_Alert_FileContent) + GetFileSizeFromURL.formatFileSize(abDataBean.data.size));
                                } else {
                                    gameBean = resoucesCache.getApp(gameBean.getmResourceId());
                                    enterAr();
                                }
                            }
                        });
                    } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(DownloadActivity.this, getString(R.string.network_exception), Toast.LENGTH_SHORT).show();
                                }
                            });
                    }
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(DownloadActivity.this, getString(R.string.network_exception), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * The target name is the URL's file name with its last extension removed, so a URL ending in
     * scene.bundle gives scene. Files go under ar/ in the app's external files directory. The task
     * runs on its own thread and reports through the callback, which posts all UI work to the main
     * thread.
     */
    private void startDownloadAR(GameBean gameBean) {
        Log.e("yuan", "开始下载");
        String fileNameStr = FileUtils.getFileName(gameBean.getmLinkedUrl());
        String fileName = fileNameStr.substring(0, fileNameStr.lastIndexOf('.'));
        Log.e("yuan fileName", fileName);
         downLoadTaskNew = new DownLoadTaskNew(DownloadActivity.this, gameBean.getmLinkedUrl(), getExternalFilesDir(null).getPath() + "/ar/", fileName, resoucesCache, gameBean, new DownLoadTaskNew.ILoadArDataFinish() {
            @Override
            public void finish(boolean succ) {
                Log.e("yuan", "succ" + succ);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The Unity scene opens only on success. On failure a toast appears and
                        // the progress panel stays visible.
                        if (succ) {
                            enterAr();
                        } else {
                            Toast.makeText(DownloadActivity.this, getString(R.string.network_exception), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void progress(int num, int speed) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pbDownload.setProgress(num);
                        tvDownloadPercent.setText(num + "%");
                        tvDownloadSpeed.setText(getString(R.string.downloading_resources) + "  " + speed + "KB/s");
                    }
                });
                Log.e("yuan", num+":123");

            }
        });
         thread = new Thread(downLoadTaskNew);
        thread.start();
    }

    /**
     * Changes the locale in the shared resource configuration, so strings loaded afterwards follow
     * it. onCreate calls this before setContentView, so the layout is inflated in the chosen
     * language. setLocale exists only from API 17, which is why older versions write the field
     * directly.
     */
    public void changeAppLanguage(Locale locale) {
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }

        resources.updateConfiguration(configuration, displayMetrics);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and activityCreateEndIns at the end of the method
        // closes it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);

        metaVerse = getIntent().getBooleanExtra("metaVerse", false);
        isEnglish= PreferenceUtils.getInstance(DownloadActivity.this).getBooleanParam("isEnglish", false);

        if(!metaVerse){
            // The non-metaverse path needs this extra, because the gate parsing below uses it
            // immediately.
            mainAppDataBean = getIntent().getParcelableExtra("mainAppDataBean");
            Log.e("yuan mainData", NBSGsonInstrumentation.toJson(new Gson(),mainAppDataBean));
            // Removes every non-digit from the gate text, so E35 becomes 35. If no digits remain,
            // gateInt stays 0, which matches no range and keeps the default labels.
            String regEx = "[^0-9]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(mainAppDataBean.boardingport_Out);
            int gateInt = 0;
            String linJieTouStr=m.replaceAll("").trim();
            if(linJieTouStr!=null&&!linJieTouStr.equals("")){
                gateInt = Integer.valueOf(m.replaceAll("").trim());
            }
            Log.e("yuan boardingport", gateInt + "");
            // Gates 20–45 and 101–145 mean T1; gates 46–60 and 201–252 mean T2. Within a terminal,
            // listed gate numbers choose a zone. A gate inside a terminal range but in no zone
            // list changes only the terminal. For example, 38 gives T1 zone A, 250 gives T2 zone
            // B, and 50 gives T2 with the default zone label.
            if ((gateInt >= 20 && gateInt <= 45) || (gateInt >= 101 && gateInt <= 145)) {
                boardingportTwo = "T1";
                if (gateInt >= 34 && gateInt <= 41) {
                    boardingport = "T1区域A";
                } else if ((gateInt == 32) || (gateInt == 33) || (gateInt == 42) || (gateInt == 43)) {
                    boardingport = "T1区域B";

                } else if ((gateInt == 30) || (gateInt == 31) || (gateInt == 44 || (gateInt == 45))) {
                    boardingport = "T1区域C";
                } else if (gateInt == 29) {
                    boardingport = "T1区域D";
                }
            } else if ((gateInt >= 46 && gateInt <= 60) || (gateInt >= 201 && gateInt <= 252)) {
                boardingportTwo = "T2";
                if (gateInt >= 236 && gateInt <= 248) {
                    boardingport = "T2区域A";
                } else if ((gateInt == 249) || (gateInt == 250) || (gateInt == 235)) {
                    boardingport = "T2区域B";

                } else if ((gateInt == 251) || (gateInt == 252) || (gateInt == 233) || (gateInt == 234)) {
                    boardingport = "T2区域C";
                } else if ((gateInt == 230) || (gateInt == 231) || (gateInt == 232)) {
                    boardingport = "T2区域D";
                }
            }

            // consign encodes the baggage case for the web guide. It is 1 whenever luggage is set,
            // 3 when only checkin is set, and 2 when neither is set.
            int consign = 2;
            // abroad values other than 1 or 2 are set to 1 on the bean itself, which is also
            // passed to Unity. For example, the 0 sent by the entry screen becomes 1.
            if (mainAppDataBean.abroad != 1 && mainAppDataBean.abroad != 2) {
                mainAppDataBean.abroad = 1;
            }

            if (mainAppDataBean.luggage) {
                consign = 1;
            } else {
                if (mainAppDataBean.checkin) {
                    consign = 3;
                }
            }

            // A language of 1 selects Chinese, and any other value selects English.
            if (mainAppDataBean.language==1) {
                isEnglish = false;
            } else {
                isEnglish = true;
            }
            // Saved so the metaverse path, which receives no passenger data, takes its language
            // from this preference.
            PreferenceUtils.getInstance(DownloadActivity.this).saveParam("isEnglish", isEnglish);
            tuWenDaohangUrl = "https://guide.example/aviation/index.html?language=" + mainAppDataBean.language + "&Abroad=" + mainAppDataBean.abroad + "&gate=" + boardingportTwo + "&consign=" + consign;
        }

        if(isEnglish)
            changeAppLanguage(Locale.ENGLISH);
        else
            changeAppLanguage(Locale.CHINESE);

        setContentView(R.layout.activity_download);
        tvDownloadPercent = findViewById(R.id.tv_download_percent);
        tvDownloadSpeed = findViewById(R.id.tv_download_speed);
        rlDownloadTip = findViewById(R.id.rl_download_tip);
        rlStartDownload = findViewById(R.id.rl_start_download);
        rlDownloadProgress = findViewById(R.id.rl_download_progress);
        tvDataSize = findViewById(R.id.tv_data_size);
        // The prompt becomes visible only after requestABData has set gameBean, so this click
        // always downloads that bean.
        rlStartDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                rlDownloadTip.setVisibility(View.GONE);
                rlDownloadProgress.setVisibility(View.VISIBLE);
                startDownloadAR(gameBean);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.rl_not_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        ivBack = findViewById(R.id.iv_back_download);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        pbDownload = findViewById(R.id.pd_download);
        // Must exist before judgeDevice starts the request, because the request's UI callback
        // reads it.
        resoucesCache = new ResoucesCache(getApplicationContext());
        // When is32So reports true, only the dialog is shown and no request starts. The negative
        // button, labelled confirm, finishes the screen. The positive button, labelled cancel,
        // only dismisses the dialog.
        if (Check32OR64Util.is32So(getApplicationContext()) ) {
            String content=metaVerse==false?getString(R.string.not_support_ar_guide):getString(R.string.not_support_open_mate);
            AlertDialog.Builder normalDialog=new AlertDialog.Builder(DownloadActivity.this);
            normalDialog.setTitle(content);
            normalDialog.setCancelable(false);
            normalDialog.setNegativeButton(R.string.confirm,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
            normalDialog.setPositiveButton(R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });

            normalDialog.create().show();
        } else {
            judgeDevice();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to the instrumentation and then keeps the default handling, so back
        // still finishes the activity.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        // Each instrumented lifecycle method brackets its super call with begin and end hooks, and
        // the order is kept around the super call.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
