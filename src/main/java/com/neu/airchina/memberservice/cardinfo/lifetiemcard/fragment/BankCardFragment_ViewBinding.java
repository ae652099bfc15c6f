/*
 * Connects BankCardFragment's view fields and click handling to the inflated layout. The
 * constructor looks up each required view by id and stores it in the target's public field. It
 * also sets a debouncing click listener on the three buttons, which calls onViewClick between NBS
 * click tracing hooks. unbind undoes this by clearing the target fields and removing the
 * listeners, so the target's fields are usable only between construction and unbind.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class BankCardFragment_ViewBinding<T extends BankCardFragment> extends BaseButterknifeActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can remove their click listeners; btn_qry and btn_bankcard_tel have no
     * field on the target.
     */
    private View viewIdentify;
    private View viewQry;
    private View viewBankcardTel;

    @UiThread
    public BankCardFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType fails if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.et_verification_bankcard = Utils.findRequiredViewAsType(source, R.id.et_verification_bankcard, "field 'et_verification_bankcard'", EditText.class);
        target.et_verification_name = Utils.findRequiredViewAsType(source, R.id.et_verification_name, "field 'et_verification_name'", EditText.class);
        target.et_verification_shenfen_card = Utils.findRequiredViewAsType(source, R.id.et_verification_shenfen_card, "field 'et_verification_shenfen_card'", EditText.class);
        target.et_verification_phone_num = Utils.findRequiredViewAsType(source, R.id.et_verification_phone_num, "field 'et_verification_phone_num'", EditText.class);
        // btn_identify is both a field and a click target, so one lookup feeds castView for the
        // field and also gets the listener.
        View view = Utils.findRequiredView(source, R.id.btn_identify, "field 'btn_identify' and method 'onViewClick'");
        target.btn_identify = Utils.castView(view, R.id.btn_identify, "field 'btn_identify'", Button.class);
        viewIdentify = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, which limits
        // double taps; the enter and exit hooks bracket each onViewClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0,this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_qry, "method 'onViewClick'");
        viewQry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0,this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bankcard_tel, "method 'onViewClick'");
        viewBankcardTel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0,this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        // unbind must run only once, because a second call would dereference viewIdentify after
        // the first call set it to null.
        T target = this.target;

        super.unbind();

        target.et_verification_bankcard = null;
        target.et_verification_name = null;
        target.et_verification_shenfen_card = null;
        target.et_verification_phone_num = null;
        target.btn_identify = null;
        target.tv_phone = null;

        viewIdentify.setOnClickListener(null);
        viewIdentify = null;
        viewQry.setOnClickListener(null);
        viewQry = null;
        viewBankcardTel.setOnClickListener(null);
        viewBankcardTel = null;
    }
}
