/*
 * Shows a detail screen for a list of equity entries, with a strip of label tabs above a pager of
 * description pages. Callers launch it through start, passing the whole list and the name of the
 * entry to open first. When handleIntent runs, it builds one tab view and one description view per
 * entry, in list order, and gives each pager a ViewAdapter. One shared page listener keeps the two
 * pagers on the same index. The lifecycle overrides wrap their super calls with instrumentation
 * calls and change no screen state.
 */
package com.zalnolia.talrarix.personcenter.welnedor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.adapter.ViewAdapter;
import com.zalnolia.talrarix.common.utils.ScreenUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.WelneDorEquityModel;

import app.imageload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class WelneDorEquityDetailActivity extends MvpBaseActivity {
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_right)
    public ImageView iv_toolbar_right;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tab_view_pager)
    ViewPager tabViewPager;
    @BindView(R.id.view_pager)
    ViewPager contentViewPager;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Read from the "data" extra in handleIntent; its order sets the page index of both pagers, so
     * entry i appears at position i in each.
     */
    private ArrayList<WelneDorEquityModel> equityModels;

    /**
     * The extra keys "data" and "currentName" must match the ones read in handleIntent.
     * currentName only picks the starting page, and an unmatched name falls back to page 0.
     */
    public static void start(Context context, ArrayList<WelneDorEquityModel> equityModels, String currentName) {
        Intent intent = new Intent(context, WelneDorEquityDetailActivity.class);
        intent.putParcelableArrayListExtra("data", equityModels);
        intent.putExtra("currentName", currentName);
        context.startActivity(intent);
    }

    /**
     * Inflates against contentViewPager so the root gets layout params, but attachToRoot is false,
     * so the view stays detached until a pager adapter adds it. The label image is loaded from
     * CLICKIMAGE.
     */
    private View buildTabView(WelneDorEquityModel model) {
        View view = getLayoutInflater().inflate(R.layout.item_equity_card_equity_tab,
                contentViewPager, false);

        ImageView imageView = view.findViewById(R.id.iv_label);
        // The same numeric id is looked up again inside the page listener, so both places must
        // change together.
        TextView nameView = view.findViewById(2131367559);
        nameView.setText(model.NAME);
        ImageLoader.getInstance().loadSimple(this, model.CLICKIMAGE, imageView);
        return view;
    }

    private View buildDescView(WelneDorEquityModel model) {
        // Inflated with a null parent, so no parent layout params are applied to the root of the
        // description layout.
        View view = getLayoutInflater().inflate(R.layout.item_equity_card_equity_desc, null);

        TextView descView = view.findViewById(R.id.tv_content);
        TextView nameView = view.findViewById(2131366090);
        descView.setText(model.DESC);
        nameView.setText(model.NAME);
        return view;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A colour of 0 is fully transparent, so the layout behind the toolbar shows through.
        toolbar.setBackgroundColor(0);
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.my_center_tv21));

        // Status bar icons are switched to a dark tint, which suits a light background behind the
        // transparent toolbar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        equityModels = intent.getParcelableArrayListExtra("data");
        String currentName = intent.getStringExtra("currentName");
        // The first entry whose NAME matches wins. For example, with names A, B, B and currentName
        // B, currentIndex is 1; with no match it stays 0.
        int currentIndex = 0;
        for (int i = 0; i < equityModels.size(); i++) {
            if (StringUtils.isEqual(equityModels.get(i).NAME, currentName)) {
                currentIndex = i;
                break;
            }
        }

        // Both lists are filled in the same loop, so tabViews and contentViews always have equal
        // size and matching indices.
        List<View> tabViews = new ArrayList<>();
        List<View> contentViews = new ArrayList<>();
        for (WelneDorEquityModel equityModel : equityModels) {
            tabViews.add(buildTabView(equityModel));
            contentViews.add(buildDescView(equityModel));
        }

        // Each side is padded by a third of the screen width. On a 1080 px wide screen that is 360
        // px left and 360 px right.
        tabViewPager.setPadding(ScreenUtils.getScreenWidth(this) / 3, 0, ScreenUtils.getScreenWidth(this) / 3, 0);
        tabViewPager.setAdapter(new ViewAdapter(tabViews));
        contentViewPager.setAdapter(new ViewAdapter(contentViews));

        // Keeps both pagers on the same page and dims the unselected tab images
        ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            // Registered on both pagers, so a swipe on either one moves the other to the same
            // position through setCurrentItem.
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                for (int i = 0; i < tabViews.size(); i++) {
                    TextView nameView = tabViews.get(i).findViewById(2131367559);
                    ImageView imageView = tabViews.get(i).findViewById(R.id.iv_label);
                    if (position != i) {
                        imageView.setAlpha(0.5f);
                    } else {
                        imageView.setAlpha(1f);
                    }
                }
                tabViewPager.setCurrentItem(position);
                contentViewPager.setCurrentItem(position);
                NBSActionInstrumentation.onPageSelectedExit();
            }
        };
        // Called by hand before the listener is registered. This applies the starting alphas and
        // moves both pagers to currentIndex without waiting for a user swipe.
        listener.onPageSelected(currentIndex);

        // Both pagers share this one listener instance and the tabViews list it captured.
        tabViewPager.addOnPageChangeListener(listener);
        contentViewPager.addOnPageChangeListener(listener);
    }

    /**
     * Both adapters are notified so the pagers rebuild their pages after a configuration change.
     * The null checks cover a change that arrives before handleIntent has set the adapters.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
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
        return R.layout.activity_equity_card_equity_detail;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the traced span covers the whole creation, and
        // its end is marked afterwards.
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
        // Start and stop are reported to the application state monitor before the super call; the
        // other overrides mark begin and end around it.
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
