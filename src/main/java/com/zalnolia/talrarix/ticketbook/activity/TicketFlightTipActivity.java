/*
 * Shows a series of flight tips as pages of a ViewPager, each page a DialogFlightTipFragment built
 * from one TravelTipModel passed in the launching intent. handleIntent measures each tip's text on
 * an off-screen TextView to pick one shared page height, capped by screen size, and then builds
 * every page at once. Each page calls back onConfirm. A non-last page advances the pager and, 200
 * ms later, drops the passed pages from the shared fragments list. The last page finishes the
 * screen, returning RESULT_OK with the isUsaLine flag when the first tip allows it.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrarix.base.common.adapter.ViewPagerStateAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogFlightTipFragment;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.model.ticket_book.TravelTipModel;

import app.network.rx.RxTaskHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@NBSInstrumented
public class TicketFlightTipActivity extends ToolbarActivity implements DialogFlightTipFragment.ConfirmListener {

    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Used here only for its text paint, which measures tip text.
     */
    @BindView(R.id.tv_measure)
    TextView tv_measure;
    private ViewPagerStateAdapter pagerAdapter;
    /**
     * Also the adapter's backing list, so removals in removeTipsUpTo shrink the pager once
     * notifyDataSetChanged runs.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Lays out the text with tv_measure's paint at the screen width minus an offset and returns
     * the resulting pixel height. The offset is 130 dp, or 100 dp when isLastOne is true;
     * handleIntent passes true only when there is a single tip. Example at density 3 on a 1080 px
     * wide screen: 130 dp is 390 px, giving a 690 px width, while a single tip gets 1080 - 300 =
     * 780 px.
     */
    private int measureTipHeight(String content, boolean isLastOne) {
        int screenOffset = DensityUtils2.dp2px(130.0F);
        int horizontalOffset ;
        if (isLastOne) {
            horizontalOffset = DensityUtils2.dp2px(100.0F);
        } else {
            horizontalOffset = screenOffset;
        }
        TextPaint paint = tv_measure.getPaint();
        int layoutWidth = DeviceUtils.getRealScreenWidth(this) - horizontalOffset;
        // Line spacing multiplier 1.0, extra 0 and includePad false, so the height covers only the
        // lines of text.
        StaticLayout layout = new StaticLayout(content, paint, layoutWidth
                , Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        return layout.getHeight();
    }

    @Override
    protected void handleIntent(Intent intent) {
        toolbar.setVisibility(View.GONE);

        // The launching intent must carry this list, as launch puts it.
        ArrayList<TravelTipModel> dialogTipInfos = getIntent().getParcelableArrayListExtra("dialogTipInfos");
        // The cap is half the screen height less 160 dp. At density 3 on a 1920 px tall screen
        // that is 960 - 480 = 480 px.
        int maxHeight = (int) (DeviceUtils.getScreenHeight(this) * 0.5) - DensityUtils2.dp2px(160.0F);
        int maxTipsHeight = 0;
        for (int i = 0; i < dialogTipInfos.size(); i++) {
            int tipHeight = measureTipHeight(dialogTipInfos.get(i).content, dialogTipInfos.size() == 1);
            // Keeps the tallest tip seen so far.
            if (tipHeight >= maxTipsHeight) {
                maxTipsHeight = tipHeight;
            }
        }
        // The page height is the smaller of the tallest tip and the cap. Tips of 300 and 520 px
        // against a 480 px cap give 480, while tips of 200 and 300 px give 300.
        if (maxTipsHeight < maxHeight) {
            maxHeight = maxTipsHeight;
        }
        for (int i = 0; i < dialogTipInfos.size(); i++) {
            TravelTipModel tip = dialogTipInfos.get(i);
            // Every page gets the same maxHeight. The last-page flag is true only for the final
            // index, and it decides how that page's confirm is handled.
            fragments.add(DialogFlightTipFragment.newInstance(this, tip, dialogTipInfos.size() == i + 1, maxHeight));
        }
        // Only a lone tip gets 25 dp of side padding on the pager.
        if (dialogTipInfos.size() == 1) {
            int margin = DensityUtils2.dp2px(25.0F);
            ViewUtils2.setPadding(view_pager, margin, 0, margin, 0);
        }
        // Keeps all pages alive, so none is recreated while paging.
        view_pager.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new ViewPagerStateAdapter(getSupportFragmentManager(), fragments);
        view_pager.setAdapter(pagerAdapter);
    }

    /**
     * isLast comes from the flag given to the confirming page in handleIntent. removeTipsUpTo also
     * calls this with true once no pages remain.
     */
    @Override
    public void onConfirm(boolean isLast) {
        if (isLast) {
            ArrayList<TravelTipModel> dialogTipInfos = getIntent().getParcelableArrayListExtra("dialogTipInfos");
            // Only the first tip's isCanJump decides whether a result is set. Otherwise the screen
            // closes without one, so the caller sees the default canceled result.
            if (dialogTipInfos.get(0).isCanJump) {
                boolean isUsaLine = getIntent().getBooleanExtra("isUsaLine", false);
                Intent intent = new Intent();
                intent.putExtra("isUsaLine", isUsaLine);
                setResult(RESULT_OK, intent);
            }
            onBackPressed();
        } else {
            // The index is read before scrolling, so the later removal covers the page just
            // confirmed and every page before it.
            int oldPage = view_pager.getCurrentItem();
            view_pager.setCurrentItem(view_pager.getCurrentItem() + 1, true);
            // Removal runs 200 ms after the smooth scroll starts.
            RxTaskHelper.subscribeAfterMillis(this, 200, t -> removeTipsUpTo(oldPage));
        }
    }

    /**
     * Removes the first oldPage + 1 fragments from the front of the list; for oldPage 1 that drops
     * pages 0 and 1 and stops at the third. If the list ends up empty, the screen closes as it
     * would after a last confirm. Otherwise the adapter is told that the page set changed.
     */
    private void removeTipsUpTo(int oldPage) throws Exception {
        int count = 0;
        Iterator<Fragment> iterator = fragments.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            if (count <= oldPage) {
                iterator.remove();
                count++;
            } else {
                break;
            }
        }
        if (fragments.size() == 0) {
            onConfirm(true);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Request code 1 identifies this screen's result in the caller's onActivityResult.
     */
    public static void launch(Activity activity, ArrayList<TravelTipModel> tips, boolean isUsaLine) {

        Intent intent = new Intent(activity, TicketFlightTipActivity.class);
        intent.putParcelableArrayListExtra("dialogTipInfos", tips);
        intent.putExtra("isUsaLine", isUsaLine);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Closes without calling super, and the slide-down exit animation is applied right after
     * finish.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.activity_no_anim, R.anim.activity_translate_bottom_out);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ticket_flight_tip;
    }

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
