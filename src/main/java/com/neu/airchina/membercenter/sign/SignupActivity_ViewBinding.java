/*
 * Connects a SignupActivity to its inflated layout. The constructor looks up sixteen views in the
 * source view and stores them in the activity's fields. It then attaches click listeners to eight
 * more views, and all of them forward to the activity's single onClick(View). The clickable views
 * are kept in private fields so that unbind() can detach their listeners and null every field this
 * class assigned. The constructor needs the layout already inflated in source, and unbind()
 * reverses it when the screen is torn down.
 */
package com.neu.airchina.membercenter.sign;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.neu.airchina.ui.autoviewpager.AutoBanner;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.neu.airchina.ui.signup.CalendarView;
import com.neu.airchina.ui.signup.SignUpRelativeLayout;
import com.zalnolia.talrarix.R;

/**
 * The type parameter lets a subclass of SignupActivity reuse this binding, with the fields
 * resolved on whatever instance is passed as target.
 */
public class SignupActivity_ViewBinding<T extends SignupActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    @UiThread
    public SignupActivity_ViewBinding(final T target, View source) {
        // The base binding runs first, so any views it binds for the parent activity exist before
        // this class assigns its own.
        super(target, source);

        // Each required lookup throws an exception that names the quoted field when the id is not
        // in source. The AsType variant also casts to the given class, so a layout that lacks one
        // of these ids, or uses another view type for it, stops this screen from binding.
        target.sc_sign_up = Utils.findRequiredViewAsType(source, R.id.sc_sign_up, "field 'sc_sign_up'", ScrollView.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.elv_sign_up_paihang = Utils.findRequiredViewAsType(source, R.id.elv_sign_up_paihang, "field 'elv_sign_up_paihang'", NoScrollListView.class);
        target.tv_sign_up_jiangpai_count = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_jiangpai_count, "field 'tv_sign_up_jiangpai_count'", TextView.class);
        // This lookup and the one for ll_parent_banner keep the plain View type, so those two
        // target fields only need to accept a View.
        target.ll_sign_paihang = Utils.findRequiredView(source, R.id.ll_sign_paihang, "field 'll_sign_paihang'");
        target.tv_sign_date = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tv_sign_date'", TextView.class);
        target.iv_sign_paihang = Utils.findRequiredViewAsType(source, R.id.iv_sign_paihang, "field 'iv_sign_paihang'", ImageView.class);
        target.tv_sign_paiming = Utils.findRequiredViewAsType(source, R.id.tv_sign_paiming, "field 'tv_sign_paiming'", TextView.class);
        target.tv_sign_renshu = Utils.findRequiredViewAsType(source, R.id.tv_sign_renshu, "field 'tv_sign_renshu'", TextView.class);
        target.surl_animal = Utils.findRequiredViewAsType(source, R.id.surl_animal, "field 'surl_animal'", SignUpRelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.sign_up_viewpager, "field 'viewPager'", AutoBanner.class);
        target.iv_sign_up_app_download = Utils.findRequiredViewAsType(source, R.id.iv_sign_up_app_download, "field 'iv_sign_up_app_download'", ImageView.class);
        target.tv_sign_up_download_text = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_download_text, "field 'tv_sign_up_download_text'", TextView.class);
        target.ll_parent_banner = Utils.findRequiredView(source, R.id.ll_parent_banner, "field 'll_parent_banner'");
        target.tv_sign_up_day_of_month = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_day_of_month, "field 'tv_sign_up_day_of_month'", TextView.class);
        target.iv_sign_up_coin = Utils.findRequiredViewAsType(source, R.id.iv_sign_up_coin, "field 'iv_sign_up_coin'", ImageView.class);

        // One local is reused for every clickable view; the copy saved in a private field is what
        // unbind() later uses to remove the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_tv_sign_up_jiangpai_count, "method 'onClick'");
        viewll_tv_sign_up_jiangpai_count = view;
        // The debouncing listener drops further clicks that arrive before it re-enables, so a
        // quick double tap calls onClick once. The enter and exit calls wrap the forwarded click
        // for the instrumentation library.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                // All eight views share target.onClick, which has to tell them apart by the
                // clicked view's id.
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sign_up_sign, "method 'onClick'");
        viewrl_sign_up_sign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_paihang, "method 'onClick'");
        viewll_paihang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tv_sign_up_rules, "method 'onClick'");
        viewtv_tv_sign_up_rules = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sign_left, "method 'onClick'");
        viewiv_sign_left = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sign_right, "method 'onClick'");
        viewiv_sign_right = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_up_renwu, "method 'onClick'");
        viewtv_sign_up_renwu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_up_duihuan, "method 'onClick'");
        viewtv_sign_up_duihuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Set once in the constructor and read only by unbind(), which clears its listener and then
     * drops the reference.
     */
    private View viewll_tv_sign_up_jiangpai_count;

    private View viewrl_sign_up_sign;

    private View viewll_paihang;

    private View viewtv_tv_sign_up_rules;

    private View viewiv_sign_left;

    private View viewiv_sign_right;

    private View viewtv_sign_up_renwu;

    private View viewtv_sign_up_duihuan;

    @Override
    public void unbind() {
        // Read into a local before super.unbind() so the clears below use the target held on
        // entry, whatever the base call does to this.target.
        T target = this.target;

        super.unbind();

        // After these assignments the activity no longer holds its view references, and any later
        // use of these fields in the activity sees null.
        target.sc_sign_up = null;
        target.mCalendarView = null;
        target.elv_sign_up_paihang = null;
        target.tv_sign_up_jiangpai_count = null;
        target.ll_sign_paihang = null;
        target.tv_sign_date = null;
        target.iv_sign_paihang = null;
        target.tv_sign_paiming = null;
        target.tv_sign_renshu = null;
        target.surl_animal = null;
        target.viewPager = null;
        target.iv_sign_up_app_download = null;
        target.tv_sign_up_download_text = null;
        target.ll_parent_banner = null;
        target.tv_sign_up_day_of_month = null;
        target.iv_sign_up_coin = null;

        // Clearing the listener first breaks the view's link to the anonymous listener, which
        // captures the target, before the saved reference is dropped.
        viewll_tv_sign_up_jiangpai_count.setOnClickListener(null);
        viewll_tv_sign_up_jiangpai_count = null;
        viewrl_sign_up_sign.setOnClickListener(null);
        viewrl_sign_up_sign = null;
        viewll_paihang.setOnClickListener(null);
        viewll_paihang = null;
        viewtv_tv_sign_up_rules.setOnClickListener(null);
        viewtv_tv_sign_up_rules = null;
        viewiv_sign_left.setOnClickListener(null);
        viewiv_sign_left = null;
        viewiv_sign_right.setOnClickListener(null);
        viewiv_sign_right = null;
        viewtv_sign_up_renwu.setOnClickListener(null);
        viewtv_sign_up_renwu = null;
        viewtv_sign_up_duihuan.setOnClickListener(null);
        viewtv_sign_up_duihuan = null;
    }
}
