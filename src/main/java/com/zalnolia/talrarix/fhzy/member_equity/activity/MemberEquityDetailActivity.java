/*
 * Shows details for a list of equity entries passed in the intent. A narrow ViewPager of tab
 * headers sits above a ViewPager of content pages, with one page of each per entry in the same
 * order. handleIntent reads the list and the requested name, builds both page lists and attaches
 * one listener to both pagers. Selecting a page in either pager then restyles the tabs and moves
 * both pagers to the same index. A content page holds description text, an optional link that
 * opens a web view and an optional rule table.
 */
package com.zalnolia.talrarix.fhzy.member_equity.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ImmersionActivity;
import com.zalnolia.talrarix.common.adapter.ViewAdapter;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.MemberEquityModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.imageload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * MemberEquityDetailActivity_ViewBinding assigns the two pager fields; everything else is set up
 * in handleIntent.
 */
@NBSInstrumented
public class MemberEquityDetailActivity extends ImmersionActivity {

    @BindView(R.id.tab_view_pager)
    ViewPager tabViewPager;
    @BindView(R.id.viewPager)
    ViewPager contentViewPager;

    /**
     * Entry list from the "data" extra; its size and order set the page count and page order of
     * both pagers.
     */
    private ArrayList<MemberEquityModel.EquityDetailsModel> models;

    /**
     * The list travels as a Serializable extra, so each entry must be serializable for the intent
     * to be delivered. The name selects which entry is shown first.
     */
    public static void start(Context context, ArrayList<MemberEquityModel.EquityDetailsModel> equityDetailsModels, String name) {
        Intent intent = new Intent(context, MemberEquityDetailActivity.class);
        intent.putExtra("data", equityDetailsModels);
        intent.putExtra("currentName", name);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.equity_instruction);
        // Uses light status bar text and a theme-colored navigation bar. The content root is
        // padded down by the top bar height plus 20 dp so it starts below the bar.
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(ColorUtils.getThemeColor()).init();
        contentView2.setPadding(0, DeviceUtils.getTopBarHeight() + DensityUtils.dpToPx(20.0F), 0, 0);
        // If the "data" extra is absent this is null, and the models.size() call in the loop below
        // throws a NullPointerException.
        models = (ArrayList) getIntent().getSerializableExtra("data");
        String currentName = intent.getStringExtra("currentName");
        // Start on the entry whose name matches the requested one, or the first entry
        int initSelect = 0;
        for (int i = 0; i < models.size(); i++) {
            // With duplicate names the earliest matching index wins because of the break.
            if (StringUtils.contentEquals2(models.get(i).getName(), currentName)) {
                initSelect = i;
                break;
            }
        }
        List<View> tabViews = new ArrayList<>();
        List<View> contentViews = new ArrayList<>();

