/*
 * Shows a tip dialog whose content is one flat RecyclerView list with tabs above it for the
 * content groups, and keeps list and tabs in step in both directions. showInternal skips the
 * request when a dialog with the same tag was created within the last second; otherwise it passes
 * the tip model through the arguments as JSON. bindContent parses the model in setupPager, which
 * builds empty ViewPager pages used only as tab positions, and setupRecyclerView then flattens the
 * groups into the list. The recyclerTouched flag picks the direction of syncing: a page change
 * scrolls the list only while it is false, and list scrolling changes the page only while it is
 * true. Confirm runs the callback; close only dismisses.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.zalnolia.talrarix.common.utils.DensityUtils2;

import indicators.LinePagerIndicator;
import navigator.CommonNavigator;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import navigatorapi.IndicatorAdapter;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.TextSizePagerTitleView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.indicator.MyViewAdapter;
import com.zalnolia.talrarix.model.ticket_book.TicketTravelTipModel;
import com.zalnolia.talrarix.model.ticket_book.TravelTipModel;
import com.zalnolia.talrarix.ticketbook.adapter.TravelTipAdapter;
import callback.ActionCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@NBSInstrumented
public class DialogTravelTip extends BaseDialogFragment {
    // creation time, used to ignore repeated show requests in quick succession
    private long showTime = 0;
    /**
     * Compared with "SF_CHECK_IN" to decide whether analytics events are sent; show() passes an
     * empty string, so only direct callers of showInternal can set it.
     */
    private String sourceFlag;
    /**
     * Parsed from the JSON argument in setupPager, so it stays null until bindContent has run.
     * Both sync listeners read it to map between list rows and pages.
     */
    private TicketTravelTipModel tipModel;
    /**
     * Held only on this instance and not in the arguments. A fragment that the system recreates
     * from its arguments therefore has no callback, and confirm then just dismisses.
     */
    private ActionCallback callback;
    // true once the user touches the list; then list scrolling drives the tabs
    private boolean recyclerTouched;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_dialog_close)
    ImageView iv_dialog_close;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * Opens the dialog with an empty title and an empty source flag.
     */
    public static void show(AppCompatActivity activity, TicketTravelTipModel travelTips, ActionCallback callback) {
        showInternal(activity, travelTips, "", "", callback);
    }

    /**
     * Returning false leaves the event unconsumed, so the RecyclerView still scrolls. From the
     * first touch on, the list controls the tabs.
     */
    private boolean onRecyclerTouch(View view, MotionEvent event) {
        this.recyclerTouched = true;
        return false;
    }

    private void setupRecyclerView() {
        // The groups are joined in order, so a group's rows follow all rows of the groups before
        // it: group sizes 2 and 3 give five rows, with the second group at positions 2 to 4.
        List<TravelTipModel> dataList = new ArrayList<>();
        if (ListUtils.isNotEmpty(this.tipModel.contentList)) {
            for (List<TravelTipModel> models : this.tipModel.contentList) {
                dataList.addAll(models);
            }
        }
        this.recycler_view.setOnTouchListener((view, event) -> onRecyclerTouch(view, event));
        TravelTipAdapter adapter = new TravelTipAdapter(this.hostActivity, dataList);
        this.recycler_view.setAdapter(adapter);
        this.recycler_view.addOnScrollListener(new HomeRecyclerScrollListener());
    }

    public static void showInternal(AppCompatActivity activity, TicketTravelTipModel travelTips, String dialogTitle, String sourceFlag, ActionCallback callback) {
        boolean shownRecently;
        String simpleName = DialogTravelTip.class.getSimpleName();
        Fragment localDialog = activity.getSupportFragmentManager().findFragmentByTag(simpleName);
        if (localDialog != null && (localDialog instanceof DialogTravelTip)) {
            DialogTravelTip reserveInfoModel = (DialogTravelTip) localDialog;
            // Age of the existing dialog in milliseconds. A dialog created at 5000 blocks a
            // request at 5800 (800) and at exactly 6000 (1000), but not one at 6200 (1200).
            if (System.currentTimeMillis() - reserveInfoModel.showTime > 1000) {
                shownRecently = false;
            } else {
                shownRecently = true;
            }
            if (shownRecently) {
                return;
            }
        }
        // Reached when no dialog has this tag or the existing one is over a second old. showTime
        // is set on the new instance so the next request can compare against it.
        DialogTravelTip dialog = new DialogTravelTip();
        dialog.showTime = System.currentTimeMillis();
        dialog.setArguments(dialog.buildArguments(travelTips, dialogTitle, sourceFlag));
        dialog.setListener(callback);
        dialog.showIn(activity, simpleName);
    }

    @NBSInstrumented
    class TravelTipPageListener implements ViewPager.OnPageChangeListener {
        TravelTipPageListener() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            // Skipped while the user is driving the list, so a page change made by
            // HomeRecyclerScrollListener does not scroll the list back.
            if (!DialogTravelTip.this.recyclerTouched) {
                // tipModel.recyclerPosition maps the page index to a list row, which is then
                // scrolled to the top with zero offset. The cast requires the RecyclerView to use
                // a LinearLayoutManager.
                int dataPosition = DialogTravelTip.this.tipModel.recyclerPosition(position);
                LinearLayoutManager layoutManager = (LinearLayoutManager) DialogTravelTip.this.recycler_view.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(dataPosition, 0);
            }
            NBSActionInstrumentation.onPageSelectedExit();
        }
    }

    private class HomeRecyclerScrollListener extends RecyclerView.OnScrollListener {
        private HomeRecyclerScrollListener() {
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            boolean atTop;
            super.onScrolled(recyclerView, dx, dy);
            // Ignored until the user has touched the list, so the scroll caused by
            // scrollToPositionWithOffset in onPageSelected does not change the page again.
            if (DialogTravelTip.this.recyclerTouched) {
                // canScrollVertically(-1) is false when nothing lies above, so a list at its top
                // always selects the first page, whatever tipPosition returns.
                if (!recyclerView.canScrollVertically(-1)) {
                    atTop = true;
                } else {
                    atTop = false;
                }
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The tab follows the last visible row, mapped to a page by tipModel.tipPosition.
                // It changes only on a vertical scroll (dy != 0) that lands on a different page.
                int lastIndex = lm.findLastVisibleItemPosition();
                int position = DialogTravelTip.this.tipModel.tipPosition(lastIndex);
                if (atTop) {
                    DialogTravelTip.this.view_pager.setCurrentItem(0);
                } else if (dy != 0 && DialogTravelTip.this.view_pager.getCurrentItem() != position && DialogTravelTip.this.recyclerTouched) {
                    DialogTravelTip.this.view_pager.setCurrentItem(position);
                }
            }
        }
    }

    private void onIndicatorTouch(MotionEvent event) {
        // Touching the tabs hands syncing back to the pager, so later page changes scroll the list
        // again.
        this.recyclerTouched = false;
    }

    private void setupPager() {
        // tipModel is a new object parsed from the JSON written in buildArguments, not the
        // instance the caller passed.
        this.tipModel = JsonUtils.parseObject(getArguments().getString("tips"), TicketTravelTipModel.class);
        String title = getArguments().getString("dialogTitle");
        this.sourceFlag = getArguments().getString("sourceFlag");
        // An empty title keeps the layout's own text.
        if (StringUtils.isNotEmpty(title)) {
            this.tv_title.setText(title);
        }
        TicketTravelTipModel data = this.tipModel;
        List<String> titleList = new ArrayList<>();
        List<View> pagerViewList = new ArrayList<>();
        if (ListUtils.isNotEmpty(data.contentList)) {
            // Adds one blank page per content group, and a title only when titleList has an entry
            // at the same index: three groups and two titles give three pages but only two tabs.
            for (int i = 0; i < data.contentList.size(); i++) {
                if (ListUtils.isNotEmpty(data.titleList) && i + 1 <= data.titleList.size()) {
                    titleList.add(data.titleList.get(i));
                }
                // The pages are empty views; the content lives in the RecyclerView, and the pager
                // supplies only the selected index.
                pagerViewList.add(new View(this.hostActivity));
            }
        }
        this.view_pager.setAdapter(new MyViewAdapter(pagerViewList));
        this.view_pager.addOnPageChangeListener(new TravelTipPageListener());
        // With no titles, no navigator is set on the indicator, though the pager and its page
        // listener still exist.
        if (ListUtils.isNotEmpty(titleList)) {
            CommonNavigator commonNavigator = new CommonNavigator(this.hostActivity);
            commonNavigator.setAdjustMode(titleList.size() <= 3);
            commonNavigator.setAdapter(new IndicatorAdapter() {
                // number of tabs
                @Override
                public int getCount() {
                    return titleList.size();
                }

                // line indicator under the selected tab
                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator lp = new LinePagerIndicator(context);
                    lp.setMode(2);
                    lp.setLineWidth(DensityUtils2.dipToPx(context, 30.0f));
                    lp.setColors(DialogTravelTip.this.getResources().getColor(2131099903));
                    lp.setRoundRadius(DensityUtils2.dipToPx(context, 3.0f));
                    lp.setStartInterpolator(new AccelerateInterpolator());
                    lp.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    return lp;
                }

                // title view of the tab at the given position
                @Override
                public IPagerTitleView getTitleView(Context context, int position) {
                    TextSizePagerTitleView titleView = new TextSizePagerTitleView(DialogTravelTip.this.hostActivity);
                    titleView.setNormalColor(ContextCompat.getColor(DialogTravelTip.this.hostActivity, 2131100020));
                    titleView.setSelectedColor(-16777216);
                    titleView.setText(titleList.get(position));
                    titleView.setSelectSize(16);
                    titleView.setNormalSize(13);
                    // Each tab selects its own page, and onPageSelected then scrolls the list
                    // whenever recyclerTouched is false.
                    titleView.setOnClickListener(v -> DialogTravelTip.this.view_pager.setCurrentItem(position));
                    return titleView;
                }
            });
            this.magic_indicator.setNavigator(commonNavigator);
            ViewPagerHelper.a(this.magic_indicator, this.view_pager);
            this.magic_indicator.setTouchListener(event -> onIndicatorTouch(event));
        }
        // For the check-in source, the dialog's appearance is reported as two analytics events,
        // one of them carrying getElapsedSeconds().
        if (Objects.equals(this.sourceFlag, "SF_CHECK_IN")) {
            AnalyticsTracker.trackEventSimple("CheckIn_Popup", "TravelListPage", "DepartureReminder", "出发地提醒");
            AnalyticsTracker.trackEventWithBuilderLabel("PageLoad_Timing", "办理值机", "PageLoad_Timing", "0_选择行程页", getElapsedSeconds());
        }
    }

    private Bundle buildArguments(TicketTravelTipModel travelTips, String dialogTitle, String sourceFlag) {
        Bundle arguments = new Bundle();
        // The model is passed as a JSON string and parsed back in setupPager.
        arguments.putString("tips", JsonUtils.toJsonString(travelTips));
        arguments.putString("dialogTitle", dialogTitle);
        arguments.putString("sourceFlag", sourceFlag);
        arguments.putBoolean("touch_outside", false);
        arguments.putBoolean("cancelable", false);
        return arguments;
    }

    @Override
    protected void bindContent() {
        this.windowAnimation = 2131886336;
        // setupPager must run first, because it assigns tipModel and setupRecyclerView reads it.
        setupPager();
        setupRecyclerView();
    }

    public void setListener(ActionCallback listener) {
        this.callback = listener;
    }

    @OnClick({R.id.tv_dialog_confirm, R.id.iv_dialog_close})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        // Close only dismisses. Confirm sends an analytics event first for the check-in source,
        // runs the callback, and dismisses even when no callback is set.
        if (id != R.id.iv_dialog_close) {
            if (id == R.id.tv_dialog_confirm) {
                if (this.callback != null) {
                    if (Objects.equals(this.sourceFlag, "SF_CHECK_IN")) {
                        AnalyticsTracker.trackEventWithBuilderLabel("CheckIn_Popup", "TravelListPage", "DepartureReminder", "确定", getElapsedSeconds());
                    }
                    this.callback.onAction();
                }
                dismiss();
            }
        } else {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId() {
        return 2131559229;
    }
}
