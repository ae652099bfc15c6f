/*
 * Member activity screen with category tabs, each page an `AllFragment`, above an auto-scrolling
 * banner. `start` opens it directly when logged in and otherwise opens login with this screen as
 * the target. `handleIntent` creates the presenter, `refreshData` asks it to load, and it calls
 * back `showVipData`, which builds the tabs and then the banner. A banner tap reaches
 * `onPositionChanged`, which indexes `activityList` by position and opens a web page carrying the
 * user's ID and card number.
 */
package com.zalnolia.talrarix.fhzy.member_vip.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.adapter.ViewPagerAdapter;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.autoviewpager.AutoBanner;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.fhzy.member_vip.fragment.AllFragment;
import com.zalnolia.talrarix.model.MemActModel;
import com.zalnolia.talrarix.model.DalmeRenTypeModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.dalmeren.DalmeRenView;
import app.user.UserSession;
import app.widget.IndexCallback;

import dalmeren.DalmeRenTypePresenter;

import navigator.CommonNavigator;

import navigatorapi.IndicatorAdapter;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;

import indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class DalmeRenActivity extends MvpBaseActivity<DalmeRenTypePresenter> implements DalmeRenView , IndexCallback {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.viewpager_act)
    ViewPager viewpager_act;
    @BindView(R.id.banner_auto)
    AutoBanner banner_auto;

    /**
     * Replaced by `setupBanner`; until data arrives it is empty, and a banner position must index
     * into it.
     */
    private List<MemActModel> activityList = new ArrayList<>();

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_member_vip;
    }

    /**
     * Builds one fragment and one indicator tab per type, with an "all" entry prepended.
     */
    private void setupTabs(List<DalmeRenTypeModel> typeTitles) {
        List<Fragment> fragments = new ArrayList<>();

        // 强制追加一个「全」分类
        typeTitles.add(0, new DalmeRenTypeModel("0", getString(R.string.vip_all)));

        for (int i = 0; i < typeTitles.size(); i++) {
            DalmeRenTypeModel model = typeTitles.get(i);
            Fragment fragment = new AllFragment();
            Bundle bundle = new Bundle();
            // Each fragment receives its category ID under the `activityType` key.
            bundle.putString("activityType", model.ID);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        viewpager_act.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                // Reads the list after the insert, so it matches the number of fragments.
                return typeTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setColors(DalmeRenActivity.this.getResources().getColor(R.color.theme_color));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.BLACK);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                // The tab shows `TYPE_NAME_CODE`, while the ID is what the fragment receives.
                colorTransitionPagerTitleView.setText(typeTitles.get(index).TYPE_NAME_CODE);
                // A tab tap switches the pager to its index and sends an analytics event.
                colorTransitionPagerTitleView.setOnClickListener((v) -> {
                    viewpager_act.setCurrentItem(index);
                    AnalyticsTracker.trackEventAsync("HY150");
                });
                return colorTransitionPagerTitleView;
            }
        });

        // The limit equals the page count, so every category fragment stays alive; with three
        // pages the limit is 3.
        viewpager_act.setOffscreenPageLimit(fragments.size());
        magic_indicator.setNavigator(mCommonNavigator);
        ViewPagerHelper.a(magic_indicator, viewpager_act);
    }

    private void setupBanner(List<MemActModel> datas) {
        // Kept so that `onPositionChanged` can map a banner position back to its activity.
        activityList = datas;
        List<String> imgList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            String imgUrl = datas.get(i).BANNER_URL;
            // A null image address becomes an empty string, so image positions stay aligned with
            // `activityList`.
            if (imgUrl == null) {
                imgList.add("");
            } else {
                imgList.add(imgUrl);
            }
        }
        banner_auto
                .setImageModels(imgList)
                .setActivity(this)
                .loadImages();
    }


    public static void start(Activity activity){
        // When not logged in, login opens first with this activity as the target.
        if (UserSession.isLogin()){
            ActivityNavigator.startActivity(activity, DalmeRenActivity.class);
        } else {
            LoginActivity.startLoginWithTarget(activity, DalmeRenActivity.class);
        }
    }

    @Override
    public void showVipData(List<DalmeRenTypeModel> vipType, List<MemActModel> vipBanner) {
        // The tabs are built before the banner.
        setupTabs(vipType);
        setupBanner(vipBanner);
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "HY8";
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.member_vip_activities));
        // The presenter is created here, and `refreshData` needs it to be non-null.
        presenter = new DalmeRenTypePresenter();
    }

    @Override
    protected void refreshData() {
        // The result comes back through `showVipData`.
        presenter.loadTypesAndBanners();
    }

    @Override
    public void onPositionChanged(int position) {
        AnalyticsTracker.trackEventAsync("HY151");
        // The position must lie within `activityList`, which follows the banner's image order.
        MemActModel model = activityList.get(position);
        String url;
        UserInfo info = UserSession.getUserInfo();
        String userId = "";
        String cardId = "";
        // Without user info, the card number and user ID stay empty strings in the query.
        if (info != null) {
            userId = info.getUserId();
            cardId = info.getZiYinNo();
        }
        // A non-empty `LINK_ID` opens a fixed activity detail page with it. Otherwise the model's
        // own `URL` is used with an empty `activityId`. For example, with `LINK_ID` "12", card
        // "C1" and user "U1`, the query becomes `?activityId=12&cardNo=C1&userId=U1`.
        if (!StringUtils.isEmptyOrNull(ObjectUtils.toSafeString(model.LINK_ID))){
            url = "https://m.carrier.example/ac/assets/html/activity_area/activity_detail.jsp?activityId=" + ObjectUtils.toSafeString(model.LINK_ID) + "&cardNo=" + cardId + "&userId=" + userId;
        } else {
            url = model.URL + "?activityId=" + ObjectUtils.toSafeString(model.LINK_ID) + "&cardNo=" + cardId + "&userId=" + userId;
        }
        // The page opens with a fixed title taken from the string resources.
        WebViewActivity.startWithTitle(this, url, getString(R.string.member_title_cancel));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before `super.onCreate`, which covers the base class setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation and then keeps the normal key handling and
        // its result.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The restart timing brackets the base call.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // The resume timing brackets the base call.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The start is recorded before `super.onStart` and the end marker after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is recorded before the base class handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
