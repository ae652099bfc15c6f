/*
 * Android screen where a transit passenger checks flight details, answers two questions (boarding
 * card done, luggage checked) and then opens the Unity AR activity. onCreate reads the saved
 * language flag and applies that locale. It then inflates the layout, fills the flight fields from
 * the MainAppDataBean extra and wires every click listener. Popup choices write the haveCard and
 * luggage fields. The start-guide listener reads those fields to build the route list and the
 * guide URL it sends on. The language button calls changeAppLanguage, which runs onCreate again
 * with the stored bundle; a null ivChangeLanguage tells first creation apart from that re-run.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.unity3d.player.bean.ARTimeLineModel;
import com.unity3d.player.bean.MainAppDataBean;
import com.unity3d.player.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.Locale;

/***
 * 确认信息页面
 */
@NBSInstrumented
public class ChooseConfirmInfoActivity extends Activity {

    public NBSTraceUnit _nbs_trace;
    int _talking_data_codeless_plugin_modified;

    private ImageView ivBack;
    /**
     * Starts true, so if the user never opens the card popup, the route and consign code assume
     * the card is done.
     */
    private boolean haveCard = true; //是否办完手续
    /**
     * Starts true, so if the user never opens the luggage popup, consign is 1 and the route begins
     * at luggage pickup.
     */
    private boolean luggage = true; //是否携带行李

    private TextView tvFlight;
    private TextView tvStartOffFlightTime;
    private TextView tvNextFightTime;
    private TextView tvStartOffFlight;

    private TextView tvChooseHaveCard; //办理登机牌
    private TextView tvChooseLuggage; //行李托运
    private TextView tvStartGuid; //开启AR导航
    private ImageView ivChooseHaveCardTip;
    private ImageView ivChooseLuggageTip;
    private TextView tvGetLuggage;//取行李
    private PopupWindow popupWindow;
    private ImageView ivChangeLanguage; //切换语言按钮
    private TextView tvCheckIn;
    private TextView tvHeadTip;
    private TextView tvChooseLanguage;
    private TextView tvConfirmMsg;
    private TextView tvFlightNumerTip; //航班号提示
    private TextView tvFlightNumberDataTip; //出发日期提示
    private TextView tvNextFlightNumberTip; //中转航班号提示
    private TextView tvNextFlightDataTip;//中转日期提示

    private String abPath;
    private MainAppDataBean mainAppDataBean; //主页面数据

    /**
     * Used in every gate step label, in the gate's Unity destination name and in the gate
     * parameter of the guide URL.
     */
    private String boardingport = "T1"; //登机口位置 默认T1

    /**
     * The start-guide listener rebuilds this from boardingport and the consign code before each
     * launch.
     */
    private String tuWenDaohangUrl = "https://guide.example/aviation/index.html?language=1&Abroad=1&gate=T1&consign=1"; //图文导航页面地址 根据不同的流程生成不同的地址

    /**
     * Mirrors the "isEnglish" preference; loaded in onCreate and flipped, then saved, by the
     * language button.
     */
    private boolean isEnglish; //是否是英文界面


