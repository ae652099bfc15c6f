/*
 * Shows the signed-in member's lifetime card: card number, avatar, a row of level stars, a
 * two-page pager of this-year and last-year mileage, a progress bar between two tiers, a
 * description and a tier history list. initViews fills the static parts from UserManager's user
 * and then calls loadCardData. loadCardData queries "ACMemberInfo"/"accQuery" on a ThreadPool task
 * and reports back through message codes. dispatchMessage turns those codes into showCardInfo or
 * an error tip. The lifecycle overrides at the end wrap each super call with NBS tracing calls.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.DialogUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.memberservice.cardinfo.lifetiemcard.adapter.LifeTimeCardAdapter;
import com.neu.airchina.model.LifeTimeCardModle;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.ui.magicindicator.MagicIndicator;
import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;

import app.viewpager.indicator.NavigatorTitleAdapter;
import navigator.CommonNavigator;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.neu.airchina.ui.seekbar.SignSeekBar;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Message codes used with MessageHandler: 1 means cardModel was parsed, 2 means the server
 * rejected the query (with or without a message), and 4 means the request itself failed.
 */
@NBSInstrumented
public class ZYLiftTimeCardActivity extends BaseButterknifeActivity implements MessageHandler {
    @BindView(R.id.tv_name)
    public MarqueeTextView tv_name;
    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.tv_cardId)
    public TextView tv_cardId;
    @BindView(R.id.ll_fhzy_zhuoyue_baijinka)
    public LinearLayout ll_fhzy_zhuoyue_baijinka;
    @BindView(R.id.viewpager_member_equity)
    public ViewPager viewpager_member_equity;
    @BindView(R.id.magic_indicator_member_equity)
    public MagicIndicator magic_indicator_member_equity;
    @BindView(R.id.tv_card_des)
    public TextView tv_card_des;
    @BindView(R.id.recycler_view_life_time_card)
    public RecyclerView recycler_view_life_time_card;
    @BindView(R.id.tv_card_level_title)
    public View tv_card_level_title;
    @BindView(R.id.seekbar_mileage)
    public SignSeekBar seekbar_mileage;
    @BindView(R.id.tv_left_card_mileage)
    public TextView tv_left_card_mileage;
    @BindView(R.id.tv_right_card_mileage)
    public TextView tv_right_card_mileage;
    @BindView(R.id.tv_fhzy_card_life_time_level)
    public MarqueeTextView tv_fhzy_card_life_time_level;
    @BindView(R.id.tv_left_card)
    public TextView tv_left_card;
    @BindView(R.id.tv_right_card)
    public TextView tv_right_card;

    /**
     * Read once in initViews; a null user ends the activity before any view is filled.
     */
    private UserInfo userInfo;
    /**
     * mileageTitles and mileageValues are parallel lists: index 0 is the current year and index 1
     * is last year. Both start with two entries so the pager shows "0" pages before data arrives.
     */
    private List<String> mileageTitles;
    private List<String> mileageValues;
    private ZYLiftTimeCardActivity.MileagePagerAdapter pagerAdapter;
    /**
     * Assigned inside onSuccess before sendEmptyWhat(1), so case 1 in dispatchMessage reads the
     * freshly parsed model.
     */
    LifeTimeCardModle cardModel;
    /**
     * Kept so onDestroy can cancel an animation that is still running.
     */
    private ValueAnimator progressAnimator;

    @Override
    protected int getLayoutResId() {
        // Besides returning the layout, this sets the inherited swipeEdgeFraction to 0.1.
        swipeEdgeFraction = 0.1f;
        return R.layout.activity_layout_zylifetime_card_level;
    }

    @Override
    protected void initViews() {
        userInfo = UserManager.getInstance().getUserInfo();
        // Returning here also skips loadCardData, so no request is made without a user.
        if (userInfo == null) {
            finish();
            return;
        }
        mileageTitles = new ArrayList<>();
        mileageTitles.add(getString(R.string.year_of_ac_mileage));
        mileageTitles.add(getString(R.string.last_year_ac_mileage));
        mileageValues = new ArrayList<>();
        mileageValues.add("0");
        mileageValues.add("0");

        // The bar is disabled so the user cannot drag it; only the animator in showCardInfo moves
        // it.
        seekbar_mileage.setEnabled(false);
        seekbar_mileage.getConfigBuilder().secondTrackColor(ContextCompat.getColor(this, R.color.red_B100E))
                .thumbColor(ContextCompat.getColor(this, R.color.red_B100E))
                .textSize(13).unit(getString(R.string.string_mileage)).build();
        seekbar_mileage.setSignText("0");

        tv_cardId.setText(userInfo.getZiYinNo());
        // The avatar URL is the fixed host plus headUrl; an empty headUrl gets the placeholder
        // drawable instead.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getHeadUrl())) {
            ImageLoader2.loadImage("https://m.carrier.example:9062" + userInfo.getHeadUrl(), iv_head, R.drawable.personphone_basic);
        } else {
            iv_head.setImageResource(R.drawable.personphone_basic);
        }

        // The layout is meant to end up with levelNum + 1 children. For example, level 2 with one
        // existing child makes addLevelView add two stars, reaching three.
        int levelNum = StringUtils.toInt(userInfo.getLifetimePlatinumLevel());

        if (ll_fhzy_zhuoyue_baijinka.getChildCount() != levelNum + 1) {
            tv_fhzy_card_life_time_level.setText(userInfo.getLifetimePlatinumLevelDesc());
            addLevelView(ll_fhzy_zhuoyue_baijinka, levelNum);
        }
        initViewPager();
        loadCardData();
    }

    // Adds star views until the layout holds levelNum + 1 children
    private void addLevelView(final LinearLayout layout, int levelNum) {
        // Inflated without a parent, so the 22x18 dp size is set explicitly.
        View rankItb = getLayoutInflater().inflate(R.layout.card_level_start, null);
        rankItb.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(this, 22), DensityUtils.dp2px(this, 18)));
        // Each new star is inserted at index 0, so existing children stay at the end of the row.
        layout.addView(rankItb, 0);
        // One star per call; recursion stops once the child count equals levelNum + 1.
        if (layout.getChildCount() != levelNum + 1) {
            addLevelView(layout, levelNum);
        }
    }

    private void initViewPager() {
        // A limit of 2 keeps both mileage pages alive while switching.
        viewpager_member_equity.setOffscreenPageLimit(2);
        pagerAdapter = new MileagePagerAdapter(mileageValues);
        viewpager_member_equity.setAdapter(pagerAdapter);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        // Tapping a title selects that page, and ViewPagerHelper.bind below keeps the indicator in
        // step with swipes.
        NavigatorTitleAdapter titleAdapter = new NavigatorTitleAdapter(mileageTitles);
        titleAdapter.setTitleClickListener(new NavigatorTitleAdapter.TitleClickListener() {
            @Override
            public void onTitleClicked(ScaleTransitionPagerTitleView titleView, int position) {
                viewpager_member_equity.setCurrentItem(position);
            }
        });
        navigator.setAdapter(titleAdapter);
        magic_indicator_member_equity.setNavigator(navigator);
        ViewPagerHelper.bind(magic_indicator_member_equity, viewpager_member_equity);
    }

    private void loadCardData() {
        if (userInfo == null) return;
        // showLoading is paired with the hideLoading at the top of dispatchMessage, which runs for
        // every reply code.
        showLoading();
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> lv2Params = new HashMap<String, String>();
                // The + "" turns the card number into a String, and a null becomes "null".
                lv2Params.put("memberNumber", userInfo.getZiYinNo() + "");
                lv2Params.put("crmMemberId", userInfo.getmId());
                WlRequestHelper.request("ACMemberInfo", "accQuery", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject lv1Jo = wlResponse.getResponseJSON();
                        // Success needs two checks: statusCode 200 in the outer JSON, then code
                        // "00000000" inside resp. A non-200 status sends code 2 with no text, so
                        // the generic tip is shown.
                        int statusCode = lv1Jo.optInt("statusCode");
                        if (statusCode == 200) {
                            JSONObject lv2Jo = lv1Jo.optJSONObject("resp");
                            String code = lv2Jo.optString("code");

                            if ("00000000".equals(code)) {
                                // The "infos" object is parsed into cardModel before code 1 is
                                // sent.
                                cardModel = JsonUtils.parseObject(lv2Jo.optJSONObject("infos").toString(), LifeTimeCardModle.class);
                                sendEmptyWhat(1);
                            } else {
                                String msg = lv2Jo.optString("msg");
                                sendWhatWithObject(2, msg);
                            }
                        } else {
                            sendEmptyWhat(2);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", lv2Params);
            }
        });
    }

    @Override
    protected void dispatchMessage(Message msg) {
        // The spinner is hidden first for every code, including any code not handled below.
        hideLoading();
        switch (msg.what) {
            case 1:
                if (cardModel != null) {
                    showCardInfo(cardModel);
                }
                break;
            case 2:
                // The cast expects a String or null. Null or empty text (as with a non-200 status)
                // falls back to the generic failure tip.
                String msgObj = (String) msg.obj;
                String msgTip = StringUtils.isEmpty(msgObj) ? getString(R.string.common_failed_tip) : msgObj;
                DialogUtils.showTip(context, msgTip);
                break;
            case 4:
                // Code 4 comes from onFailure, when the request itself did not succeed.
                DialogUtils.showTip(this, getString(R.string.common_failed_tip));
                break;
        }
    }

    public void showCardInfo(LifeTimeCardModle modle) {
        // progressBarList must hold at least two entries: index 0 feeds the left tier labels and
        // index 1 the right ones.
        List<LifeTimeCardModle.ProgressBarListBean> progressBarListBeans = modle.getProgressBarList();
        LifeTimeCardModle.ProgressBarListBean leftBean = progressBarListBeans.get(0);
        LifeTimeCardModle.ProgressBarListBean rightBean = progressBarListBeans.get(1);
        seekbar_mileage.setSignText(modle.getCurrentYearLifetimePoints());
        tv_left_card.setText(leftBean.getName());
        tv_right_card.setText(rightBean.getName());
        tv_left_card_mileage.setText(leftBean.getStart() + getString(R.string.string_mileage));
        tv_right_card_mileage.setText(rightBean.getStart() + getString(R.string.string_mileage));

        // currentPercentage is read as a fraction and scaled to 0–100. For example, "0.45"
        // animates the bar from 0 to 45 over 800 ms.
        progressAnimator = ValueAnimator.ofFloat(0f, StringUtils.toFloat(modle.getCurrentPercentage()) * 100);
        progressAnimator.setDuration(800);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float retIntValue = (float) valueAnimator.getAnimatedValue();
                seekbar_mileage.setProgress(retIntValue);
                // With a start of 0, the last frame equals the end value exactly, so this matches
                // only when the percentage is 1. The right tier then turns red and its mileage
                // text is cleared.
                if (retIntValue == 100f) {
                    tv_right_card.setTextColor(ContextCompat.getColor(context, R.color.red_B100E));
                    tv_right_card_mileage.setText("");
                }
            }
        });
        progressAnimator.start();
        tv_card_des.setVisibility(View.VISIBLE);
        // Newlines are turned into <br> because Html.fromHtml does not keep plain line breaks.
        tv_card_des.setText(Html.fromHtml(StringUtil.valueOf(modle.getDescription()).replace("\n", "<br>")));

        // A new list replaces the adapter's values. Since getItemPosition returns POSITION_NONE,
        // both pages are rebuilt with the new numbers.
        List<String> values = new ArrayList<>();
        values.add(modle.getCurrentYearLifetimePoints());
        values.add(modle.getLastYearLifetimePoints());
        pagerAdapter.setTitles(values);

        // The history title and list are set up only when there is at least one tier entry.
        if (modle.getTierHisList() != null && modle.getTierHisList().size() > 0) {
            tv_card_level_title.setVisibility(View.VISIBLE);

            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            manager.setSmoothScrollbarEnabled(true);
            manager.setAutoMeasureEnabled(true);
            recycler_view_life_time_card.setLayoutManager(manager);
            recycler_view_life_time_card.setHasFixedSize(true);
            // The orientation argument 1 is vertical, which matches the vertical
            // LinearLayoutManager above.
            DividerItemDecoration divider = new DividerItemDecoration(this, 1);
            divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.line_recycler_view));
            recycler_view_life_time_card.addItemDecoration(divider);
            recycler_view_life_time_card.setAdapter(new LifeTimeCardAdapter(R.layout.item_life_time_card, modle.getTierHisList()));
        }
    }


    /**
     * One centred TextView per value, showing the number large in black followed by a small grey
     * mileage unit.
     */
    class MileagePagerAdapter extends PagerAdapter {
        private List<String> titles;

        public MileagePagerAdapter(List<String> titles) {
            this.titles = titles;
        }

        public void setTitles(List<String> titles) {
            this.titles = titles;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            // A null list yields zero pages rather than an error.
            return titles != null ? titles.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, which is
            // how setTitles refreshes the text.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView textView = new TextView(context);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(40);
            textView.setTextColor(Color.BLACK);
            // The spans cover only the appended unit. For example, with "12000" the span runs from
            // index 5 to the end.
            String yearStr = titles.get(position);
            String confineAge = yearStr + getString(R.string.string_mileage);
            SpannableString spannableString = new SpannableString(confineAge);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_gray)), yearStr.length(), confineAge.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The true flag makes 14 a dip size, not pixels.
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), yearStr.length(), confineAge.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
            container.addView(textView);
            return textView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    protected void initData() {
    }

    public void onViewClick(View v) {
        v.getId();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the update listener from touching views after the activity is
        // destroyed.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getTitleResId() {
        return R.string.lifetime_card_level_qry;
    }

    public NBSTraceUnit _nbs_trace;

    /**
     * Each lifecycle override reports to NBS around the super call: a begin or started call before
     * it, and an end call after it where one is made.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
