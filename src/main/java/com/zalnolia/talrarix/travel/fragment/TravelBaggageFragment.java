/*
 * Shows one baggage item: its tag as a barcode, the passenger, its piece count and weight, then
 * two lists and a reminder text once the presenter reports the item's status. newInstance puts the
 * item and its labels into the fragment arguments under fixed keys, and initData reads the same
 * keys back, fills the header views and attaches both adapters. loadData passes the model and tag
 * to the presenter, which answers through showBaggageStatus or showNoBaggage. Those callbacks
 * write into the adapters that initData creates, so initData has to run before either of them.
 */
package com.zalnolia.talrarix.travel.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.SpannableBuilder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.BarcodeUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.model.BaggageStatusModel;
import com.zalnolia.talrarix.model.TravelBaggageModel;
import com.zalnolia.talrarix.travel.adapter.TravelBaggageRecordAdapter;
import com.zalnolia.talrarix.travel.adapter.TravelBaggageTravelAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;

import app.trip.view.BaggagePresenter;
import app.trip.view.BaggageView;

import app.travel.BaggageStatusPresenter;
import recycler.RecyclerItem;

/**
 * Acts as the BaggageView for its presenter; loadData uses the BaggageStatusPresenter that
 * initData assigns to the inherited presenter field.
 */
public class TravelBaggageFragment extends BaseFragment<BaggagePresenter> implements BaggageView {
    /**
     * Bound to the same id, rec_baggage, that initData looks up again as rvBaggage.
     */
    @BindView(R.id.rec_baggage)
    RecyclerView recyclerView;
    @BindView(R.id.rec_travel)
    RecyclerView recTravel;
    /**
     * Holds the reminder text. Each showBaggageStatus call hides it first and then shows it again
     * only if there is text to put in it.
     */
    @BindView(R.id.ll_warmprompt)
    LinearLayout warmPromptView;
    @BindView(R.id.tv_bottom_warmprompt)
    TextView tv_bottom_warmprompt;
    /**
     * Lists the status records. It is created in initData and stays null until then.
     */
    private TravelBaggageRecordAdapter recordAdapter;
    private TravelBaggageModel baggageModel;
    /**
     * Position of this piece among baggageTotal pieces, for example 2 of 3; it is used in the
     * pieces label and in the analytics event.
     */
    private int baggageCurrent;
    private int baggageTotal;
    /**
     * Tag number that is drawn as the barcode and passed to the presenter as the key for the
     * lookup.
     */
    private String baggageTag;
    private String baggageWeight;
    /**
     * Kept as text; the weight label shows it only when it parses to a number above zero.
     */
    private String baggageTotalWeight;
    private TravelBaggageTravelAdapter travelAdapter;

    /**
     * The keys written here must match the ones initData reads. The Bundle stores the model
     * through putSerializable, so TravelBaggageModel has to stay Serializable.
     */
    public static Fragment newInstance(TravelBaggageModel baggageModel, int baggageCurrent,
                                       int baggageTotal, String baggageTag, String baggageWeight, String baggageTotalWeight) {
        TravelBaggageFragment fragment = new TravelBaggageFragment();
        Bundle args = new Bundle();
        args.putSerializable("baggageModel", baggageModel);
        args.putInt("baggageCurrent", baggageCurrent);
        args.putInt("baggageTotal", baggageTotal);
        args.putString("baggageTag", baggageTag);
        args.putString("baggageWeight", baggageWeight);
        args.putString("baggageTotalWeight", baggageTotalWeight);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_travel_baggage_record;
    }

    /**
     * Clears only the record list and the reminder; recTravel keeps whatever it showed before.
     */
    @Override
    public void showNoBaggage() {
        recyclerView.setVisibility(View.GONE);
        warmPromptView.setVisibility(View.GONE);
        tv_bottom_warmprompt.setText("");
    }