    //根据是否办完手续、是否托运行李生成AR导航路线
    private ArrayList generateschemeWithARNavgation() {
        // Built fresh on each start-guide tap and put into the Unity intent as the "pathList"
        // extra.
        ArrayList pathList = new ArrayList();
        // The four branches cover every combination of the two flags, so the list always has at
        // least one entry. Example: haveCard=false, luggage=true gives "中转办理" in "中转大厅", then
        // "登机口:T1".
        if (haveCard && luggage) {
            ARTimeLineModel model = new ARTimeLineModel();
            model.stateImageName = "ar_timeLine_green";
            model.locationInfo = "行李提取";
            model.unityDes = "中转大厅";
            // The first step gets state 1 with the green image; a following gate step gets state 0
            // with the yellow image.
            model.state = 1;

            ARTimeLineModel gateModel = new ARTimeLineModel();
            gateModel.stateImageName = "ar_timeLine_yellow";
            gateModel.locationInfo = "登机口:" + boardingport;
            gateModel.unityDes = boardingport + "登机口";
            gateModel.state = 0;
            pathList.add(model);
            pathList.add(gateModel);
        } else if (haveCard && !luggage) {
            ARTimeLineModel model = new ARTimeLineModel();
            model.stateImageName = "ar_timeLine_green";
            model.locationInfo = "登机口:" + boardingport;
            model.unityDes = boardingport + "登机口";
            model.state = 1;
            pathList.add(model);
        } else if (!haveCard && !luggage) {
            ARTimeLineModel model = new ARTimeLineModel();
            model.stateImageName = "ar_timeLine_green";
            model.locationInfo = "办理中转手续";
            model.unityDes = "无托手续入口";
            model.state = 1;

            ARTimeLineModel gateModel = new ARTimeLineModel();
            gateModel.stateImageName = "ar_timeLine_yellow";
            gateModel.locationInfo = "登机口:" + boardingport;
            gateModel.unityDes = boardingport + "登机口";
            gateModel.state = 0;
            pathList.add(model);
            pathList.add(gateModel);
        } else if (!haveCard && luggage) {
            ARTimeLineModel model = new ARTimeLineModel();
            model.stateImageName = "ar_timeLine_green";
            model.locationInfo = "中转办理";
            model.unityDes = "中转大厅";
            model.state = 1;

            ARTimeLineModel gateModel = new ARTimeLineModel();
            gateModel.stateImageName = "ar_timeLine_yellow";
            gateModel.locationInfo = "登机口:" + boardingport;
            gateModel.unityDes = boardingport + "登机口";
            gateModel.state = 0;
            pathList.add(model);
            pathList.add(gateModel);
        }

        return pathList;
    }

    /**
     * Kept so changeAppLanguage can pass the same saved state when it runs onCreate again.
     */
    private Bundle bundle;


    /**
     * 切换语言后刷新界面文字
     */
    private void refreshLanguage() {
        // Reloads the fixed labels from resources under the current locale; flight values and the
        // two choice labels are not touched here.
        tvStartGuid.setText(R.string.AR_Info_TurnOn);
        tvGetLuggage.setText(R.string.AR_Info_Luggage);
        tvCheckIn.setText(R.string.AR_Info_Check_in);
        tvHeadTip.setText(R.string.AR_Transit_Title);
        tvChooseLanguage.setText(R.string.AR_Selectlanguage_Title);
        tvConfirmMsg.setText(R.string.AR_Info_Title);

        tvFlightNumerTip.setText(R.string.AR_Info_Flightnumber); //航班号
        tvFlightNumberDataTip.setText(R.string.AR_Info_DeparturDate); //出发日期
        tvNextFlightNumberTip.setText(R.string.AR_Info_Connectingnumber); //中转航班号
        tvNextFlightDataTip.setText(R.string.AR_Info_Transitdate); //中转出发日期
    }


