/*
 * Shows the signed-in member's tier card: a header with avatar and name, a ring-chart page of
 * progress toward the next tier, and a page of progress toward keeping the current tier. It
 * expects to be launched through start3, which stores the level map under "mileageInfoMap" and
 * refreshes the cached tier name; loadNextLevel and showLevelInfo both read these. initListener
 * sets the layout, fills the header and calls loadNextLevel, which runs the qryNextLevel request
 * on a worker thread. The callbacks post to handler, which on the main thread either stores the
 * reply in mileageInfo and renders it through showLevelInfo, or shows an error dialog. The reply's
 * level name picks one of three layouts: Junior, Lifetime Platinum, or the other tiers with a
 * ViewPager and tab indicator.
 */
package com.neu.airchina.membercenter;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.activity.information.MemberGuideActivity;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.mileage.MileageAccountDetailActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils.LanguageUtil;
import com.neu.airchina.ui.CircularProgressBar;
import com.neu.airchina.ui.magicindicator.MagicIndicator;
import com.talrarix.base.common.indicator.ViewPagerHelper;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import navigatorapi.IndicatorAdapter;
import navigator.CommonNavigator;
import indicators.LinePagerIndicator;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 知音卡
 */

@NBSInstrumented
public class ZhiYinCardNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the last level reply from qryNextLevel. It starts empty and is replaced in handler. It
     * is then passed to ZhiyinLifeMileageActivity when a mileage text is tapped, so a tap before
     * the reply arrives forwards an empty map.
     */
    private Map<String, Object> mileageInfo = new HashMap<>();
    /**
     * msg.what values that the request callbacks post. MSG_LEVEL_INFO carries the parsed reply map
     * in obj; MSG_ERROR carries error text or nothing.
     */
    private static final int MSG_LEVEL_INFO = 0;
    private static final int MSG_ERROR = 1;
    /**
     * Created with no Looper argument while the activity is constructed, so it is tied to the main
     * thread's looper. Its handleMessage is therefore the only place where worker-thread results
     * reach the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message ends the loading state started in loadNextLevel, whether it is a
            // result or an error.
            hideLoading();
            switch (msg.what) {
                case MSG_LEVEL_INFO:
                    mileageInfo = (Map<String, Object>) msg.obj;
                    showLevelInfo(mileageInfo);
                    break;
                case MSG_ERROR:
                    String msgStr = (String) msg.obj;
                    // MSG_ERROR sent with sendEmptyMessage has no obj, and empty text falls back
                    // to the generic server-busy string. onFailure instead supplies its own
                    // network error text.
                    if (StringUtils.isEmpty(msgStr)) {
                        msgStr = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(context, msgStr);
                    break;
            }
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The title and back button live in the action bar's custom view, not in the content
        // layout set in initListener.
        View view = actionBar.getCustomView();

        ((TextView) view.findViewById(R.id.tv_actionbar_title)).setText(
                getString(R.string.membership_level));

        LinearLayout iv_menu = view.findViewById(R.id.layout_actionbar_left);
        iv_menu.setVisibility(View.VISIBLE);
        iv_menu.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The content layout is set here so that the views looked up below exist. The scroll root
        // stays invisible until showLevelInfo has data to show.
        setContentView(R.layout.activity_zhiyincard);
        findViewById(R.id.scrollview_root).setVisibility(View.INVISIBLE);
        // The handbook and account links are wired here. The two mileage texts are wired later in
        // showLevelInfo, because one of them belongs to an inflated page.
        this.findViewById(R.id.tv_member_handbook).setOnClickListener(this);
        this.findViewById(R.id.tv_mileage_account).setOnClickListener(this);
        ImageView iv = this.findViewById(R.id.iv_member_head);
        TextView tv_name = this.findViewById(R.id.tv_member_name);
        UserInfo user = UserManager.getInstance().getUserInfo();
        // Without a signed-in user the header is not filled and no level request is made, so the
        // page stays invisible.
        if (user == null) return;
        // The stored avatar path is relative and gets a fixed host prefixed. With no path, the
        // layout's default image stays.
        if (!StringUtils.isEmpty(user.getHeadUrl()))
            ImageLoader2.displayImage("https://m.carrier.example:9062" + user.getHeadUrl(), iv,
                    R.drawable.personphone_basic);
        // The Chinese UI shows the Chinese surname then the given name with no space, and falls
        // back to the Latin first and last name when both Chinese parts are empty. Other languages
        // always use the Latin order with a space between.
        if ("zh".equals(LanguageUtil.getLanguage())) {
            if (StringUtils.isEmpty(user.getCNLastName()) && StringUtils.isEmpty(user.getCNFirstName())) {
                tv_name.setText(user.getFirstName() + " " + user.getLastName());
            } else {
                tv_name.setText(user.getCNLastName() + user.getCNFirstName());
            }
        } else {
            tv_name.setText(user.getFirstName() + " " + user.getLastName());
        }

        // The network load starts only after the header views are filled.
        loadNextLevel(user);
    }

    @Override
    protected void initOther() {
        // Tracking name and page code stored in fields inherited from BaseActivity.
        pageName = "会员等级";
        tcPageName = "0402";
    }

    @Override
    public void onClick(View view) {
        // The tracing hooks bracket the whole switch, so every branch, including the back button,
        // runs between enter and exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.layout_actionbar_left:
                this.finish();
                break;
            case R.id.tv_member_handbook:
                EventTracker.onEvent(context, "040301");
                Intent i = new Intent(context, MemberGuideActivity.class);
                startActivity(i);
                break;
            // These two ids get this activity as their listener in showLevelInfo, outside the
            // Junior branch only. They forward the current mileageInfo field as a Serializable
            // extra.
            case R.id.tv_member_mileage:
            case R.id.tv_member_total_mileage:
                EventTracker.onEvent(context, "0403A");
                Intent intent = new Intent(context, ZhiyinLifeMileageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("memberMileageInfo", (Serializable) mileageInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_mileage_account:
                // Before the mileage account screen opens, this activity's name is prepended to
                // the shared page trail, and every occurrence of AccountHandActivity is stripped
                // from the result.
                EventTracker.onEvent(context, "040302");
                //除去重复界面
                AppConfig.pageTrail = ("ZhiYinCardNewActivity" +
                        AppConfig.pageTrail).replace("AccountHandActivity", "");
                this.startActivity(new Intent(context, MileageAccountDetailActivity.class));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 获取用户等级信息
     */
    private void loadNextLevel(final UserInfo user) {
        // Reads the map that start3 put in the intent. Its crmUserLevel becomes the tier parameter
        // of the request.
        Map<String, Object> levelInfo = (Map<String, Object>) getIntent()
                .getSerializableExtra("mileageInfoMap");
        // Request parameters are the member id from the cached user, the tier from the intent map,
        // and a fixed pair of start and end date strings.
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("MemberId", StringUtil.safeString(user.getmId()));
        params.put("primaryTierName", StringUtil.safeString(levelInfo.get("crmUserLevel")));
        params.put("StartDate", "12/04/2015");
        params.put("EndDate", "12/05/2015");
        // Paired with hideLoading in handler, which runs for both success and error messages.
        showLoading();
        // The request helper is called from a new worker thread. Its callbacks never touch views
        // directly and only post messages to handler.
        new Thread(new Runnable() {
            @SuppressWarnings({"unchecked"})
            @Override
            public void run() {
                // Calls qryNextLevel on the ACAccount service with the zh_CN locale, whatever the
                // UI language.
                WlRequestHelper.request("ACAccount", "qryNextLevel", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject jsonResponse = wlResponse.getResponseJSON();
                        int resCode = jsonResponse.optInt("statusCode");
                        // Only a statusCode of 200 can lead to level info. Any other status sends
                        // MSG_ERROR with no text.
                        if (resCode == 200) {
                            // A 200 reply must also carry a resp.code equal to
                            // AppConstants.SUCCESS_CODE. The whole resp object is then converted
                            // to a map for showLevelInfo; any other code sends an empty MSG_ERROR.
                            JSONObject resp = jsonResponse.optJSONObject("resp");
                            String code = resp.optString("code");
                            if (code.equals(AppConstants.SUCCESS_CODE)) {
                                Map<String, Object> levelInfo = JsonUtils.jsonToMap(
                                        NBSJSONObjectInstrumentation.toString(resp));
                                handler.obtainMessage(MSG_LEVEL_INFO, levelInfo).sendToTarget();
                            } else {
                                handler.sendEmptyMessage(MSG_ERROR);
                            }


                        } else {
                            handler.sendEmptyMessage(MSG_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // A transport failure posts the network error text, so the dialog does not
                        // use the server-busy fallback.
                        handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_network))
                                .sendToTarget();
                    }
                }, "zh_CN", params);
            }
        }).start();
    }

    /**
     * 显示等级信息
     *
     * @param levelInfo
     */
    private void showLevelInfo(final Map<String, Object> levelInfo) {
        // Both page views are inflated without a parent on every call. inflateUp holds the upgrade
        // progress and inflateEqual holds the retention progress.
        @SuppressLint("InflateParams")
        View inflateUp = View.inflate(context, R.layout.layout_zhiyin_up, null);
        @SuppressLint("InflateParams")
        final View inflateEqual = View.inflate(context, R.layout.layout_zhiyin_equal, null);
        // Reveals the content hidden in initListener.
        findViewById(R.id.scrollview_root).setVisibility(View.VISIBLE);
        // Retention data. When it is absent, the method returns after starting the upgrade
        // animations and the retention page keeps its inflated defaults.
        Map<String, String> levelInfomap = (Map<String, String>) levelInfo.get("vipCardRelegationInfo");
        // currMLevelName from the reply picks the layout branch. The cached user tier picks the
        // card names shown below.
        final String currentLevel = StringUtil.safeString(levelInfo.get("currMLevelName"));
        String platinumLevel = StringUtil.safeString(levelInfo.get("MaxLifetimeMileage"));
        // This local shadows the field. It is the intent map from start3, which supplies current
        // and expiring mileage, not the network reply.
        Map<String, Object> mileageInfo = (Map<String, Object>) getIntent()
                .getSerializableExtra("mileageInfoMap");
        //会员级别
        ImageView iv_member_card_level = (ImageView)
                ZhiYinCardNewActivity.this.findViewById(R.id.iv_member_card_level);
        //有效期
        TextView tv_member_mealige_info = ZhiYinCardNewActivity.this
                .findViewById(R.id.tv_member_mealige_info);
        //白金
        TextView tv_member_mileage = ZhiYinCardNewActivity.this
                .findViewById(R.id.tv_member_mileage);
        TextView tv_member_total_mileage = inflateUp
                .findViewById(R.id.tv_member_total_mileage);
        final TextView tv_member_up_card_desc = inflateUp
                .findViewById(R.id.tv_member_up_card_desc);
        TextView tv_up_mileage_number = inflateUp.findViewById(R.id.tv_up_mileage_number);
        TextView tv_up_trip_number = inflateUp.findViewById(R.id.tv_up_trip_number);
        final TextView tv_up_trip_percent = inflateUp
                .findViewById(R.id.tv_up_trip_percent);
        final TextView tv_up_mileage_percent = inflateUp.findViewById(R.id.tv_up_mileage_percent);
        final CircularProgressBar circular_up_progress_mileage = inflateUp
                .findViewById(R.id.circular_up_progress_mileage);
        final CircularProgressBar circular_up_progress_trip = inflateUp
                .findViewById(R.id.circular_up_progress_trip);
        // Junior members see only the upgrade view, added straight into ll_root with no pager or
        // tabs, and every figure shows a dash placeholder. No card icon is set in this branch.
        if ("Junior".equals(currentLevel)) {
            //隐藏白金旅行信息
            tv_member_total_mileage.setVisibility(View.GONE);
            tv_up_mileage_percent.setText("--");
            tv_up_trip_percent.setText("--");
            String mileageInfoRed = String.format(
                    getString(R.string.string_oline_red), "--", "--");
            String mileageInfoblue = String.format(
                    getString(R.string.string_oline_blue), "--", "--");
            tv_up_mileage_number.setText(Html.fromHtml(mileageInfoRed));
            tv_up_trip_number.setText(Html.fromHtml(mileageInfoblue));
            tv_member_up_card_desc.setText(
                    Html.fromHtml(getString(R.string.string_junior_desc)));
            tv_member_mealige_info.setText(Html.fromHtml(String.format(getString(R.string
                            .string_mileage_valid_not), StringUtil.safeString(mileageInfo.get("mileage")),
                    StringUtil.safeString(mileageInfo.get("NextExpireMileage")))));
            LinearLayout membertab_ll_root = ZhiYinCardNewActivity.this.findViewById(R.id
                    .ll_root);
            membertab_ll_root.addView(inflateUp);
        } else {
            final UserInfo userInfo = UserManager.getInstance().getUserInfo();
            String cardNext = "";//下一等级
            String showCurrentCard = "";//当前等级

            Resources res = getResources();
            // Each known cached tier picks a current index from 0 to 5 in upgrade_card_level.
            // Normal, Silver, Gold and Lifetime Platinum also take the next index as cardNext.
            // Platinum and Junior leave cardNext empty, and an unknown tier shows its raw name.
            String[] cardName = res.getStringArray(R.array.upgrade_card_level);
            if ("Normal".equals(userInfo.getPrimaryTierName())) {
                showCurrentCard = cardName[0];
                cardNext = cardName[1];
            } else if ("Silver".equals(userInfo.getPrimaryTierName())) {
                showCurrentCard = cardName[1];
                cardNext = cardName[2];
            } else if ("Gold".equals(userInfo.getPrimaryTierName())) {
                showCurrentCard = cardName[2];
                cardNext = cardName[3];
            } else if ("Platinum".equals(userInfo.getPrimaryTierName())) {
                showCurrentCard = cardName[3];
            } else if ("Lifetime Platinum".equals(userInfo.getPrimaryTierName())) {
                showCurrentCard = cardName[4];
                cardNext = cardName[5];
            } else if ("Junior".equals(userInfo.getPrimaryTierName())) {
                showCurrentCard = cardName[5];
            } else {
                showCurrentCard = userInfo.getPrimaryTierName();
            }
            // Empty becomes a dash; otherwise " Card" is removed, so an entry reading "Gold Card"
            // shows as "Gold".
            if (StringUtils.isEmpty(showCurrentCard))
                showCurrentCard = "--";
            else
                showCurrentCard = showCurrentCard.replace(" Card", "");
            // Lifetime Platinum shows the lifetime badge and the mileage line. No pager adapter or
            // indicator is set up in this branch.
            if ("Lifetime Platinum".equals(currentLevel)) {
                ZhiYinCardNewActivity.this.findViewById(R.id.iv_member_life).setVisibility(View
                        .VISIBLE);
                tv_member_mileage.setVisibility(View.VISIBLE);
            } else {
                // Other tiers use the upgrade view as page 0 and, except Normal, the retention
                // view as page 1.
                final ViewPager vp_up_equal_level = findViewById(R.id
                        .vp_up_equal_level);
                final MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
                List<View> viewList = new ArrayList<>();
                //升级详情
                viewList.add(inflateUp);

                // Normal has no retention page: its info block is shown and the tab indicator is
                // hidden, which leaves a single page.
                if ("Normal".equals(currentLevel)) {
                    findViewById(R.id.ll_normal_card_info).setVisibility(View.VISIBLE);
                    magicIndicator.setVisibility(View.GONE);
                } else {
                    //等级详情
                    viewList.add(inflateEqual);
                }

                vp_up_equal_level.setAdapter(new
                        ViewListPagerAdapter(viewList));

                CommonNavigator commonNavigator = new CommonNavigator(this);
                commonNavigator.setAdjustMode(true);
                // Splits the width left after 240dp of titles into three equal gaps, used as left
                // padding, right padding and the divider between the two tabs. For example, a 1080
                // px screen at density 3 gives (1080 - 720) / 3 = 120 px each.
                final int dividerWidth = (DeviceUtil.getScreenWidth
                        (this) - LanguageUtil.dp2px(context, 240f)) / 3;
                commonNavigator.setLeftPadding(dividerWidth);
                commonNavigator.setRightPadding(dividerWidth);
                commonNavigator.setAdapter(new IndicatorAdapter() {
                    @Override
                    public IPagerTitleView getTitleView(Context context, final int
                            position) {
                        SimplePagerTitleView simplePagerTitleView = new
                                SimplePagerTitleView(context, true);
                        simplePagerTitleView.setMinHeight(LanguageUtil
                                .dp2px(ZhiYinCardNewActivity.this.context, 50f));
                        simplePagerTitleView.setNormalColor(Color.BLACK);
                        simplePagerTitleView.setSelectedColor(
                                getResources().getColor(R.color.red_B100E));
                        // Position 0 is the upgrade tab and any other position is the retention
                        // tab, matching the order of viewList.
                        if (position == 0) {
                            simplePagerTitleView.setText(
                                    ZhiYinCardNewActivity.this.getString(R.string
                                            .activity_zhiyin_card_upgrade));
                        } else {
                            simplePagerTitleView.setText(
                                    ZhiYinCardNewActivity.this.getString(R.string
                                            .string_equal_short));
                        }

                        simplePagerTitleView.setOnClickListener(new View
                                .OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                NBSActionInstrumentation.onClickEventEnter(view, this);
                                // Tapping a title switches the pager page; ViewPagerHelper.bind
                                // below keeps the indicator following swipes.
                                vp_up_equal_level.setCurrentItem(position);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                        return simplePagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new
                                LinePagerIndicator(context);
                        indicator.setMode(0);
                        indicator.setColors(
                                getResources()
                                        .getColor(R.color.red_B100E));
                        return indicator;
                    }

                    @Override
                    public int getCount() {
                        // Always reports two tabs, even for Normal, where the pager has one page;
                        // that case hides the indicator instead.
                        return 2;
                    }
                });

                magicIndicator.setNavigator(commonNavigator);
                LinearLayout titleContainer = commonNavigator.getTitleContainer();
                titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                // The divider is a transparent ColorDrawable that only supplies its intrinsic
                // width, the same gap used for the paddings.
                titleContainer.setDividerDrawable(new ColorDrawable() {
                    @Override
                    public int getIntrinsicWidth() {
                        return dividerWidth;
                    }
                });
                ViewPagerHelper.bind(magicIndicator, vp_up_equal_level);
            }

            //会员等级图标
            iv_member_card_level.setImageResource(getCardIconRes(currentLevel));

            //兑换、积分
            tv_member_mealige_info.setText(Html.fromHtml(
                    String.format(getString(R.string.string_mileage_valid_not),
                            StringUtil.safeString(mileageInfo.get("mileage")),
                            StringUtil.safeString(mileageInfo.get("NextExpireMileage")))));
            // These texts route to the ZhiyinLifeMileageActivity case in onClick. The Junior
            // branch never registers them.
            tv_member_total_mileage.setOnClickListener(ZhiYinCardNewActivity.this);
            tv_member_mileage.setOnClickListener(ZhiYinCardNewActivity.this);

            // Both mileage texts get the same string, filled with MaxAirLineDesc and
            // MaxLifetimeMileage.
            tv_member_total_mileage.setText(Html.fromHtml(String.format(getString(R.string
                            .string_total_mileage), StringUtil.safeString(levelInfo.get("MaxAirLineDesc")),
                    platinumLevel)));
            tv_member_mileage.setText(Html.fromHtml(String.format(getString(R.string
                            .string_total_mileage), StringUtil.safeString(levelInfo.get("MaxAirLineDesc")),
                    platinumLevel)));

            // For Platinum the mileage figure is PlatinumMiles against TotalQualifyingMiles. Other
            // tiers show UserQualifyingMiles against the same total.
            if ("Platinum".equals(StringUtil.safeString(levelInfo.get("currMLevelName")))) {
                tv_up_mileage_number.setText(Html.fromHtml(
                        String.format(getString(R.string.string_oline_red),
                                StringUtil.safeString(levelInfo.get("PlatinumMiles"))
                                , StringUtil.safeString(levelInfo.get("TotalQualifyingMiles")))));
            } else {
                tv_up_mileage_number.setText(Html.fromHtml(
                        String.format(getString(R.string.string_oline_red),
                                StringUtil.safeString(levelInfo.get("UserQualifyingMiles"))
                                , StringUtil.safeString(levelInfo.get("TotalQualifyingMiles")))));
            }
            // For Platinum the trip line shows UserQualifyingSegement on both sides. Other tiers
            // show it against TotalQualifyingSegement.
            if ("Platinum".equals(StringUtil.safeString(levelInfo.get("currMLevelName")))) {
                tv_up_trip_number.setText(Html.fromHtml(
                        String.format(getString(R.string.string_oline_blue),
                                StringUtil.safeString(levelInfo.get("UserQualifyingSegement"))
                                , StringUtil.safeString(levelInfo.get("UserQualifyingSegement")))));
            } else {
                tv_up_trip_number.setText(Html.fromHtml(
                        String.format(getString(R.string.string_oline_blue),
                                StringUtil.safeString(levelInfo.get("UserQualifyingSegement"))
                                , StringUtil.safeString(levelInfo.get("TotalQualifyingSegement")))));
            }

            float percentTrip;
            final float percentOnline;//旅行

            // percentTripTmp feeds the mileage ring and percentTrip the trip ring, and Platinum
            // forces the trip ring to 100. For example, 12000 qualifying miles over a 40000 total
            // gives 30.0.
            float percentTripTmp = 0.00f;
            if ("Platinum".equals(StringUtil.safeString(levelInfo.get("currMLevelName")))) {
                percentTripTmp = (Float.valueOf(StringUtil.safeNumber(levelInfo.get
                        ("PlatinumMiles"))) * 100) / Float.valueOf(StringUtil.safeNumber
                        (levelInfo.get("TotalQualifyingMiles")));
                percentTrip = 100.00f;
            } else {
                percentTripTmp = (Float.valueOf(StringUtil.safeNumber(levelInfo.get
                        ("UserQualifyingMiles"))) * 100) / Float.valueOf(StringUtil.safeNumber
                        (levelInfo.get("TotalQualifyingMiles")));
                percentTrip = (Float.valueOf(StringUtil.safeNumber(levelInfo.get
                        ("UserQualifyingSegement"))) * 100) / Float.valueOf(StringUtil.safeNumber
                        (levelInfo.get("TotalQualifyingSegement")));
            }
            // Platinum hides the trip block and centre view, and describes the lifetime target
            // with MaxLifetimeMileDiff and MaxAirLineDesc. Other tiers describe the missing miles,
            // the missing segments and cardNext.
            if ("Platinum".equals(StringUtil.safeString(levelInfo.get("currMLevelName")))) {
                String mileageStr = StringUtil.safeString(levelInfo.get("MaxAirLineDesc"));
                String maxLifetimeMileDiff = StringUtil.safeString(levelInfo.get("MaxLifetimeMileDiff"));
                tv_member_up_card_desc.setText(Html.fromHtml(String.format(getString(R.string
                        .string_uplevel_mil), maxLifetimeMileDiff, mileageStr)));
                inflateUp.findViewById(R.id.view_center).setVisibility(View.GONE);
                inflateUp.findViewById(R.id.rl_up_trip_info).setVisibility(View.GONE);
            } else {
                tv_member_up_card_desc.setText(Html.fromHtml(String.format(getString(R.string
                                .string_uplevel_mileage), StringUtil.safeString(levelInfo.get("differMiles")),
                        StringUtil.safeString(levelInfo.get("differSegement")), cardNext)));
            }
            // Caps both values at 100. A positive count over a zero total gives Infinity in float
            // division, which this caps at 100. A zero count over a zero total gives NaN, which is
            // also shown as 100.
            percentOnline = percentTrip > 100 || Float.isNaN(percentTrip) ? 100 : percentTrip;
            final float mileagePercent = percentTripTmp > 100 || Float.isNaN(percentTripTmp)
                    ? 100 : percentTripTmp;
            // Both rings animate from 0 to their capped values over one second, and the ring and
            // percent text update on every frame.
            final ValueAnimator animator = ValueAnimator.ofFloat(0,
                    mileagePercent);
            animator.setDuration(1000);
            final ValueAnimator animator2 = ValueAnimator.ofFloat(0,
                    percentOnline);
            animator2.setDuration(1000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    circular_up_progress_mileage.setProgress(
                            Float.valueOf(valueAnimator.getAnimatedValue().toString()));
                    // The animated float goes through its string form into BigDecimal and is
                    // rounded half-up to one decimal, so 29.96 shows as "30.0%".
                    tv_up_mileage_percent.setText(
                            new BigDecimal(valueAnimator.getAnimatedValue().toString())
                                    .setScale(1, BigDecimal.ROUND_HALF_UP)
                                    + "%");
                }
            });
            animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    circular_up_progress_trip.setProgress(
                            Float.valueOf(valueAnimator.getAnimatedValue().toString()));
                    tv_up_trip_percent.setText(
                            new BigDecimal(valueAnimator.getAnimatedValue().toString())
                                    .setScale(1, BigDecimal.ROUND_HALF_UP) + "%");
                }
            });
            animator.start();
            animator2.start();
            // Without vipCardRelegationInfo the method stops here, after the upgrade animations
            // have started.
            if (levelInfomap == null) {
                return;
            }
            //权益保有条件
            final CircularProgressBar circular_equal_progress_mileage = inflateEqual
                    .findViewById(R.id.circular_equal_progress_mileage);
            final CircularProgressBar circular_equal_progress_trip = inflateEqual
                    .findViewById(R.id.circular_equal_progress_trip);
            final TextView tv_equal_mileage_percent = inflateEqual
                    .findViewById(R.id.tv_equal_mileage_percent);
            TextView tv_equal_mileage_number = inflateEqual.findViewById(R.id.tv_equal_mileage_number);
            final TextView tv_equal_trip_percent = inflateEqual
                    .findViewById(R.id.tv_equal_trip_percent);
            TextView tv_equal_trip_number = inflateEqual.findViewById(R.id.tv_equal_trip_number);
            TextView tv_member_equal_card_desc = inflateEqual
                    .findViewById(R.id.tv_member_equal_card_desc);
            TextView tv_equal_success = inflateEqual.findViewById(R.id.tv_equal_success);
            final String statusMileage = StringUtil.safeString(levelInfomap.get("statusMileage"));
            final String requiredMileage = StringUtil.safeString(levelInfomap.get("requiredMileage"));
            // statusSegment is read with safeNumber because it is handed to new BigDecimal below
            // and shown with two decimals; for example, 3 becomes 3.00.
            final String statusSegment = StringUtil.safeNumber(levelInfomap.get("statusSegment"));
            final String requiredSegment = StringUtil.safeString(levelInfomap.get("requiredSegment"));
            final String qualified = StringUtil.safeString(levelInfomap.get("qualified"));
            final String dif_mileage = StringUtil.safeString(levelInfomap.get("mileageDifference"));
            final String dif_seg = StringUtil.safeString(levelInfomap.get("segmentDifference"));
            String mileageInfoRed = String.format(
                    getString(R.string.string_oline_red), statusMileage, requiredMileage);
            String mileageInfoblue = String.format(
                    getString(R.string.string_oline_blue),
                    new BigDecimal(statusSegment).setScale(2, BigDecimal.ROUND_HALF_UP),
                    requiredSegment);
            // The card description takes the current card name, the tier end date and the counting
            // period, with each date reformatted to yyyy.MM.dd by DateUtils.
            String desc = String.format(getString(R.string.string_valid_date_card),
                    showCurrentCard,
                    DateUtils.formatDate(StringUtil.safeString(levelInfomap.get("tierEndDate")),
                            "yyyy.MM.dd"),
                    DateUtils.formatDate(StringUtil.safeString(levelInfomap.get("countStartDT")), "yyyy.MM" +
                            ".dd")
                            + " - "
                            + DateUtils.formatDate(StringUtil.safeString(levelInfomap.get("countEndDT")), "yyyy.MM.dd"));
            //level mileage percent
            float mileagePercent1 = (Float.valueOf(StringUtil.safeNumber(levelInfomap.get("statusMileage"))) * 100)
                    / Float.valueOf(StringUtil.safeNumber(levelInfomap.get("requiredMileage")));
            //level trip percent
            float mileagePercent2 = (Float.valueOf(StringUtil.safeNumber(levelInfomap.get("statusSegment"))) * 100)
                    / Float.valueOf(StringUtil.safeNumber(levelInfomap.get("requiredSegment")));
            // Rounds to one decimal by scaling by ten. For example, 25000 of 40000 gives 62.5,
            // then 625 after rounding, then 62.5 again.
            mileagePercent1 = Math.round(mileagePercent1 * 10) / 10f;
            mileagePercent2 = Math.round(mileagePercent2 * 10) / 10f;
            // Caps at 100. Math.round of NaN is 0, so a zero over a zero total shows 0.0. A
            // positive count over a zero total rounds to Integer.MAX_VALUE and is capped to 100.
            mileagePercent1 = mileagePercent1 > 100 ? 100 : mileagePercent1;
            mileagePercent2 = mileagePercent2 > 100 ? 100 : mileagePercent2;
            // The retention rings are set directly, without the animation the upgrade rings use.
            circular_equal_progress_mileage.setProgress(mileagePercent1);
            circular_equal_progress_trip.setProgress(mileagePercent2);

            tv_equal_mileage_number.setText(Html.fromHtml(mileageInfoRed));
            tv_equal_trip_number.setText(Html.fromHtml(mileageInfoblue));
            tv_equal_mileage_percent.setText(mileagePercent1 + "%");
            tv_equal_trip_percent.setText(mileagePercent2 + "%");
            tv_member_equal_card_desc.setText(Html.fromHtml(desc));
            // A qualified value of "Y" shows the success line with the card name. Anything else
            // greys the button and shows the miles and segments still missing to keep the card.
            if ("Y".equals(qualified)) {
                tv_equal_success.setText(Html.fromHtml(String.format(getString(R.string
                        .string_success_equal), showCurrentCard)));
            } else {
                TextView tv_equal_button = inflateEqual.findViewById
                        (R.id.tv_equal_button);
                tv_equal_button.setBackgroundResource(R.drawable.shape_radius3_grey);
                tv_equal_success.setText(Html.fromHtml(String.format(getString(R.string
                                .string_equal_level_mileage),
                        dif_mileage, dif_seg, showCurrentCard)));
            }
        }
    }

    /**
     * Maps the reply's level name to its card icon. Any unlisted name leaves rs at 0.
     */
    private int getCardIconRes(String currentCard) {
        int rs = 0;
        switch (currentCard) {
            case "Junior":
                rs = R.drawable.icon_card_junior;
                break;
            case "Normal":
                rs = R.drawable.icon_card_normal;
                break;
            case "Silver":
                rs = R.drawable.icon_card_silver;
                break;
            case "Gold":
                rs = R.drawable.icon_card_gold;
                break;
            case "Platinum":
                rs = R.drawable.icon_card_platinum;
                break;
            case "Lifetime Platinum":
                rs = R.drawable.icon_card_lifetime_platinum;
                break;
        }
        return rs;
    }

    /**
     * Serves a fixed list of prebuilt views, and each view is its own page object.
     */
    class ViewListPagerAdapter extends PagerAdapter {

        /**
         * 装ViewPager中的view列表
         */
        private List<View> views = new ArrayList<View>();

        /**
         * 构造函数
         *
         * @param views 用于ViewPager的view列表
         */
        public ViewListPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view can have only one parent, so a view still attached elsewhere has its old
            // parent emptied before it is added to the pager container.
            ViewGroup parent = (ViewGroup) views.get(position)
                    .getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Removal only detaches the view. It stays in views and is added again by
            // instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The identity check works because instantiateItem returns the view itself as the page
            // key.
            return arg0 == arg1;
        }

    }


    /**
     * Launch entry point. It puts the level map in the intent under mileageInfoMap, which
     * loadNextLevel and showLevelInfo both read back.
     */
    public static void start3(final Context context, final Map<String, Object> levelInfo) {
        Intent intent = new Intent(context, ZhiYinCardNewActivity.class);
        intent.putExtra("mileageInfoMap", (Serializable) levelInfo);
        String level = StringUtil.safeString(levelInfo.get("crmUserLevel"));
        UserInfo user = UserManager.getInstance().getUserInfo();
        // Updates the cached user's tier when crmUserLevel differs, so the tier lookup in
        // showLevelInfo sees the new level.
        if (!level.equals(user.getPrimaryTierName())) {
            user.setPrimaryTierName(level);//升降级需要刷新本地缓存的等级信息
        }
        context.startActivity(intent);

    }

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This and the lifecycle overrides below call tracing hooks around the super call and
        // otherwise only delegate.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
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