    /**
     * Calls the base class first, then hands the current baggageModel and baggageTag to the
     * presenter, so both must already have been read by initData.
     */
    @Override
    public void loadData() {
        super.loadData();
        presenter.loadBaggage(baggageModel, baggageTag);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // loadData calls this presenter object, so it has to be assigned before any load starts.
        presenter = new BaggageStatusPresenter();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(ColorUtils.getThemeColor())
                .navigationBarDarkIcon(true)
                .init();//沉浸式
        // Reads the same keys that newInstance writes.
        baggageModel = (TravelBaggageModel) savedInstanceState.getSerializable("baggageModel");
        baggageCurrent = savedInstanceState.getInt("baggageCurrent");
        baggageTotal = savedInstanceState.getInt("baggageTotal");
        baggageTag = savedInstanceState.getString("baggageTag");
        baggageWeight = savedInstanceState.getString("baggageWeight");
        baggageTotalWeight = savedInstanceState.getString("baggageTotalWeight");

        // These header views are found directly on frameLayout, not through the field bindings.
        ImageView ivBaggageBarcode = frameLayout.findViewById(R.id.iv_baggage_barcode);
        TextView tvBaggage = frameLayout.findViewById(R.id.tv_baggage);
        TextView tvBaggageName = frameLayout.findViewById(R.id.tv_baggage_name);
        TextView tvBaggageFlight = frameLayout.findViewById(R.id.tv_baggage_flight);
        TextView tvBaggageWeight = frameLayout.findViewById(R.id.tv_baggage_weight);
        RecyclerView rvBaggage = frameLayout.findViewById(R.id.rec_baggage);

        // The barcode is two thirds of the screen width wide and a quarter of it high. Integer
        // division runs first: for 1920, that is 1920/3*2 = 1280 wide and 1920/4 = 480 high.
        int screenWidth = DeviceUtils.getRealScreenWidth(getHostActivity());
        // The barcode gets the raw tag, while the text below it shows the tag after it passes
        // through spaceCharacters.
        ivBaggageBarcode.setImageBitmap(BarcodeUtils.createBarcode(baggageTag, screenWidth / 3 * 2, screenWidth / 4, false));
        tvBaggage.setText(StringUtils2.spaceCharacters(baggageTag));
        tvBaggageName.setText(baggageModel.getPassengerName());
        // Current and total go in as format arguments, for example 2 and 3 for the second of three
        // pieces.
        tvBaggageFlight.setText(getString(R.string.home_baggage_travel_baggage_pieces, baggageCurrent, baggageTotal));
        // A total weight of "23" shows the formatted weight label. "0", or any text for which
        // parseIntOrZero gives zero or less, shows "--".
        if (StringUtils2.parseIntOrZero(baggageTotalWeight) > 0) {
            tvBaggageWeight.setText(getString(R.string.home_baggage_travel_baggage_weight, baggageTotalWeight));
        } else {
            tvBaggageWeight.setText("--");
        }
        recordAdapter = new TravelBaggageRecordAdapter();
        View emptyView = EmptyView.createWithText(getHostActivity(), getString(R.string.no_baggage_status));
        // The empty view gets 48 dp of padding above and below, converted to pixels for this
        // screen.
        emptyView.setPadding(0, DensityUtils.dpToPx(48.0F), 0, DensityUtils.dpToPx(48.0F));
        // Gives the record adapter its loading, empty and error views to use in place of rows.
        recordAdapter.setEmptyView(LoadingView.create(getHostActivity()), emptyView, ErrorView.create(getHostActivity()));
        rvBaggage.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rvBaggage.setAdapter(recordAdapter);
        // The travel list stays empty until showBaggageStatus fills it.
        travelAdapter = new TravelBaggageTravelAdapter();
        recTravel.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recTravel.setAdapter(travelAdapter);
    }

    public void onEmptyStatus() {
        showNoBaggage();
    }

