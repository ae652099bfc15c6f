/*
 * Runs the card reissue screen as a tabbed pager whose pages depend on the member's tier.
 * initListener builds the pages, then loadAddressList fetches the member's addresses on a worker
 * thread and posts the outcome to handler. On the main thread, handler renames the address fields
 * and hands the map to the address pages through their onActivityResult. The shared fragments list
 * always has MemberApplyForFragment at index 0; PlatinumCardFragment sits at index 1 only when the
 * list has three entries. NewCardModel events from EventBus and onNewIntent drive the pager and
 * address pages after setup, so both need initListener to have run.
 */
package com.neu.airchina.membercenter.new_card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.model.eventbus.NewCardModel;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.magicindicator.MagicIndicator;
import com.talrarix.base.common.indicator.ViewPagerHelper;
import navigator.CommonNavigator;
import navigatorapi.IndicatorAdapter;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import indicators.LinePagerIndicator;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class MakeNewCardActivity extends BaseActivity {

    /**
     * Message codes for handler: CODE_ONE means a reply that did not succeed, CODE_NONE means the
     * request failed, and CODE_TWO carries the chosen address map in obj.
     */
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_NONE = 0;
    /**
     * Stays null until initListener runs; titles is kept in the same order so indicator index and
     * page index match.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private UserInfo userInfo;
    /**
     * 记录上一个页面
     */
    private int previousPage = -1;
    /**
     * Updated in onPageSelected together with previousPage, so previousPage stays -1 until the
     * first page change.
     */
    private int currentPage = 0;
    @Override
    protected void initData() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Passes the same address map to the apply page and, in the three-page layout, to the
        // platinum page.
        Map<String, Object> addressMap = (Map<String, Object>) intent.getSerializableExtra("address");
        ((MemberApplyForFragment) fragments.get(0)).fillAddress(addressMap);
        if (fragments.size() == 3) {
            ((PlatinumCardFragment) fragments.get(1)).fillAddress(addressMap);
        }
    }

    @Override
    protected void initView() {
        // Reuses the action bar's custom view for the title and shows its left layout as a back
        // button.
        View barView = actionBar.getCustomView();
        TextView titleView = barView.findViewById(R.id.tv_actionbar_title);
        titleView.setText(R.string.new_card_reissue);
        LinearLayout layoutBack = barView.findViewById(R.id.layout_actionbar_left);
        layoutBack.setVisibility(View.VISIBLE);
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private ViewPager viewPager;

    @Override
    protected void initListener() {
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.activity_make_new_card);
        // EventBus rejects registering the same subscriber twice, so the check keeps repeated
        // calls from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userInfo = UserManager.getInstance().getUserInfo();

        final MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        viewPager =  findViewById(R.id.view_pager);
        // A tier level of 4 or more gives three pages with the platinum photo page in the middle;
        // a level of 3 gives only apply and progress.
        boolean vip = AddressFormatter.getTierLevel(this.userInfo.getPrimaryTierName()) >= 4;
        if (vip) {
            titles = Arrays.asList(getResources().getString(R.string.new_card_info_apply), getResources().getString(R.string.platinum_photo_card), getResources().getString(R.string.card_progress));
            fragments = Arrays.asList(new MemberApplyForFragment(), new PlatinumCardFragment(), new CheckProgressForCardFragment());
            // The limit equals the page count, so every page's fragment stays alive and addresses
            // and events can reach pages that are not on screen.
            viewPager.setOffscreenPageLimit(3);
            // 判断中英文
            if ("zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
                // isEnglish is true only in the three-page layout with a non-Chinese language;
                // getTitleView then lets titles wrap.
                isEnglish = false;
            } else {
                // 非中文时标题允许换行显示
                isEnglish = true;
            }

        } else {
            titles = Arrays.asList(getResources().getString(R.string.new_card_info_apply), getResources().getString(R.string.card_progress));
            isEnglish = false;
            fragments = Arrays.asList(new MemberApplyForFragment(), new CheckProgressForCardFragment());
            viewPager.setOffscreenPageLimit(2);
        }
        // The adapter gets the same list that handler and onNewIntent index into.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Keeps the page that was shown before this one, so an event with page -1 can go
                // back to it.
                previousPage = currentPage;
                currentPage = position;
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        // Title views come from titles; clicking one moves the pager to that title's index.
        commonNavigator.setAdapter(new IndicatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setSingleLine();
                colorTransitionPagerTitleView.setNormalColor(Color.BLACK);
                // Overrides the single-line setting above so long titles can wrap, aligned to the
                // top.
                if (isEnglish) {
                    colorTransitionPagerTitleView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    colorTransitionPagerTitleView.setSingleLine(false);
                }
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.red_B100E));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        viewPager.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.red_B100E));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links indicator scrolling to the pager's page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Called last, because handler writes into fragments and the list must exist before a
        // reply arrives.
        loadAddressList();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initListener.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    private boolean isEnglish;
    /**
     * Serves pages from a fixed list; getItem returns the stored instance instead of making a new
     * fragment.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    /**
     * Created on the thread that builds the activity, so messages from the network thread are
     * handled there; every message, including code 555, ends with hideLoading.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_ONE:
                    DialogUtils.showToast(MakeNewCardActivity.this.context, getResources().getString(R.string.txt_common_network_error_to_10001));
                    break;
                case CODE_NONE:
                    DialogUtils.showToast(MakeNewCardActivity.this.context, getResources().getString(R.string.network_is_not_available));
                    break;
                case CODE_TWO:
                    // Copies server field names to the names the pages read and submit: addressId
                    // becomes mailAddressID, activeFlag becomes primaryFlag, street becomes
                    // addressDtl, postalCode becomes postcode, and state becomes province. The
                    // user's identity fields are added too; the map is changed in place.
                    Map<String, Object> addressMap = (Map<String, Object>) msg.obj;
                    addressMap.put("mailAddressID", StringUtil.nullToEmpty(addressMap.get("addressId")));
                    addressMap.put("mainVersion", AppConstants.VERSION);
                    addressMap.put("mainUserId", userInfo.getUserId());
                    addressMap.put("mainVipCard", userInfo.getZiYinNo());
                    addressMap.put("CRMMemberId", userInfo.getmId());
                    addressMap.put("mainDeviceType", "Android");
                    addressMap.put("primaryTierName", userInfo.getPrimaryTierName());
                    addressMap.put("primaryFlag", StringUtil.nullToEmpty(addressMap.get("activeFlag")));
                    addressMap.put("addressDtl", StringUtil.nullToEmpty(addressMap.get("street")));
                    addressMap.put("postcode", StringUtil.nullToEmpty(addressMap.get("postalCode")));
                    addressMap.put("province", StringUtil.nullToEmpty(addressMap.get("state")));
                    // Reuses the fragment's address-result path with REQUEST_ADDRESS, as if the
                    // user had picked this address.
                    fragments.get(0).onActivityResult(MemberApplyForFragment.REQUEST_ADDRESS, Activity.RESULT_OK, new Intent().putExtra("address", (Serializable) addressMap));
                    if (fragments.size() == 3) {
                        // Only in the three-page layout, where index 1 is the platinum page; it
                        // gets the same map under request code 1119.
                        fragments.get(1).onActivityResult(1119, Activity.RESULT_OK, new Intent().putExtra("address", (Serializable) addressMap));
                    }
            }
            hideLoading();
        }
    };


    /**
     * 查询会员收货地址列表
     */
    private void loadAddressList() {
        // The loading shown here is hidden by handler once any message arrives.
        showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("CRMMemberId", UserManager.getInstance().getUserInfo().getmId());
        // The request runs off the main thread, and its callbacks only post messages, leaving the
        // UI work to handler.
        new Thread() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMemberInfo", "queryExtAddressInfo",
                        new WLResponseListener() {

                            @Override
                            public void onFailure(WLFailResponse failResponse) {
                                handler.obtainMessage(CODE_NONE).sendToTarget();
                            }

                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                JSONObject obj = wlResponse.getResponseJSON();
                                // Success needs statusCode 200 and resp.code "00000000"; any other
                                // reply falls through to CODE_ONE.
                                if (obj.optInt("statusCode") == 200) {
                                    JSONObject data = obj.optJSONObject("resp");
                                    if ("00000000".equals(data.optString("code"))) {
                                        // 页面显示收货地址
                                        JSONArray addressList = data.optJSONArray("addressList1");
                                        // The array is serialised to a string and parsed back into
                                        // a list of maps; a reply without the list hands null, which
                                        // parseList reads as an empty list.
                                        List<Map<String, Object>> addresses = JsonUtils.parseList(addressList instanceof JSONArray ? NBSJSONArrayInstrumentation.toString(addressList) : null);
                                        // Picks the first address whose activeFlag is "YY", or
                                        // else the first one. For [A flag "N", B flag "YY"] it
                                        // sends B; for [A, B] with no "YY" it sends A.
                                        if (addresses != null && addresses.size() != 0) {
                                            for (Map<String, Object> address : addresses) {
                                                if ("YY".equals(StringUtil.nullToEmpty(address.get("activeFlag")))) {
                                                    handler.obtainMessage(CODE_TWO, address).sendToTarget();
                                                    return;
                                                }
                                            }
                                            handler.obtainMessage(CODE_TWO, addresses.get(0)).sendToTarget();
                                            return;
                                        } else {
                                            // Used for an empty or missing list. Code 555
                                            // matches no case in handler, so the loading is hidden
                                            // and no toast appears.
                                            handler.obtainMessage(555).sendToTarget();
                                            return;
                                        }
                                    }
                                }
                                handler.obtainMessage(CODE_ONE).sendToTarget();
                            }
                        }, "zh_CN", param);
            }
        }
                .start();
    }


    /**
     * Runs on the main thread and acts only when isReturnProPage is true. Page -1 goes back to
     * previousPage; other pages go to that index. In the two-page layout, page 2 becomes 1,
     * because progress sits at index 1 there. For example, NewCardModel(true, 2) after a reissue
     * opens the progress page in either layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoToProPage(NewCardModel model) {
        if (model.isReturnProPage()) {
            if (model.getPage() == -1) {
                viewPager.setCurrentItem(previousPage, true);
            } else {
                if (fragments.size() > 2) {
                    viewPager.setCurrentItem(model.getPage(), true);
                } else {
                    if( model.getPage() == 2){
                        // Changes the event object itself, so later subscribers see page 1.
                        model.setPage(1);
                    }
                    viewPager.setCurrentItem(model.getPage(), true);
                }
            }
        }
    }

    @Override
    protected void initOther() {
        // Sets the pageName field inherited from BaseActivity.
        this.pageName = "贵宾卡补卡";
    }

    public NBSTraceUnit _nbs_trace;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override below only reports to the NBS agent around the superclass call.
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
