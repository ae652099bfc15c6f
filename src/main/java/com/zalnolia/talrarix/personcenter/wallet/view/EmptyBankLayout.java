/*
 * Inflates a layout into this RelativeLayout, binds its add-bank view with ButterKnife and sets a
 * background, then forwards taps on that view to an optional AddBankListener. ButterKnife.bind
 * creates EmptyBankLayout_ViewBinding, whose debounced listener calls onClick, and the
 * instrumentation enter and exit calls bracket each dispatch.
 */
package com.zalnolia.talrarix.personcenter.wallet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;

@NBSInstrumented
public class EmptyBankLayout extends RelativeLayout {
    /**
     * Set through setAddBankListener; while it is null, taps on the add-bank view do nothing.
     */
    private AddBankListener listener;


    public EmptyBankLayout(Context context) {
        this(context, null);
    }

    public EmptyBankLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain into this one, so the layout is inflated and bound the same
     * way whichever constructor is used.
     */
    public EmptyBankLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(2131560308, this);
        ButterKnife.bind(this, view);
        setBackgroundResource(2131100293);
    }

    @OnClick(R.id.tv_add_bank)
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.tv_add_bank && listener != null) {
            listener.onAddBankClick();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setAddBankListener(AddBankListener listener) {
        this.listener = listener;
    }

    public interface AddBankListener {
        void onAddBankClick();
    }
}