    @Override
    public void showBaggageStatus(final BaggageStatusModel model) {
        // Latest status comes from the first record. If the list is null or empty, the exception
        // is swallowed and the status stays "".
        String latestBaggageStatus = "";
        try {
            latestBaggageStatus = model.getList().get(0).getNodeName();
        } catch (Exception ignored) {
        }
        // Sends the formatted ticket number, "行李" plus the piece number, the total, the latest
        // status and a route string such as "A T1-B T2", built from departure and arrival names
        // and terminals.
        AnalyticsTracker.trackEventWithPartsSimple("BaggagePage_Click",
                "行李及状态查询", "baggage_click",
                TicketUtils.formatTicketNumber(baggageModel.getTicketNumber()), "行李" + baggageCurrent,
                String.valueOf(baggageTotal), latestBaggageStatus,
                baggageModel.getDepartName() + " " + baggageModel.getDepartTerminal() + "-" +
                        baggageModel.getArrivalName() + " " + baggageModel.getArrivalTerminal());
        recordAdapter.setBaggageStatus(model);
        recordAdapter.setData2(model.getList());
        // With no zclist entries, the travel list falls back to a single row converted from this
        // fragment's baggageModel.
        if (ListUtils.isNotEmpty(model.getZclist())) {
            travelAdapter.setData2(model.getZclist());
        } else {
            ArrayList<BaggageStatusModel.BaggageTravelBean> list = new ArrayList<>();
            list.add(BaggageStatusModel.BaggageTravelBean.convertFromTravelBaggageModel(baggageModel));
            travelAdapter.setData2(list);
        }
        // A non-empty latest time adds a header row with that time after the description string.
        // Otherwise removeHeader runs, so a header from an earlier call does not stay on screen.
        if (StringUtils.isNotEmpty(model.getLatestTime())) {
            recordAdapter.setHeader(new RecyclerItem() {
                @Override
                public RecyclerHolder createHolder(ViewGroup parent) {
                    return RecyclerHolder.inflate(parent, R.layout.layout_travel_baggage_time);
                }

                @Override
                public void bindHolder(RecyclerHolder holder) {
                    holder.setText(R.id.tv_title, getString(R.string.home_baggage_travel_latest_baggage_desc) + model.getLatestTime());
                }
            });
        } else {
            recordAdapter.removeHeader();
        }
        // Hiding the reminder here means the check further down sees only what this call decided.
        recyclerView.setVisibility(View.VISIBLE);
        warmPromptView.setVisibility(View.GONE);
        //温馨提示
        // Text inside the full-width parentheses becomes a link to the baggage detail page
        String[] strs = new String[3];
        // Turns the two-character sequence backslash-n from the reminder into real line breaks.
        String str = model.getReminder().replace("\\n", "\n");
        // "A（B）C" splits into "A" and "B）C", then into "B" and "C". B becomes a blue, bold,
        // tappable span, and the parentheses are written back around it.
        String[] str1 = str.split("（");
        // The text needs exactly one "（". Because split drops trailing empty parts, a reminder
        // that ends in "（" or "）" gives one part and gets no link.
        if (str1.length == 2) {
            strs[0] = str1[0];
            String ss = str1[1];
            String[] str2 = ss.split("）");
            if (str2.length == 2) {
                strs[1] = str2[0];
                strs[2] = str2[1];
                SpannableStringBuilder ssb = SpannableBuilder.fromSequence(strs[0])
                        .setText("（")
                        .setText(strs[1])
                        .setForegroundColor(ContextCompat.getColor(getHostActivity(), R.color.text_color_blue))
                        .setBold()
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // Wraps the click body between the enter and exit calls of the
                                // click instrumentation.
                                NBSActionInstrumentation.onClickEventEnter(widget, this);
                                // Opens the baggage detail web page, with the country code from
                                // EnvUtils.getCountry() appended to its address.
                                WebViewActivity.startWithUrl(getHostActivity(),
                                        "https://m.airline.example/ac/c/invoke/baggageDetail@pg" + EnvUtils.getCountry());
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        })
                        .setText("）")
                        .setText(strs[2])
                        .build();
                // Without LinkMovementMethod the TextView would not pass taps to the
                // ClickableSpan.
                tv_bottom_warmprompt.setMovementMethod(LinkMovementMethod.getInstance());
                tv_bottom_warmprompt.setText(ssb);
                warmPromptView.setVisibility(View.VISIBLE);
            }
        }
        // Any reminder that is not blank and did not match the parenthesis pattern is shown as
        // plain text with no link.
        if (warmPromptView.getVisibility() != View.VISIBLE && !StringUtils2.isBlankOrNull(str)) {
            tv_bottom_warmprompt.setText(str);
            warmPromptView.setVisibility(View.VISIBLE);
        }
    }
}
