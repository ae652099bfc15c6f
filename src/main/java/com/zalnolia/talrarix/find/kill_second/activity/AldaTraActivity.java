/*
 * Shows flash-sale activities as ViewPager pages, one RecyclerView of routes per activity, under a
 * tab strip of start times. handleIntent reads the optional activityId and creates the presenter.
 * refreshData then asks the presenter for tickets, and the presenter answers through
 * showKillTickets. That method rebuilds killModels and adapters in step, so one page index
 * addresses the same entry in both. An item click asks the presenter for a calendar, answered in
 * showCalendar. A reminder click passes its page to queryPrice, and the answer comes back through
 * showKillError with that page.
 */
package com.zalnolia.talrarix.find.kill_second.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DefaultCalendarFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.indicator.MyViewAdapter;
import com.zalnolia.talrarix.find.kill_second.adapter.AldaTraAdapter;
import com.zalnolia.talrarix.find.kill_second.view.PagerHtmlTitleView;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.model.kill.AldaTraCalendarModel;
import com.zalnolia.talrarix.model.kill.AldaTraModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import aldatra.AldaTraView;
import app.aldatra.AldaTraPresenter;
import app.constants.CalendarCache;
import app.kill.KillCalendarNavigator;
import app.prompt.PromptType;
import app.user.UserSession;

import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import navigatorapi.IndicatorAdapter;
import navigator.CommonNavigator;
import indicators.LinePagerIndicator;

/**
 * 秒杀列表：每个秒杀活动一页，页内列出活动航线
 */
