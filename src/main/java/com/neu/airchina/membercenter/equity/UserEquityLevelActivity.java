/*
 * Shows the rights of every member level as swipeable pages under a title strip. initViews reads
 * the signed-in user and calls loadLevelData, which requests memberRightsQuery with an empty level
 * from a ThreadPool task. On success buildLevels turns each returned level into one page of grid
 * rows in levelGroups and one translated title in levelNames, and sets selectedIndex from the
 * intent's level. Message 1 then runs setupViewPager, which builds one EquityPagerAdapter page per
 * group and a CommonNavigator whose titles share the pages' indexes, then jumps to selectedIndex.
 * Messages 2 and 4 show an error dialog instead.
 */
package com.neu.airchina.membercenter.equity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.model.UserEquityModel;
import com.neu.talrarix.model.UserEquityReqModel;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.magicindicator.MagicIndicator;
import com.talrarix.base.common.indicator.ViewPagerHelper;
import navigator.CommonNavigator;
import navigatorapi.IndicatorAdapter;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import indicators.LinePagerIndicator;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.neu.airchina.ui.superviewpager.SuperViewPager;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class UserEquityLevelActivity extends BaseButterknifeActivity implements MessageHandler {
    /**
     * One list of grid rows per level, in response order; page i of the pager shows
     * levelGroups.get(i).
     */
    private List<List<UserEquityModel>> levelGroups;
    /**
     * Titles parallel to levelGroups, index i naming page i. Created once in initViews and only
     * appended to by buildLevels.
     */
    private List<String> levelNames;
    /**
     * Read in initViews; buildLevels passes its lifetime platinum level to
     * UserManager.resolveLevel.
     */
    private UserInfo userInfo;
    /**
     * Page shown first; stays 0 when no level matches the intent's level.
     */
    private int selectedIndex = 0;
    @BindView(R.id.viewpager_member_equity)
    public SuperViewPager viewpager_member_equity;
    @BindView(R.id.magic_indicator_member_equity)
    public MagicIndicator magic_indicator_member_equity;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_member_equity;
    }


    @Override
    protected void initData() {

    }


    @Override
    protected void initViews() {
        // Must be set before loadLevelData, because buildLevels reads it when a level matches.
        userInfo = UserManager.getInstance().getUserInfo();
        swipeEdgeFraction = 0.1f;
        // Created before the request so buildLevels can append titles to it.
        levelNames = new ArrayList<>();
        loadLevelData();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }


    //获取权益数据
    public void loadLevelData() {
        showLoading();
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> parmas = new HashMap<>();
                // An empty level is sent, and this screen builds one page from each entry of the
                // returned infos array.
                parmas.put("level", "");
                WlRequestHelper.request("ACMemberInfo", "memberRightsQuery", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject response = wlResponse.getResponseJSON();
                        // Same checks as the single-level screen: statusCode 200 with code
                        // "00000000" leads to message 1, another code sends message 2 with the
                        // server's msg, a non-200 status sends message 2 with no text, and a
                        // failed request sends message 4.
                        int statusCode = response.optInt("statusCode");
                        if (statusCode == 200) {
                            JSONObject resp = response.optJSONObject("resp");
                            String code = resp.optString("code");
                            if ("00000000".equals(code)) {
                                JSONArray infos = resp.optJSONArray("infos");
                                String infosStr = !(infos instanceof JSONArray) ? infos.toString()
                                        : NBSJSONArrayInstrumentation.toString(infos);
                                List<UserEquityReqModel> infoList = JsonUtils.parseList(infosStr, UserEquityReqModel.class);
                                // With a null or empty list, levelGroups stays null and levelNames
                                // empty; setupViewPager still runs and the pager shows no pages
                                // because getCount returns 0 for null pages.
                                if (infoList != null && infoList.size() > 0) {
                                    buildLevels(infoList);
                                }
                                sendEmptyWhat(1);
                            } else {
                                sendWhatWithObject(2, resp.optString("msg"));
                            }
                        } else {
                            sendEmptyWhat(2);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", parmas);
            }
        });

    }

    /**
     * For each level it records a title, checks whether it is the intent's level, and flattens its
     * rights into headings (type 1, span 3) each followed by its entries (type 2, span 1).
     * Example: levels L0, L1, L2 with the intent's level equal to L1 give selectedIndex 1 and
     * three pages.
     */
    public void buildLevels(List<UserEquityReqModel> levels) {
        levelGroups = new ArrayList<>();
        String language = TravelUtils.LanguageUtil.getLanguage();
        // Compared with equals against each memberLevel below, so the extra must be present when
        // this runs.
        String level = getIntent().getStringExtra("level");
        for (int i = 0; i < levels.size(); i++) {
            List<UserEquityModel> equityList = new ArrayList<>();
            UserEquityReqModel r = levels.get(i);
            List<UserEquityReqModel.MemberRightBeanListBean> equList = r.getMemberRightBeanList();
            // If several levels match, the last match wins because selectedIndex is overwritten.
            if (level.equals(r.getMemberLevel())) {
                selectedIndex = i;
                // 等级为 "3" 时定位到最后一页
                if ("3".equals(UserManager.resolveLevel(level, StringUtil.valueOf(userInfo.getLifetimePlatinumLevel()))))
                {
                    // resolveLevel gets both the intent's level and the user's lifetime platinum
                    // level. Example: with four levels in the response, selectedIndex becomes 3
                    // whichever level matched.
                    selectedIndex = levels.size()-1;
                }
            }
            // The title follows the current language: "zh_CN" takes the Chinese name, "jn_JP" the
            // Japanese name, and any other value the English name.
            if ("zh_CN".equals(language)) {
                levelNames.add(r.getLevelNameZH());
            } else if ("jn_JP".equals(language)) {
                levelNames.add(r.getLevelNameJP());
            } else {
                levelNames.add(r.getLevelNameEN());
            }
            for (int j = 0; j < equList.size(); j++) {
                UserEquityReqModel.MemberRightBeanListBean right = equList.get(j);
                UserEquityModel parent = new UserEquityModel();
                parent.setSpanSize(3);
                parent.setType(1);
                parent.setTitle(right.getName());
                equityList.add(parent);
                List<UserEquityReqModel.MemberRightBeanListBean.RightBeanListBean> contentList = right.getRightBeanList();
                for (int x = 0; x < contentList.size(); x++) {
                    UserEquityModel child = new UserEquityModel();
                    child.setSpanSize(1);
                    child.setType(2);
                    child.setTitle(contentList.get(x).getName());
                    child.setIconUrl(contentList.get(x).getIconUrl());
                    equityList.add(child);
                }
            }

            // Added even for a level with no rights, so every title has a page.
            levelGroups.add(equityList);
        }
    }

    /**
     * Must run after buildLevels, on the message 1 path, because it reads levelGroups, levelNames
     * and selectedIndex.
     */
    private void setupViewPager() {
        // A limit equal to the page count keeps every page's view alive once built, so swiping
        // back does not rebuild its grid.
        viewpager_member_equity.setOffscreenPageLimit(levelNames.size());
        final EquityPagerAdapter adapter = new EquityPagerAdapter(levelGroups);
        viewpager_member_equity.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new IndicatorAdapter() {

            @Override
            public int getCount() {
                // Matches the pager's page count, since both lists are filled in the same loop of
                // buildLevels.
                return levelNames.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTitleView = new ColorTransitionPagerTitleView(context);
                colorTitleView.setNormalColor(Color.BLACK);
                colorTitleView.setSelectedColor(getResources().getColor(R.color.red_B100E));
                // index is final so the click listener below can jump to the same page.
                colorTitleView.setText(levelNames.get(index));
                colorTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // Tapping a title moves the pager; ViewPagerHelper.bind keeps the
                        // indicator following the pager.
                        viewpager_member_equity.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return colorTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.red_B100E));
                return indicator;
            }

        });
        magic_indicator_member_equity.setNavigator(commonNavigator);
        // Bound before setCurrentItem so the indicator also follows the jump to selectedIndex.
        ViewPagerHelper.bind(magic_indicator_member_equity,viewpager_member_equity);
        viewpager_member_equity.setCurrentItem(selectedIndex);
    }

    /**
     * Pages are plain Views built on demand, each holding its own RecyclerView with an
     * EquityAdapter over one level's rows.
     */
    class EquityPagerAdapter extends PagerAdapter {
        private List<List<UserEquityModel>> pages;

        public EquityPagerAdapter(List<List<UserEquityModel>> pages) {
            this.pages = pages;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the single-level screen's layout to get a RecyclerView with the
            // recycler_view_equal id; it is inflated with no parent and added to the container
            // below.
            View view = LayoutInflater.from(context).inflate(R.layout.activity_layout_user_equity, null);
            RecyclerView equty_recycle_view = view.findViewById(R.id.recycler_view_equal);
            equty_recycle_view.setHasFixedSize(true);
            // Captured for the span lookup, whose position parameter shadows the page position and
            // indexes rows within this page.
            final List<UserEquityModel> items = pages.get(position);

            EquityAdapter adapter = new EquityAdapter(pages.get(position));
            equty_recycle_view.setAdapter(adapter);
            // Same three-column grid as the single-level screen: headings fill a line, entries
            // take a third each.
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return items.get(position).getSpanSize();
                }
            });
            equty_recycle_view.setLayoutManager(manager);
            // The returned view is the page key that isViewFromObject compares by identity and
            // destroyItem removes.
            container.addView(view);
            return view;
        }

        /**
         * notifyDataSetChanged makes the pager ask getItemPosition for each page; with
         * POSITION_NONE every page is rebuilt from the new list.
         */
        public void setPages(List<List<UserEquityModel>> pages) {
            this.pages = pages;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null page list counts as no pages, which is the case when buildLevels never ran.
            return pages != null ? pages.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every existing page as gone after a data change, so no old grid survives
            // setPages.
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    protected void dispatchMessage(Message msg) {
        // Ends the loading from loadLevelData for every message code.
        hideLoading();
        switch (msg.what) {
            case 1:
                // The pager is built only now, after buildLevels has filled the data it reads.
                setupViewPager();
                break;
            case 2:
                // Text is present only when the business code failed; otherwise the generic
                // failure string is shown.
                String str = (String) msg.obj;
                if (StringUtils.isEmpty(str)) {
                    str = getString(R.string.common_failed_tip);
                }
                DialogUtils.showMessage(context, str);
                break;
            case 4:
                DialogUtils.showMessage(this, getString(R.string.common_failed_tip));
                break;
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.member_equity;
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps its super call with NBS agent hooks, starting the trace
        // before super.onCreate.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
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