        // Tab and content views are built together, so index i in both pagers refers to
        // models.get(i).
        for (MemberEquityModel.EquityDetailsModel equityDetailsModel : models) {
            View tabView = createTabItem(equityDetailsModel);
            tabViews.add(tabView);
            View contentView = createContentPage(equityDetailsModel);
            contentViews.add(contentView);
        }
        // Each side gets a third of the display width; for example, a 1080 px wide display gives
        // 360 px on each side.
        tabViewPager.setPadding(DeviceUtils.getRealScreenWidth(this) / 3, 0, DeviceUtils.getRealScreenWidth(this) / 3, 0);
        tabViewPager.setAdapter(new ViewAdapter(tabViews));
        contentViewPager.setAdapter(new ViewAdapter(contentViews));
        // Both pagers share this listener. Only the selected tab shows its white title and hides
        // its line, and every other tab shows only its line. Both pagers then move to the
        // position, so a swipe on either one keeps them aligned.
        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                for (int i = 0; i < tabViews.size(); i++) {
                    TextView textView = tabViews.get(i).findViewById(R.id.tv_title);
                    View line = tabViews.get(i).findViewById(R.id.line);
                    if (position == i) {
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                        textView.setVisibility(View.VISIBLE);
                        line.setVisibility(View.GONE);
                    } else {
                        textView.setVisibility(View.GONE);
                        line.setVisibility(View.VISIBLE);
                    }
                }
                tabViewPager.setCurrentItem(position);
                contentViewPager.setCurrentItem(position);
                NBSActionInstrumentation.onPageSelectedExit();
            }
        };
        // Runs before the listeners are attached, so the first styling and positioning happen
        // without a page-change callback. For example, a currentName that matches the third entry
        // opens both pagers at index 2.
        onPageChangeListener.onPageSelected(initSelect);
        tabViewPager.addOnPageChangeListener(onPageChangeListener);
        contentViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * The title comes from the entry's parent. When both a link URL and link words exist, the body
     * is the description, a newline and the link words, colored, underlined and clickable. Tapping
     * them opens the URL in WebViewActivity. Otherwise the body is the description alone.
     */
    private View createContentPage(MemberEquityModel.EquityDetailsModel detailsModel) {
        View view = getLayoutInflater().inflate(R.layout.page_member_equity_detail, null);
        TextView title = view.findViewById(R.id.tv_name);
        TextView content = view.findViewById(R.id.tv_content);
        LinearLayout llRule = view.findViewById(R.id.ll_rule);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        // Without this movement method the ClickableSpan set below would not receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        title.setText(detailsModel.getParent().getName());
        if (StringUtils.isNotEmpty(detailsModel.getIconWebUrl()) && StringUtils.isNotEmpty(detailsModel.getIconWords())) {
            content.setText(TextBuilderUtils.fromSequence(detailsModel.getIconContent()).setText("\n").setText(detailsModel.getIconWords()).setForegroundColor(ResourceUtils.getColor2(R.color.color_0092E7)).setUnderline().setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    NBSActionInstrumentation.onClickEventEnter(widget, this);
                    WebViewActivity.startWithUrl(self(), detailsModel.getIconWebUrl());
                    NBSActionInstrumentation.onClickEventExit();
                }
            }).build());
        } else {
            content.setText(detailsModel.getIconContent());
        }
        // The rule block is shown only for a non-empty rule list; a null or empty list hides the
        // whole block.
        if (detailsModel.getRulesBeanList() != null && detailsModel.getRulesBeanList().size() != 0) {
            llRule.setVisibility(View.VISIBLE);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Rows are bound from the rule list, but row 0's item text is never shown because the
            // header strings replace it.
            RecyclerAdapter<MemberEquityModel.RuleModel, RecyclerHolder> ruleAdapter = new CommonAdapter<MemberEquityModel.RuleModel>() {
                @Override
                protected int getLayoutId3() {
                    return R.layout.item_member_equity_rule;
                }

                @Override
                protected void convertItem(RecyclerHolder helper, MemberEquityModel.RuleModel item, int position) {
                    // The first row is a header; the other rows alternate background colors
                    if (position == 0) {
                        // The header row is 40 dp tall and data rows are 35 dp. Each branch resets
                        // height, texts and both backgrounds because holders are recycled across
                        // positions.
                        helper.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(40.0F)));
                        helper.setText3(R.id.tv_title, getString(R.string.rights));
                        helper.setText3(R.id.tv_item2, getString(R.string.member_rights_tips));
                        helper.getTextView(R.id.tv_title).setBackgroundColor(Color.parseColor("#FDEBDC"));
                        helper.getTextView(R.id.tv_item2).setBackgroundColor(Color.parseColor("#F9F9F9"));
                    } else {
                        helper.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(35.0F)));
                        helper.setText3(R.id.tv_title, item.getTITLE());
                        helper.setText3(R.id.tv_item2, item.getCONTENT());
                        // Position 1 takes the first color pair and position 2 the second, so data
                        // rows alternate starting right after the header.
                        if (position % 2 == 1) {
                            helper.getTextView(R.id.tv_title).setBackgroundColor(Color.parseColor("#FFF9F4"));
                            helper.getTextView(R.id.tv_item2).setBackgroundColor(Color.parseColor("#FFFFFF"));
                        } else {
                            helper.getTextView(R.id.tv_title).setBackgroundColor(Color.parseColor("#FDF2E9"));
                            helper.getTextView(R.id.tv_item2).setBackgroundColor(Color.parseColor("#F9F9F9"));
                        }
                    }
                }
            };
            ruleAdapter.setData2(detailsModel.getRulesBeanList());
            recyclerView.setAdapter(ruleAdapter);
        } else {
            llRule.setVisibility(View.GONE);
        }
        return view;
    }


    /**
     * Inflated against contentViewPager only for layout params, without attaching it. The icon URL
     * is a fixed host prefix joined with the entry's relative icon path, and the app ImageLoader
     * loads it into the icon view.
     */
    private View createTabItem(MemberEquityModel.EquityDetailsModel detailsModel) {
        View view = getLayoutInflater().inflate(R.layout.item_member_equity_detail_title, contentViewPager, false);
        ImageView iconView = view.findViewById(R.id.iv_icon);
        TextView titleView = view.findViewById(R.id.tv_title);
        titleView.setText(detailsModel.getName());
        ImageLoader.getInstance().loadSimple(this, "https://app.example:9062" + detailsModel.getIconDetailUrl(), iconView);
        return view;
    }

    /**
     * Refreshes both pager adapters in place when the activity handles a configuration change
     * itself. The null checks skip a pager that has no adapter yet.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (tabViewPager.getAdapter() != null) {
            tabViewPager.getAdapter().notifyDataSetChanged();
        }
        if (contentViewPager.getAdapter() != null) {
            contentViewPager.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_member_equity_detail;
    }

    /**
     * Each lifecycle override below wraps its superclass call with NBS instrumentation, so the
     * trace covers the superclass work.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