public class AldaTraActivity extends MvpBaseActivity<AldaTraPresenter> implements AldaTraView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tv_kill_desc)
    TextView tv_kill_desc;

    /**
     * Index-aligned with adapters: adapters.get(i) shows killModels.get(i).FFJ. Both lists are
     * cleared and refilled together in showKillTickets.
     */
    private final List<AldaTraModel> killModels = new ArrayList<>();
    private final List<AldaTraAdapter> adapters = new ArrayList<>();
    /**
     * 首页秒杀入口带入的活动，列表加载后定位到该活动页
     */
    private String activityId;

    /**
     * Carries no activityId, so the list opens on the first page.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AldaTraActivity.class);
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    /**
     * The extra key must match the one handleIntent reads.
     */
    public static void startWithActivityId(Context context, String activityId) {
        Intent intent = createIntent(context);
        intent.putExtra("activityId", activityId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_kill_second;
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "MS1";
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.special_kills));
        activityId = intent.getStringExtra("activityId");
        // refreshData and every click handler call this presenter, so they depend on handleIntent
        // having run first.
        presenter = new AldaTraPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void refreshData() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        presenter.loadTickets(params);
    }

    @Override
    public void showKillTickets(List<AldaTraModel> list) {
        // Both lists are cleared before the rebuild, so pages from an earlier load never mix with
        // new ones. A null list leaves zero pages.
        killModels.clear();
        adapters.clear();
        if (list != null) {
            killModels.addAll(list);
        }
        tv_kill_desc.setText(presenter.getProductDesc());
        List<String> titles = new ArrayList<>();
        List<View> pages = new ArrayList<>();
        // Stays 0 when activityId is null or matches no activity. If several activities match, the
        // last one wins. For example, activityId "A2" with activities A1, A2, A3 gives current =
        // 1.
        int current = 0;
        for (int i = 0; i < killModels.size(); i++) {
            AldaTraModel killModel = killModels.get(i);
            titles.add(StringUtils2.toSafeString(killModel.ACTIVITY_START_TIME));
            if (activityId != null && activityId.equals(killModel.ACTIVITY_ID)) {
                current = i;
            }
            // 活动开始前才显示开抢提醒按钮，以距开始的秒数判断
            int killCount = Integer.parseInt(StringUtils2.toDisplayNumber(killModel.ACTIVITY_START_MI));
            AldaTraAdapter adapter = new AldaTraAdapter(killModel.FFJ, killCount);
            // The lambdas capture this copy of i, so each page's clicks report their own page
            // index.
            final int page = i;
            adapter.setOnItemClickListener((a, v, position) -> openCalendar(page, position));
            adapter.setOnItemChildClickListener((a, v, position) -> remind(page, position));
            RecyclerView recyclerView = new RecyclerView(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            adapters.add(adapter);
            pages.add(recyclerView);
        }
        // A new pager adapter replaces any pages from an earlier load.
        view_pager.setAdapter(new MyViewAdapter(pages));
        // The indicator is bound to the pager before the jump to current, so the tab strip follows
        // that jump.
        initIndicator(titles);
        view_pager.setCurrentItem(current);
    }

    private void initIndicator(final List<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With four titles or fewer the tabs share the strip's width. With five or more the strip
        // scrolls.
        commonNavigator.setAdjustMode(titles.size() <= 4);
        commonNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                PagerHtmlTitleView titleView = new PagerHtmlTitleView(context, titles, killModels);
                // Tapping a tab moves the pager to the tab's index.
                titleView.setOnClickListener(view -> view_pager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(titles.size() == 1 ? 1 : 0);
                indicator.setColors(ContextCompat.getColor(context, R.color.red_B100E));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, view_pager);
    }

    /**
     * Looks up the route at position in the page's FFJ list. Both indices must be in range, or the
     * list get throws. The same map feeds both the calendar request and the reminder request.
     */
    private Map<String, Object> buildParams(int page, int position) {
        AldaTraModel killModel = killModels.get(page);
        AldaTraModel.FFJBean ffjBean = killModel.FFJ.get(position);
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", StringUtils2.toSafeString(killModel.ACTIVITY_ID));
        params.put("round_trip", StringUtils2.toSafeString(ffjBean.round_trip));
        params.put("flag", ffjBean.flag);
        params.put("org", ffjBean.org);
        params.put("dst", ffjBean.dst);
        params.put("flightid", ffjBean.flightid);
        params.put("USERID", UserSession.getUserId());
        return params;
    }

    private void openCalendar(int page, int position) {
        // The event is tracked before the request. The calendar result arrives later in
        // showCalendar.
        AnalyticsUtils.trackEventAsync("MS2");
        presenter.loadCalendar(buildParams(page, position));
    }

    /**
     * 开抢提醒；index 为所在页，回调时据此刷新该页
     */
    private void remind(int page, int position) {
        // The page is handed to the presenter so that showKillError can refresh only that page's
        // adapter.
        presenter.queryPrice(buildParams(page, position), page);
    }

    @Override
    public void showKillError(String flightId, int page, String message) {
        // 提醒成功后该航线按钮置灰
        if (page >= 0 && page < killModels.size()) {
            // Every route on the page whose flightid matches is marked, then that page's adapter
            // redraws all its rows.
            for (AldaTraModel.FFJBean ffjBean : killModels.get(page).FFJ) {
                if (flightId.equals(ffjBean.flightid)) {
                    ffjBean.isWarned = "1";
                }
            }
            adapters.get(page).notifyDataSetChanged();
        }
        showTipDialog(PromptType.TOAST, message);
    }

    @Override
    public void showCalendar(AldaTraCalendarModel killModel) {
        // 往返用二维日历，单程选一个去程日期
        if ("RT".equals(StringUtils2.toSafeString(killModel.round_trip))) {
            // The round-trip model reaches KillLowerCalendarActivity through the static
            // CalendarCache field, not through the intent.
            CalendarCache.killCalendar = killModel;
            KillLowerCalendarActivity.start(this);
        } else {
            // The one-way range runs from GO_TRAVEL_BEGIN_DATE to GO_TRAVEL_END_DATE.
            // GO_EXCEPT_TRAVEL_DATE is passed in as the dates left unselectable, and the picked
            // date goes on to KillCalendarNavigator.
            CalendarBaseMonthModel singleMonth = CalendarBaseMonthModel.Companion.simpleMax(
                    "",
                    CalendarModel.getInstance(killModel.GO_TRAVEL_BEGIN_DATE),
                    CalendarModel.getInstance(killModel.GO_TRAVEL_END_DATE)
            );
            DefaultCalendarFragment.showWithUnselectDate(this, singleMonth, killModel.GO_EXCEPT_TRAVEL_DATE,
                    date -> KillCalendarNavigator.navigate(this, killModel, date, ""));
        }
    }
}
