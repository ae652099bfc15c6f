/*
 * Shows the list of trips for one kind of service, chosen by the integer registerType in the
 * launching intent, and sends taps on each trip to the matching service, detail or alert screen.
 * handleIntent reads the extras and picks the title, buttons and one of five adapters. refreshData
 * then either shows a list passed in the intent or asks the presenter to load one, and the
 * presenter answers through the TravelServiceListView callbacks for list, empty, loading and error
 * states. For types that go through initRecyclerView, the toolbar starts transparent and fades to
 * white as the list scrolls, driven by a scroll offset kept in a field. onNewIntent runs
 * handleIntent and then refreshData again, so one instance can be reused with new extras.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.recycler.widget.TravelLoadingView;
import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.DradeRaServiceModel;
import com.zalnolia.talrarix.model.SpecialServiceModel;
import com.zalnolia.talrarix.model.TravelBaggageModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.TravelServiceListEmptyModel;
import com.zalnolia.talrarix.model.TravelServiceListModel;
import com.zalnolia.talrarix.model.TravelServiceQueryModel;
import com.zalnolia.talrarix.travel.activity.TravelBaggageActivity;
import com.zalnolia.talrarix.travelservice.basic.adapter.TravelServiceListAdapter;
import com.zalnolia.talrarix.travelservice.basic.adapter.TravelServiceListAirInsuranceAdapter;
import com.zalnolia.talrarix.travelservice.basic.adapter.TravelServiceListBidUpgradeAdapter;
import com.zalnolia.talrarix.travelservice.basic.adapter.TravelServiceListDradeRaAdapter;
import com.zalnolia.talrarix.travelservice.basic.adapter.TravelServiceListSpecialAdapter;
import com.zalnolia.talrarix.travelservice.meal_service.activity.MealMultipleServiceActivity;
import com.zalnolia.talrarix.travelservice.pay_lounge.activity.DradeRaAbbreviationDetailActivity;
import com.zalnolia.talrarix.travelservice.pay_lounge.activity.DradeRaActivity;
import com.zalnolia.talrarix.travelservice.special_service.activity.SpecialServiceActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.imageload.ImageLoader;

import app.order2.TravelServiceListPresenter;
import app.order2.TravelServiceListView;

import presenter.TravelServiceListPresenterImpl;

import app.text.OrderHelper;

import order.status.OrderStatusHelper;

import recycler.RecyclerItem;

import travelservice.ServiceTrackEvents;
import travelservice.TravelServiceHelper;

/**
 * 订单行程列表
 */