    /*****
     * chooseCard 为true时选择是否办理登机牌，否则选择是否托运行李
     ***/
    private void showWindowChoose(View view, final boolean chooseCard) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.window_choose_have_card, null);

        // The popup texts must match the chosen language, so the locale is picked from isEnglish
        // rather than taken from the current configuration.
        Locale locale;
        if (isEnglish) {
            locale = Locale.ENGLISH;
        } else {
            locale = Locale.CHINESE;
        }
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= 17) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
        // Applied before the setText calls below, so the R.string ids in the popup resolve under
        // this locale.
        contentView.getResources().updateConfiguration(config, dm);

        TextView tvChoose1 = contentView.findViewById(R.id.tv_choose_one);
        tvChoose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Dismissing fires the dismiss listener, which restores the arrow icon of the
                // label that opened the popup.
                popupWindow.dismiss();
                if (chooseCard) {
                    tvChooseHaveCard.setText(R.string.done_the_card_next_flight);
                    // Stored in the field and read only later, when the start-guide button builds
                    // the route and consign code.
                    haveCard = true;
                } else {
                    tvChooseLuggage.setText(R.string.need_luggage);
                    luggage = true;
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        TextView tvChoose2 = contentView.findViewById(R.id.tv_choose_two);
        tvChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                popupWindow.dismiss();
                if (chooseCard) {
                    tvChooseHaveCard.setText(R.string.not_the_card_next_flight);

                    haveCard = false;
                } else {
                    tvChooseLuggage.setText(R.string.no_need_luggage);
                    luggage = false;
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Option order is the same for both questions: option one is the "yes" answer (true),
        // option two the "no" answer (false).
        if (chooseCard) {
            tvChoose1.setText(R.string.done_the_card_next_flight);

            tvChoose2.setText(R.string.not_the_card_next_flight);
        } else {
            tvChoose1.setText(R.string.need_luggage);
            tvChoose2.setText(R.string.no_need_luggage);
        }

        // A new PopupWindow replaces the field each time a popup opens; the option listeners
        // dismiss whichever one is current.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Runs however the popup closes, so the ic_show_hide icon set when it opened always goes
        // back to ic_show_something.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (chooseCard) {
                    ivChooseHaveCardTip.setBackgroundResource(R.drawable.ic_show_something);
                } else {
                    ivChooseLuggageTip.setBackgroundResource(R.drawable.ic_show_something);
                }

            }
        });

        // Anchored below the label that was tapped.
        popupWindow.showAsDropDown(view);
    }

    /**
     * Updates the Resources configuration, then, if views already exist, runs onCreate again so
     * setContentView inflates the layout under the new locale. On the first call from onCreate,
     * ivChangeLanguage is still null, so no re-run happens.
     */
    public void changeAppLanguage(Locale locale) {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= 17) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
        getResources().updateConfiguration(config, dm);
        if (ivChangeLanguage != null) {
            onCreate(bundle);
            // The re-inflated layout shows its default texts, so the two choice labels are set
            // again from the haveCard and luggage fields, which keep their values.
            tvChooseHaveCard.setText(haveCard ? R.string.done_the_card_next_flight : R.string.not_the_card_next_flight);
            tvChooseLuggage.setText(luggage ? R.string.need_luggage : R.string.no_need_luggage);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only logs the change; no view or state is updated here.
        Log.e("ChooseConfirmInfo", "onConfigurationChanged");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts the trace that activityCreateEndIns closes at the end of this method.
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);


        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(this);
        // Defaults to false, so with no stored preference the screen opens in Chinese.
        isEnglish = preferenceUtils.getBooleanParam("isEnglish", false);
        //如果不是通过切换语言过来的 根据缓存更改界面中英文语言
        if (ivChangeLanguage == null) {
            // The locale is applied before setContentView below, so the layout inflates with
            // strings in the saved language.
            if (isEnglish) {
                changeAppLanguage(Locale.ENGLISH);
            } else {
                changeAppLanguage(Locale.CHINESE);
            }
        }

        // Stored before inflation so a later language switch can pass the same state back into
        // onCreate.
        this.bundle = savedInstanceState;
        setContentView(R.layout.activity_choose_ar_info);

        Intent intent = this.getIntent();
        // Either extra may be missing: abPath is then passed on as null, and the null checks below
        // leave the flight fields at their layout defaults.
        if (intent != null) {
            abPath = intent.getStringExtra("abPath");  //Unity其它模块需要的包路径
            mainAppDataBean = intent.getParcelableExtra("mainAppDataBean"); //主助手上的所有信息
        }

        tvGetLuggage = findViewById(R.id.tv_get_luggage);
        tvCheckIn = findViewById(R.id.tv_check_in);
        tvHeadTip = findViewById(R.id.tv_head_tip);
        tvChooseLanguage = findViewById(R.id.tv_choose_language);
        tvConfirmMsg = findViewById(R.id.tv_confirm_msg);
        tvFlightNumerTip = findViewById(R.id.tv_flight_number_tip);
        tvFlightNumberDataTip = findViewById(R.id.tv_flight_number_data_tip);
        tvNextFlightNumberTip = findViewById(R.id.tv_next_flight_number_tip);
        tvNextFlightDataTip = findViewById(R.id.tv_next_flight_time_tip);


        tvStartOffFlight = findViewById(R.id.tv_start_off_flight);
        // Each flight field is set only when the bean and that value are present; otherwise the
        // layout text stays.
        if (mainAppDataBean != null && mainAppDataBean.flightnumber != null) {
            String startOffFlight = mainAppDataBean.flightnumber;
            tvStartOffFlight.setText(startOffFlight);
        }
        tvStartOffFlightTime = findViewById(R.id.tv_start_off_flight_time);
        if (mainAppDataBean != null && mainAppDataBean.departurDate != null) {
            String startOffFlightTime = mainAppDataBean.departurDate;
            tvStartOffFlightTime.setText(startOffFlightTime);
        }

        tvFlight = findViewById(R.id.tv_flight);
        if (mainAppDataBean != null && mainAppDataBean.connectingnumber != null) {
            String nextFlight = mainAppDataBean.connectingnumber;
            tvFlight.setText(nextFlight);
        }
        tvNextFightTime = findViewById(R.id.tv_next_flight_time);
        if (mainAppDataBean != null && mainAppDataBean.transitdate != null) {
            String nextFlightTime = mainAppDataBean.transitdate;
            tvNextFightTime.setText(nextFlightTime);
        }

        ivBack = findViewById(R.id.iv_back);//返回
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tvChooseHaveCard = findViewById(R.id.tv_choose_have_card); //办理登机牌
        // The arrow switches to ic_show_hide while the card popup is open; the popup's dismiss
        // listener switches it back.
        tvChooseHaveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ivChooseHaveCardTip.setBackgroundResource(R.drawable.ic_show_hide);
                showWindowChoose(tvChooseHaveCard, true);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tvChooseLuggage = findViewById(R.id.tv_need_luggage); //行李托运
        tvChooseLuggage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ivChooseLuggageTip.setBackgroundResource(R.drawable.ic_show_hide);
                showWindowChoose(tvChooseLuggage, false);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tvStartGuid = findViewById(R.id.tv_start_guid);//开启AR导航
        tvStartGuid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Every extra is read at tap time, so the route and URL reflect the latest popup
                // choices.
                Intent intent = new Intent(ChooseConfirmInfoActivity.this, UnityPlayerActivity.class); //启动unity

                intent.putExtra("pathList", generateschemeWithARNavgation());
                intent.putExtra("abPath", abPath);
                intent.putExtra("mainAppDataBean", mainAppDataBean);
                intent.putExtra("isEnglish", isEnglish);


                // Luggage checked gives 1; no luggage with the card done gives 3; no luggage and
                // no card gives 2. Example: haveCard=true, luggage=false, gate T1 gives a URL
                // ending "gate=T1&consign=3".
                int consign = 1; //搬运行李-1 无需搬行李-2 不办登机牌-3

                if (luggage) {
                    consign = 1;
                } else if (!luggage && haveCard) {
                    consign = 3;
                } else if (!luggage && !haveCard) {
                    consign = 2;
                }
                tuWenDaohangUrl = "https://guide.example/aviation/index.html?language=1&Abroad=1&gate=" + boardingport + "&consign=" + consign;
                intent.putExtra("tuWenDaohangUrl", tuWenDaohangUrl);

                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Looked up after the listeners are set, but before any click can run, so the popup and
        // dismiss code always find them set.
        ivChooseHaveCardTip = findViewById(R.id.iv_choose_have_card_tip);
        ivChooseLuggageTip = findViewById(R.id.iv_need_luggage_tip);

        ivChangeLanguage = findViewById(R.id.iv_change_language); //中英切换
        ivChangeLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // changeAppLanguage runs onCreate first, which reloads isEnglish from the
                // still-old preference and binds a new ivChangeLanguage. Only after that are the
                // preference saved, the field flipped and the new button's icon set, so this
                // ordering decides the final state.
                if (!isEnglish) {
                    changeAppLanguage(Locale.ENGLISH);
                    PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(ChooseConfirmInfoActivity.this);
                    preferenceUtils.saveParam("isEnglish", true);
                    isEnglish = true;
                    ivChangeLanguage.setBackgroundResource(R.drawable.ic_change_language_en);
                } else {
                    changeAppLanguage(Locale.CHINESE);
                    PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(ChooseConfirmInfoActivity.this);
                    preferenceUtils.saveParam("isEnglish", false);
                    isEnglish = false;
                    ivChangeLanguage.setBackgroundResource(R.drawable.ic_change_language_cn);

                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Sets the initial icon on a fresh view; after a language switch the click handler sets
        // the icon again.
        if (isEnglish) {
            ivChangeLanguage.setBackgroundResource(R.drawable.ic_change_language_en);
        } else {
            ivChangeLanguage.setBackgroundResource(R.drawable.ic_change_language_cn);
        }

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Records the key press, then leaves handling to the default Activity behaviour.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onRestart() {
        // The instrumentation begin and end calls wrap super.onRestart so the restart is timed.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());

        super.onRestart();

        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // The instrumentation begin and end calls wrap super.onResume so the resume is timed.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());

        super.onResume();

        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is told about the start before super.onStart, and the start timing
        // closes after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();

        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The state monitor is told about the stop before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();


    }
}
