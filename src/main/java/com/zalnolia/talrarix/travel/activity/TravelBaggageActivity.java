/*
 * Shows the bags checked on one flight as a tab per bag in a ViewPager. The TravelBaggageModel
 * arrives as the intent extra "baggageModel". Callers either pass a model through start or
 * createIntent, or build one from a string array through createIntentFromTags. handleIntent stores
 * the model, and refreshData turns it into the title, the flight number and one
 * TravelBaggageFragment per bag. Each fragment receives its own tag and weight, its position, the
 * bag count and the total weight.
 */
package com.zalnolia.talrarix.travel.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.adapter.FragmentAdapter;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;
import com.zalnolia.talrarix.model.TravelBaggageModel;
import com.zalnolia.talrarix.travel.fragment.TravelBaggageFragment;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class TravelBaggageActivity extends ActionBarActivity {
    @BindView(R.id.tvFlightNo)
    TextView tvFlightNo;
    @BindView(R.id.tabLayout)
    RecyclerTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Read from the intent in handleIntent. If it is null, setupBaggageTabs leaves the screen
     * unfilled.
     */
    private TravelBaggageModel baggageModel;

    @SuppressLint("SetTextI18n")
    private void setupBaggageTabs() {
        if (baggageModel == null) return;
        setTitleText(AppConfigHolder.getAppConfig().getAirportName(baggageModel.getDepartName()) + "-" + AppConfigHolder.getAppConfig().getAirportName(baggageModel.getArrivalName()));
        tvFlightNo.setText(baggageModel.getFlightInfo());
        String[] split = baggageModel.getBagTags().split(";");

        List<String> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> bs = new ArrayList<>();
        List<String> gs = new ArrayList<>();
        int count = Integer.valueOf(baggageModel.getBagCount());
        int sumWeight = 0;
        // The loop runs bagCount times, not once per entry, so a count above the number of entries
        // leaves later bags with empty tag and weight.
        for (int i = 0; i < count; i++) {
            String b = "";
            String g = "";
            try {
                String s = split[i];
                String[] split1 = s.split("\\|");
                b = split1[0];
                g = split1[1];
            } catch (Exception ignored) {
                // missing tag entries keep the empty defaults
            }
            bs.add(b);
            gs.add(g);
            sumWeight += TextHelper.parseIntOrZero(g);
        }
        // A second pass is needed because every fragment takes sumWeight, which is known only
        // after the first loop has finished.
        for (int i = 0; i < count; i++) {
            titleList.add(getString(R.string.trip_bag, i + 1));
            fragmentList.add(TravelBaggageFragment.newInstance(baggageModel, i + 1, count, bs.get(i), gs.get(i), String.valueOf(sumWeight)));
        }
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList, titleList));
        // ViewPager keeps up to 10 pages on each side of the current page alive rather than
        // recreating them.
        viewPager.setOffscreenPageLimit(10);
        tabLayout.setUpWithViewPager(viewPager);
    }

    public static void start(Context self, TravelBaggageModel baggageModel) {
        Intent intent = new Intent(self, TravelBaggageActivity.class);
        intent.putExtra("baggageModel", baggageModel);
        self.startActivity(intent);
    }

    /**
     * Uses the same "baggageModel" key that handleIntent reads.
     */
    public static Intent createIntent(Context self, TravelBaggageModel baggageModel) {
        Intent intent = new Intent(self, TravelBaggageActivity.class);
        intent.putExtra("baggageModel", baggageModel);
        return intent;
    }

    /**
     * tags must hold at least 17 elements, read by fixed position from 0 to 16. Commas in element
     * 15 become "|" so the bag tags match the "tag|weight" form setupBaggageTabs splits; for
     * example, "A1,20;B2,15" becomes "A1|20;B2|15".
     */
    public static Intent createIntentFromTags(Context self, String[] tags) {
        TravelBaggageModel baggageModel = new TravelBaggageModel();
        baggageModel.setTicketNumber(tags[0]);
        baggageModel.setCouponNumber(tags[1]);
        baggageModel.setAirlineCode(tags[2]);
        baggageModel.setFlightNum(tags[3]);
        baggageModel.setDepartName(tags[4]);
        baggageModel.setDepartTerminal(tags[5]);
        baggageModel.setDepartDate(tags[6]);
        baggageModel.setDepartTime(tags[7]);
        baggageModel.setArrivalName(tags[8]);
        baggageModel.setArrivalTerminal(tags[9]);
        baggageModel.setArrivalDate(tags[10]);
        baggageModel.setArrivalTime(tags[11]);
        baggageModel.setCabinName(tags[12]);
        baggageModel.setSurName(tags[13]);
        baggageModel.setGivenName(tags[14]);
        baggageModel.setBagTags(tags[15].replace(",", "|"));
        baggageModel.setBagCount(tags[16]);
        return createIntent(self, baggageModel);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.ac_travel_baggage;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The extra is read back with getSerializableExtra and cast to TravelBaggageModel.
        baggageModel = (TravelBaggageModel) intent.getSerializableExtra("baggageModel");
    }

    @Override
    protected void refreshData() {
        // All the view setup lives in setupBaggageTabs, so it runs again whenever the base class
        // calls refreshData.
        setupBaggageTabs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