@NBSInstrumented
public class TravelServiceListActivity extends ActionBarActivity<TravelServiceListPresenter>
        implements TravelServiceListView {

    @BindView(R.id.tv_tip_view)
    TextView tvTipView;
    @BindView(R.id.img_tip_view)
    ImageView imgTipView;
    @BindView(R.id.rl_tip_view)
    RelativeLayout rlTipView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_search_the_trip)
    AirButton btnSearchTheTrip;

    /**
     * Value from the intent, with 5, 24 and 61 replaced by 524. It selects the title, adapter,
     * analytics codes and click routing.
     */
    private int registerType;
    /**
     * The list passed by the caller, or null. When null, refreshData asks the presenter to load
     * the list instead.
     */
    private TravelServiceListModel listModel;
    /**
     * Rebuilt on every handleIntent call; the concrete subclass depends on registerType.
     */
    private CommonAdapter<TravelModel> adapter;
    /**
     * When true, detail clicks on items with certain flags show an alert instead of opening the
     * detail.
     */
    private boolean isFromSearch = false;
    /**
     * Last alpha painted on the toolbar. The starting value of -1 lies outside 0..1, so the first
     * update always paints.
     */
    private Float scrollAlpha = -1f;
    /**
     * Created only once, because the RecyclerView keeps its listeners across adapter swaps.
     */
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Running sum of vertical scroll deltas in pixels, used as the distance from the top of the
     * list.
     */
    private int scrollOffset2 = 0;

    /**
     * Opens the list with no preloaded data, so refreshData loads it through the presenter.
     * SINGLE_TOP with CLEAR_TOP means that if this activity is already in the task, the activities
     * above it are cleared and the existing instance receives the intent in onNewIntent instead of
     * a new one being created.
     */
    public static void start(Context context, int registerType) {
        Intent starter = new Intent(context, TravelServiceListActivity.class);
        starter.putExtra("registerType", registerType);
        starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    /**
     * Same as startWithModelFromSearch with isFromSearch false, so detail clicks never reach the
     * from-search alerts.
     */
    public static void startWithModel(Context context, int registerType, TravelServiceListModel model) {
        startWithModelFromSearch(context, registerType, model, false);
    }

    /**
     * Puts a ready list under "data", which handleIntent reads back with getParcelableExtra.
     * refreshData then shows that list directly and hides the search button. The isFromSearch flag
     * turns on the alerts in the detail click handlers.
     */
    public static void startWithModelFromSearch(Context context, int registerType, TravelServiceListModel model,
                                                boolean isFromSearch) {
        Intent starter = new Intent(context, TravelServiceListActivity.class);
        starter.putExtra("registerType", registerType);
        starter.putExtra("data", model);
        starter.putExtra("is_from_search", isFromSearch);
        starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_travel_service_list;
    }

    /**
     * Configures the whole page for registerType. It runs again from onNewIntent, so it re-sets
     * the title, labels, adapter and page name every time rather than relying on a fresh activity.
     */
    @Override
    protected void handleIntent(Intent intent) {
        // Created only once, so a repeated call from onNewIntent keeps the existing presenter.
        if (presenter == null) {
            presenter = new TravelServiceListPresenterImpl();
        }
        registerType = intent.getIntExtra("registerType", 0);
        // Types 5, 24 and 61 collapse into 524 so they share one title, adapter and click path.
        // Code that needs the raw value rereads the intent extra or the item's own type. Example:
        // an intent carrying 24 leaves registerType at 524, yet pageName below still becomes
        // CSYD12.
        if (registerType == 5 || registerType == 24 || registerType == 61) {
            registerType = 524;
        }
        // Null when the caller used start. Because it is reread on every intent, a later start
        // call also drops a list passed earlier.
        listModel = intent.getParcelableExtra("data");
        isFromSearch = intent.getBooleanExtra("is_from_search", false);
        // The tip row starts hidden; showTravelServiceList decides whether to show it once data
        // arrives.
        ViewUtils3.setViewsVisibility(View.GONE, rlTipView);

        // The order of checks matters here. 50 and 90 are tested before isGroupFourType, so those
        // two values get their own setup even if the helper also accepts them. rightLabelView
        // opens the handling history through onHistoryClick.
        if (registerType == 50) {
            ViewUtils3.setViewsVisibility(View.GONE, rightLabelView);
            ViewUtils3.setViewsVisibility(View.VISIBLE, btnSearchTheTrip);
            setTitleText(OrderStatusHelper.getServiceText(self(), registerType));
            btnSearchTheTrip.setText(R.string.c371_5_button_5);
        } else if (registerType == 90) {
            ViewUtils3.setViewsVisibility(View.GONE, rightLabelView, btnSearchTheTrip);
            setTitleText(OrderStatusHelper.getServiceText(self(), registerType));
        } else if (OrderHelper.isGroupFourType(registerType)) {
            ViewUtils3.setViewsVisibility(View.VISIBLE, rightLabelView, btnSearchTheTrip);
            setTitleText(getString(R.string.c371_5_button_1));
            rightLabelView.setText(R.string.c371_5_rowChange_8);
            btnSearchTheTrip.setText(R.string.c371_5_button_4);
        } else if (53 == registerType) {
            ViewUtils3.setViewsVisibility(View.VISIBLE, rightLabelView);
            setTitleText(getString(R.string.app_excursion_line));
            rightLabelView.setText(R.string.c371_5_rowChange_8);
        } else {
            ViewUtils3.setViewsVisibility(View.VISIBLE, rightLabelView, btnSearchTheTrip);
            setTitleText(OrderStatusHelper.getServiceText(self(), registerType));
            rightLabelView.setText(R.string.c371_5_rowChange_7);
            btnSearchTheTrip.setText(R.string.c371_5_button_5);
        }
        contentView.setBackgroundResource(R.color.bg_eaf5fd);
        // The listener is attached for all types. On 50 and 90 the label is hidden, so it cannot
        // be tapped.
        rightLabelView.setOnClickListener(this::onHistoryClick);
        // Types 50, 36 and 53 and the default branch use child click listeners that receive the
        // tapped view, while group-four types get a whole-item listener. Every branch except
        // group-four calls initRecyclerView, which sets 5 dp left, right and bottom padding last,
        // so those types keep that padding. Group-four keeps its 10 dp bottom padding, an opaque
        // toolbar and no loading, empty or error views.
        if (registerType == 50) {
            adapter = new TravelServiceListAirInsuranceAdapter();
            adapter.setChildClickListener(this::onAirInsuranceItemClick);
            recyclerView.setPadding(DensityUtils.dpToPx(5.0F), 0, DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));
            initRecyclerView();
        } else if (registerType == 36) {
            adapter = new TravelServiceListBidUpgradeAdapter();
            adapter.setChildClickListener(this::onBidUpgradeItemClick);
            recyclerView.setPadding(DensityUtils.dpToPx(5.0F), 0, DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));
            initRecyclerView();
        } else if (OrderHelper.isGroupFourType(registerType)) {
            adapter = new TravelServiceListSpecialAdapter();
            adapter.setItemClickListener(this::onSpecialItemClick);
            recyclerView.setPadding(0, 0, 0, DensityUtils.dpToPx(10.0F));
        } else if (registerType == 53) {
            adapter = new TravelServiceListDradeRaAdapter();
            adapter.setChildClickListener(this::onDradeRaItemClick);
            recyclerView.setPadding(DensityUtils.dpToPx(5.0F), 0, DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));
            initRecyclerView();
        } else {
            adapter = new TravelServiceListAdapter();
            adapter.setChildClickListener(this::onTravelItemClick);
            initRecyclerView();
        }
        // The adapter is new on every call, so items from an earlier intent are gone until
        // refreshData supplies a list.
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
        // The new list starts at its top.
        scrollOffset2 = 0;
        // Page names exist only for these types. 5 and 24 are compared against the raw extra
        // because registerType now holds 524. Other types leave pageName as it was, so after
        // onNewIntent it keeps any value an earlier intent set.
        if (registerType == 30) {
            pageName = "KB2";
        } else if (registerType == 31) {
            pageName = "KTLY2";
        } else if (registerType == 6) {
            pageName = "LCZC2";
        } else if (registerType == 8) {
            pageName = "XXS2";
        } else if (registerType == 7) {
            pageName = "XXXS2";
        } else if (intent.getIntExtra("registerType", 0) == 24 || intent.getIntExtra("registerType", 0) == 5) {
            pageName = "CSYD12";
        }

        // View events are sent only for 53 and 58. Type 58 reports a different page depending on
        // whether the list came from a search.
        if (registerType == 53) {
            AnalyticsUtils.trackEventSimple("PaidLoungeSelectTrip_View", "选择行程页", "PaidLoungeSelectTrip_View", "选择行程");
        } else if (registerType == 58) {
            if (isFromSearch) {
                AnalyticsUtils.trackEventWithBuilder("ConciergeService_View", "SearchResultPage",
                        "ConciergeService_1.2_SearchResultPage",
                        AnalyticsUtils.newEntranceEvent("全部服务页"),
                        "搜索结果页");
            } else {
                AnalyticsUtils.trackEventSimple("ConciergeService_View", "LtineraryListPage",
                        "ConciergeService_1_LtineraryListPage", "行程列表页（本人行程）");
            }
        }
    }

    /**
     * With no list in the intent, the presenter loads one for registerType and the search button
     * is shown for every type except 90. With a passed list, the data is shown at once and the
     * button is hidden. This overrides what handleIntent chose for the button; for example, type
     * 53 gets a visible button only in the loading case.
     */
    @Override
    protected void refreshData() {
        if (listModel == null) {
            presenter.loadTravelServiceList(registerType);
            if (90 == registerType) {
                btnSearchTheTrip.setVisibility(View.GONE);
            } else {
                btnSearchTheTrip.setVisibility(View.VISIBLE);
            }
        } else {
            showTravelServiceList(listModel);
            btnSearchTheTrip.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps super.onResume in the NBS begin and end hooks, the same before-and-after pattern the
     * lifecycle overrides at the end of the class use.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Reapplies alpha from the offset the scroll listener keeps, after returning to the page.
        // Group-four types are skipped because their toolbar never became transparent.
        if (!OrderHelper.isGroupFourType(registerType)) {
            updateToolbarAlpha();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Clears the toolbar background and inserts a stretched header image at index 0 of
     * contentView, so it draws behind the other children. It also gives the adapter its loading,
     * empty and error views, which emptyLoading, emptyEnd and emptyFailed switch between
     * elsewhere.
     */
    private void initRecyclerView() {//滚动透明效果
        toolbar.setBackgroundResource(R.color.transparent);
        ImageView imageView = new ImageView(self());
        imageView.setImageResource(R.drawable.icon_nav_bg_4);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        contentView.addView(imageView, 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.setEmptyView(TravelLoadingView.create(self()),
                EmptyView.createWithTextRes(self(), R.string.noData),
                ErrorView.create(self()));
        // Guarded so a rerun of handleIntent from onNewIntent does not add a second listener that
        // would double every scroll delta.
        if (scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // dy is positive when scrolling down and negative when scrolling up, so the
                    // sum tracks the distance from the top as long as it was reset together with
                    // the list.
                    scrollOffset2 += dy;
                    updateToolbarAlpha();
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
        }
        recyclerView.setPadding(DensityUtils.dpToPx(5.0F), 0, DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));//距离左右两边各5dp
    }

    /**
     * Alpha is the scrolled distance as a fraction of top bar height. For example, with a 200 px
     * top bar and 50 px scrolled, alpha is 0.25 and the toolbar gets argb alpha (int) (255 * 0.25)
     * = 63. Between 0 and 1 the colour only changes once alpha has moved at least 0.1 from the
     * last applied value, so 0.25 to 0.30 is skipped and 0.25 to 0.40 repaints. At or past either
     * end it is clamped to exactly 0 or 1 and painted once.
     */
    private void updateToolbarAlpha() {
        // Float division. With scrollOffset2 at 0, alpha is 0, and the first call paints a fully
        // transparent toolbar because scrollAlpha starts at -1.
        float alpha = (float) scrollOffset2 / DeviceUtils.getTopBarHeight();
        // scrollAlpha is unboxed for this comparison, so an unchanged alpha returns without
        // repainting.
        if (toolbar == null || scrollAlpha == alpha) {
            return;
        }
        if (alpha > 0 && alpha < 1) {
            float mapAlpha = alpha;
            if (Math.abs(scrollAlpha - mapAlpha) >= 0.1) {
                scrollAlpha = mapAlpha;
                toolbar.setBackgroundColor(Color.argb((int) (255 * scrollAlpha), 255, 255, 255));
            }
        } else if (alpha >= 1) {
            // Returns early so further scroll events past the top bar height do not repaint a
            // toolbar that is already opaque.
            if (scrollAlpha == 1) return;
            scrollAlpha = 1f;
            toolbar.setBackgroundColor(Color.argb((int) (255 * scrollAlpha), 255, 255, 255));
        } else if (alpha <= 0) {
            if (scrollAlpha == 0) return;
            scrollAlpha = 0f;
            toolbar.setBackgroundColor(Color.argb((int) (255 * scrollAlpha), 255, 255, 255));
        }
    }

    /**
     * Fills the adapter and sets the tip row. It is called by refreshData for a passed list, and
     * as the view callback otherwise. Non-group-four types get a header row with the passenger's
     * photo and name. Group-four clears the header, which also removes a header set by an earlier
     * intent.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void showTravelServiceList(TravelServiceListModel model) {
        if (OrderHelper.isGroupFourType(registerType)) {
            adapter.setHeader(null);
        } else {
            adapter.setHeader(new RecyclerItem() {
                @Override
                public RecyclerHolder createHolder(ViewGroup parent) {
                    return RecyclerHolder.inflate(parent, R.layout.item_header_trvlservice_user_info);
                }

                @Override
                public void bindHolder(RecyclerHolder holder) {
                    // The photo value is a path appended to a fixed host. Surname and given name
                    // are joined with no separator.
                    ImageLoader.getInstance().loadSimple(self(), "https://m.airline.example:9062" + model.getPhoto(), holder.getImageView(R.id.img_person_header));
                    holder.setText(R.id.tv_person_name, model.getSurname() + model.getGivenname());
                }
            });
        }

        adapter.setData2(model.getList());

        // Type 51 always shows a fixed orange tip, whatever msgDesc holds.
        if (registerType == 51) {
            tvTipView.setText(R.string.c371_5_view_22);
            rlTipView.setVisibility(View.VISIBLE);
            imgTipView.setVisibility(View.VISIBLE);
            tvTipView.setTextColor(ColorUtils.parseColorOrDefault("#FF9B00"));
        } else if (registerType == 90) {
            rlTipView.setVisibility(View.GONE);
            // Type 90 expects msgDesc shaped like text（link）text with full-width parentheses, and
            // turns the middle part into a blue, bold, tappable link to a language-specific web
            // page. Example: A（B）C splits into A and B）C, then into B and C, and renders as A（B）C
            // with B clickable. A message like A（B） yields one part after the second split,
            // because String.split drops trailing empty strings, so it falls through to the
            // plain-text fallback below.
            String[] s = new String[3];
            String[] s1 = model.getMsgDesc().split("（");
            if (s1.length == 2) {
                s[0] = s1[0];
                String[] split = s1[1].split("）");
                if (split.length == 2) {
                    s[1] = split[0];
                    s[2] = split[1];
                    SpannableStringBuilder build = TextBuilderUtils.fromSequence(s[0])
                            .setText("（").setText(s[1]).setForegroundColor(ContextCompat.getColor(this, R.color.blue_abd7ff)).setBold().setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    NBSActionInstrumentation.onClickEventEnter(widget, this);
                                    WebViewActivity.startWithUrl(self(),
                                            "https://m.airline.example/ac/c/invoke/baggageDetail@pg" + LocaleUtils.getLanguageCode());
                                    NBSActionInstrumentation.onClickEventExit();
                                }
                            }).setText("）").setText(s[2]).build();
                    tvTipView.setText(build);
                    // Without LinkMovementMethod, the TextView ignores taps on the ClickableSpan.
                    tvTipView.setMovementMethod(LinkMovementMethod.getInstance());
                    rlTipView.setVisibility(View.VISIBLE);
                }
            }
            // Fallback for a message that did not match the pattern: it is shown as plain text
            // when non-empty. The row was hidden above, so this runs only when the link version
            // was not built.
            if (rlTipView.getVisibility() != View.VISIBLE && !TextHelper.isEmpty(model.getMsgDesc())) {
                tvTipView.setText(model.getMsgDesc());
                rlTipView.setVisibility(View.VISIBLE);
            }
        } else {
            // Other types show msgDesc as it is and hide the row when it is empty.
            tvTipView.setText(model.getMsgDesc());
            rlTipView.setVisibility(StringUtils.isNotEmpty(model.getMsgDesc()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Called when there are no trips. Type 90 stays on this page and shows the adapter's failed
     * view. Every other type opens the query page, with isShowEmpty false only for group-four
     * types. finish() then removes the empty list from the back stack.
     */
    @Override
    public void showEmptyTravelService(@Nullable TravelServiceListEmptyModel emptyModel) {
        if (registerType == 90) {
            adapter.emptyFailed();
        } else {
            TravelServiceQueryModel model = new TravelServiceQueryModel();
            model.isShowEmpty = !OrderHelper.isGroupFourType(registerType);
            TravelServiceQueryActivity.start(self(), registerType, model);
            finish();
        }
    }

    /**
     * Group-four adapters never received loading, empty or error views from initRecyclerView, so
     * the state switch is skipped for them.
     */
    @Override
    public void showListLoading() {
        if (!OrderHelper.isGroupFourType(registerType)) {
            adapter.emptyLoading();
        }
    }

    /**
     * The same group-four guard as showListLoading.
     */
    @Override
    public void hideListLoading() {
        if (!OrderHelper.isGroupFourType(registerType)) {
            adapter.emptyEnd();
        }
    }

    /**
     * Only type 53 reacts, with a message dialog whose dismiss callback closes the page. Other
     * types ignore the error in this method.
     */
    @Override
    public void showListError(String errText) {
        if (registerType == 53) {
            DialogUtils.showMessageDialog(this, errText, false, dialog -> finish());
        }
    }

    /**
     * The ServiceTrackEvents call fires for every type, then the per-type analytics codes, and
     * then the query page opens with false as its empty-state argument.
     */
    @OnClick(R.id.btn_search_the_trip)
    public void onClick() {
        ServiceTrackEvents.trackSearchTripClick(this.registerType);
        if (registerType == 30) {
            AnalyticsUtils.trackEventAsync("KB4");
            AnalyticsUtils.trackEventAsync("KBKEY3");
        } else if (registerType == 31) {
            AnalyticsUtils.trackEventAsync("KTLY4");
            AnalyticsUtils.trackEventAsync("KTLYKEY3");
        } else if (registerType == 6) {
            AnalyticsUtils.trackEventAsync("LCZC4");
            AnalyticsUtils.trackEventAsync("LCZCKEY6");
        } else if (registerType == 8) {
            AnalyticsUtils.trackEventAsync("XXS4");
            AnalyticsUtils.trackEventAsync("XXSKEY3");
        } else if (registerType == 7) {
            AnalyticsUtils.trackEventAsync("ZZZS6");
        } else if (registerType == 38) {
            AnalyticsUtils.trackEventAsync("TF7");
        } else if (registerType == 37) {
            AnalyticsUtils.trackEventAsync("TF22");
        } else if (registerType == 40) {
            AnalyticsUtils.trackEventAsync("TF37");
        } else if (registerType == 39) {
            AnalyticsUtils.trackEventAsync("TF58");
        } else if (registerType == 42) {
            AnalyticsUtils.trackEventAsync("TF67");
        } else if (registerType == 41) {
            AnalyticsUtils.trackEventAsync("TF81");
        } else if (registerType == 58) {
            AnalyticsUtils.trackEventSimple("ConciergeService_Click", "LtineraryListPage", "LtineraryListPage_Click", "搜索行程");
        }
        TravelServiceQueryActivity.startWithEmptyState(self(), registerType, false);
    }

    /**
     * Because the start methods use SINGLE_TOP and CLEAR_TOP, a relaunch lands here. handleIntent
     * must run before refreshData so that registerType, listModel and the adapter match the new
     * extras. getIntent() is not updated, so later code must read these fields instead.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        refreshData();
    }

    //--------------------------------------------------------------------------------------------------------------
    private void onHistoryClick(View v) {
        // Wired to rightLabelView in handleIntent. It opens the handling history for the current
        // registerType, then logs per-type analytics codes.
        ServiceTrackEvents.trackHandleRecordBackClick(this.registerType);
        TravelServiceHistoryActivity.start(self(), registerType);
        if (registerType == 30) {
            AnalyticsUtils.trackEventAsync("KB3");
            AnalyticsUtils.trackEventAsync("KBKEY12");
        } else if (registerType == 31) {
            AnalyticsUtils.trackEventAsync("KTLY3");
            AnalyticsUtils.trackEventAsync("KTLYKEY12");
        } else if (registerType == 6) {
            AnalyticsUtils.trackEventAsync("LCZC3");
            AnalyticsUtils.trackEventAsync("LCZCKEY14");
        } else if (registerType == 8) {
            AnalyticsUtils.trackEventAsync("XXS3");
            AnalyticsUtils.trackEventAsync("XXSKEY10");
        } else if (registerType == 7) {
            AnalyticsUtils.trackEventAsync("ZZZS5");
            AnalyticsUtils.trackEventAsync("ZZZSKEY2");
        } else if (registerType == 38) {
            AnalyticsUtils.trackEventAsync("TF13");
        } else if (registerType == 37) {
            AnalyticsUtils.trackEventAsync("TF28");
        } else if (registerType == 40) {
            AnalyticsUtils.trackEventAsync("TF33");
        } else if (registerType == 39) {
            AnalyticsUtils.trackEventAsync("TF58");
        } else if (registerType == 42) {
            AnalyticsUtils.trackEventAsync("TF73");
        } else if (registerType == 41) {
            AnalyticsUtils.trackEventAsync("TF87");
        } else if (registerType == 58) {
            AnalyticsUtils.trackEventWithBuilder("ConciergeService_Click", "LtineraryListPage",
                    "LtineraryListPage_Click", AnalyticsUtils.newEntranceEvent("全部服务页"), "办理记录");
        }
    }

    /**
     * Child click handler for type 50. The model is stamped with the page's registerType first so
     * the helpers read the right type. btn_transact opens the service flow with source 0.
     * tv_view_detail opens a simplified order detail carrying the insurance id; from a search,
     * items with insuranceFlag 3 or 5 show an alert naming the service instead, after the
     * choose-view event has already been logged.
     */
    private void onAirInsuranceItemClick(RecyclerHolder holder, View v, TravelModel model, int position) {
        model.setRegisterType(registerType);
        if (v.getId() == R.id.btn_transact) {
            ServiceTrackEvents.trackHandleView(registerType, model);
            model.setSource(0);
            TravelServiceHelper.openServiceByRegisterType(self(), model, false);
        } else if (v.getId() == R.id.tv_view_detail) {
            OrderExtraModel extra = new OrderExtraModel(registerType, model.getRegister_number());
            ServiceTrackEvents.trackAllRisksChooseView(registerType, model);
            extra.setSIMPLIFY(true);
            extra.setInsuranceId(model.getInsuranceId());
            extra.setSOURCE_FLAG("0");
            if (isFromSearch && StringUtils.equalsAny(model.getInsuranceFlag(), "3", "5")) {
                DialogUtils.showAlertMessage(self(), getString(R.string.c371_5_111_5, OrderStatusHelper.getServiceText(self(), registerType)));
                return;
            }
            OrderHelper.startOrderDetail(self(), extra);
        }
    }

    /**
     * 航班竞价升舱 点击
     */
    private void onBidUpgradeItemClick(RecyclerHolder holder, View v, TravelModel model, int position) {
        // Type 36 counterpart of the type 50 handler. The detail path is blocked from a search
        // when upgFlag is 3 or 4, and no insurance id is added to the extra.
        model.setRegisterType(registerType);
        if (v.getId() == R.id.btn_transact) {
            ServiceTrackEvents.trackHandleView(registerType, model);
            model.setSource(0);
            TravelServiceHelper.openServiceByRegisterType(self(), model, false);
        } else if (v.getId() == R.id.tv_view_detail) {
            OrderExtraModel extra = new OrderExtraModel(registerType, model.getRegister_number());
            extra.setSOURCE_FLAG("0");
            extra.setSIMPLIFY(true);
            if (isFromSearch && StringUtils.equalsAny(model.getUpgFlag(), "3", "4")) {
                DialogUtils.showAlertMessage(self(), getString(R.string.c371_5_111_5, OrderStatusHelper.getServiceText(self(), registerType)));
                return;
            }
            OrderHelper.startOrderDetail(self(), extra);
        }
    }

    /**
     * Whole-item click for group-four types; the model's registerType is not stamped here. A
     * fiter_flag of 1 or 2 lets the item open. With a sixOrderNum, the simplified detail of that
     * order opens by order id, unless the list came from a search and the flag is 2, which shows
     * an alert instead. Without an order number, a new SpecialServiceActivity flow starts with an
     * empty SpecialServiceModel. Any other flag only logs the item's not-supported message for the
     * listed types.
     */
    private void onSpecialItemClick(RecyclerHolder holder, TravelModel model, int position) {
        if (StringUtils.equalsAny(model.getFiter_flag(), "1", "2")) {
            if (StringUtils.isNotEmpty(model.getSixOrderNum())) {
                OrderExtraModel extra = OrderExtraModel.createByOrderId(registerType, model.getSixOrderNum());
                extra.setREGISTER_NUMBER(model.getRegister_number());
                extra.setSOURCE_FLAG("0");
                extra.setTravelModel(model);
                extra.setSIMPLIFY(true);//简版订单详情
                if (isFromSearch && StringUtils.contentEquals2(model.getFiter_flag(), "2")) {
                    DialogUtils.showAlertMessage(self(), getString(R.string.c371_5_111_5, OrderStatusHelper.getServiceText(self(), registerType)));
                    return;
                }
                OrderHelper.startOrderDetail(self(), extra);
            } else {
                ServiceTrackEvents.trackHandleView(registerType, model);
                SpecialServiceActivity.start(self(), registerType, model, new SpecialServiceModel());
            }

            // Analytics run after navigation and are skipped when the from-search alert returned
            // early.
            if (registerType == 38) {
                AnalyticsUtils.trackEventAsync("TF5");
            } else if (registerType == 37) {
                AnalyticsUtils.trackEventAsync("TF20");
            } else if (registerType == 40) {
                AnalyticsUtils.trackEventAsync("TF35");
            } else if (registerType == 39) {
                AnalyticsUtils.trackEventAsync("TF50");
            } else if (registerType == 41) {
                AnalyticsUtils.trackEventAsync("TF79");
            } else if (registerType == 58) {
                // Any exception thrown while building or sending the 58 event is dropped, so
                // analytics cannot break the click after navigation has started.
                try {
                    if (isFromSearch) {
                        AnalyticsUtils.trackEventWithParts("ConciergeService_Progress", "SearchResultPage",
                                "ConciergeService_1.2_ChoosingTicket",
                                AnalyticsUtils.newEntranceEvent("全部服务页").flightDate(model.getDeparturedate())
                                        .setDepAirport(model.getDepartureairportname()).setArrAirport(model.getArrivalairportname()), model.getFlightNo(),
                                model.getDepartureairportname() + "-" + model.getDepartureterminal(),
                                model.getArrivalairportname() + "-" + model.getArrivalterminal(),
                                model.getDeparturedate(), model.getCabin());
                    } else {
                        AnalyticsUtils.trackEventWithParts("ConciergeService_Progress", "LtineraryListPage",
                                "ConciergeService_1_ChoosingTicket",
                                AnalyticsUtils.newEntranceEvent("全部服务页").flightDate(model.getDeparturedate())
                                        .setDepAirport(model.getDepartureairportname()).setArrAirport(model.getArrivalairportname()), model.getFlightNo(),
                                model.getDepartureairportname() + "-" + model.getDepartureterminal(),
                                model.getArrivalairportname() + "-" + model.getArrivalterminal(),
                                model.getDeparturedate(), model.getCabin());
                    }
                } catch (Exception ignore) {
                }
            }
        } else {
            if (registerType == 38) {
                AnalyticsUtils.trackEventWithValue("TF8", model.getNotSupportmsg());
            } else if (registerType == 37) {
                AnalyticsUtils.trackEventWithValue("TF23", model.getNotSupportmsg());
            } else if (registerType == 40) {
                AnalyticsUtils.trackEventWithValue("TF38", model.getNotSupportmsg());
            } else if (registerType == 39) {
                AnalyticsUtils.trackEventWithValue("TF53", model.getNotSupportmsg());
            } else if (registerType == 42) {
                AnalyticsUtils.trackEventWithValue("TF68", model.getNotSupportmsg());
            } else if (registerType == 41) {
                AnalyticsUtils.trackEventWithValue("TF82", model.getNotSupportmsg());
            }

        }
    }

    /**
     * 付费候机厅 点击
     */
    private void onDradeRaItemClick(RecyclerHolder holder, View v, TravelModel model, int position) {
        // Type 53 handler. ll_pay_info_continue starts a new flow with an empty
        // DradeRaServiceModel. tv_pay_lounge opens the abbreviated order detail, unless the list
        // came from a search and ploungeFlag is 2 or 4; then a fixed alert without the service
        // name is shown.
        model.setRegisterType(registerType);
        if (v.getId() == R.id.ll_pay_info_continue) {
            ServiceTrackEvents.trackHandleView(registerType, model);
            DradeRaActivity.start(this, registerType, model, new DradeRaServiceModel());
        } else if (v.getId() == R.id.tv_pay_lounge) {
            if (isFromSearch && StringUtils.equalsAny(model.getPloungeFlag(), "2", "4")) {
                DialogUtils.showAlertMessage(self(), getString(R.string.c371_5_111_3));
                return;
            }
            OrderExtraModel extra = new OrderExtraModel(registerType, model.getRegister_number());
            extra.setSOURCE_FLAG("0");
            extra.setSIMPLIFY(true);//简版
            DradeRaAbbreviationDetailActivity.start(self(), extra);
        }
    }

    /**
     * 一般订单类 点击
     */
    private void onTravelItemClick(RecyclerHolder holder, View v, TravelModel model, int position) {
        // Default handler. Unlike the others, it does not overwrite the model's registerType, so
        // routing uses the item's own type while the page type may be the collapsed 524. Example:
        // a page opened with 61 holds 524, but an item of type 61 with buyFlag 4 still reaches
        // MealMultipleServiceActivity below.
        if (v.getId() == R.id.btn_transact) {
            ServiceTrackEvents.trackHandleView(this.registerType, model);
            model.setSource(0);
            model.setFromSearch(isFromSearch);
            // Type 90 items open the baggage page from a converted model instead of going through
            // the status query.
            if (model.getRegisterType() == 90) {
                AnalyticsUtils.trackEventSimple("BaggagePage_Click", "行李及状态查询",
                        "baggage_click", "查看");
                TravelBaggageActivity.start(self(), TravelBaggageModel.convert(model));
            } else {
                // Uses queryServiceStatusAndOpen rather than the openServiceByRegisterType call
                // used by the type 50 and 36 handlers.
                TravelServiceHelper.queryServiceStatusAndOpen(this, registerType, model, false);
            }
        } else if (v.getId() == R.id.tv_view_detail) {
            if (registerType == 30) {
                AnalyticsUtils.trackEventAsync("KB5");
            } else if (registerType == 31) {
                AnalyticsUtils.trackEventAsync("KTLY5");
            } else if (registerType == 6) {
                AnalyticsUtils.trackEventAsync("LCZC5");
            } else if (registerType == 8) {
                AnalyticsUtils.trackEventAsync("XXS5");
            } else if (registerType == 7) {
                AnalyticsUtils.trackEventAsync("ZZZS7");
            }
            // The extra carries the item's own type, register, order, ticket and certificate
            // numbers, plus the model and its details conversion.
            OrderExtraModel extra = new OrderExtraModel(model.getRegisterType(), model.getRegister_number(), model.getThcaOrderNo(), model.getTicketNumber(), model.getCertid());
            extra.setTransportType(model.getThcaFlag());
            extra.setTravelModel(model);
            extra.setTravelDetailsModel(model.toTravelDetailsModel());
            extra.setSOURCE_FLAG("0");
            // For 6, 7 and 8, a from-search item with fiter_flag 2 shows an alert naming the
            // item's service. The 524 group alerts from a search on buyFlag 2 or 4 for type 61
            // items and on fiter_flag 2 otherwise, naming the page's service. Type 15 is
            // simplified with no alert check, and other types leave SIMPLIFY unset.
            if (extra.getREGISTER_TYPE() == 6 ||
                    extra.getREGISTER_TYPE() == 7 ||
                    extra.getREGISTER_TYPE() == 8) {
                extra.setSIMPLIFY(true);
                if (isFromSearch && StringUtils.contentEquals2(model.getFiter_flag(), "2")) {
                    DialogUtils.showAlertMessage(self(), getString(R.string.c371_5_111_5, OrderStatusHelper.getServiceText(self(), extra.getREGISTER_TYPE())));
                    return;
                }
            } else if (registerType == 524 || extra.getREGISTER_TYPE() == 5 || extra.getREGISTER_TYPE() == 24 || extra.getREGISTER_TYPE() == 61) {
                extra.setSIMPLIFY(true);
                if (extra.getREGISTER_TYPE() == 61) {
                    if (isFromSearch && StringUtils.equalsAny(model.getBuyFlag(), "2", "4")) {
                        DialogUtils.showAlertMessage(self(), getString(R.string.c371_5_111_5, OrderStatusHelper.getServiceText(self(), registerType)));
                        return;
                    }
                } else {
                    if (isFromSearch && StringUtils.contentEquals2(model.getFiter_flag(), "2")) {
                        DialogUtils.showAlertMessage(self(), getString(R.string.c371_5_111_5, OrderStatusHelper.getServiceText(self(), registerType)));
                        return;
                    }
                }
            } else if (extra.getREGISTER_TYPE() == 15) {
                extra.setSIMPLIFY(true);
            }
            // Example: a type 61 item with buyFlag 4, not from a search, passes the checks above
            // and lands on the meal page. From a search, the alert above returns first.
            if (extra.getREGISTER_TYPE() == 61 && StringUtils.contentEquals2(model.getBuyFlag(), "4")) {
                model.setFromSearch(isFromSearch);
                MealMultipleServiceActivity.start(self(), model);
            } else {
                OrderHelper.startOrderDetail(holder.getContext(), extra);
            }
        }
    }

    /**
     * Logs the back press before the default back handling closes the page.
     */
    @Override
    public void onBackPressed() {
        ServiceTrackEvents.trackChooseBackClick(this.registerType);
        super.onBackPressed();
    }

    /**
     * NBS tracing starts before super.onCreate, so the base class's setup falls inside the trace;
     * the create-end hook follows it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reports each key press to NBS and keeps the default handling by returning super's result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The restart begin and end hooks bracket super.onRestart.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Marks the activity started for the NBS state monitor before super.onStart, then closes the
     * start hook.
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Marks the activity stopped for the NBS state monitor before super.onStop runs.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
