/*
 * Builds a horizontal row with one equal-width tab for each entry of CARD_TYPES and tracks which
 * index is chosen. CARD_TYPES, CARD_NAMES and tabs are indexed together, so all three must stay
 * the same length. A tap reads the tab's index back from its tag, marks only that tab as selected
 * and notifies the change listener. After that, getSelectCardType returns the new code. Selection
 * starts at index 0, so "0D" is returned before any tap.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.common.utils.DensityUtils2;

import listener.CardChangeListener;

/**
 * 充值卡类型切换：0D 与 0E 两种卡，选中一种时通知页面重新加载充值项
 */
@NBSInstrumented
public class EcardEDView extends LinearLayout implements View.OnClickListener {

    private static final String[] CARD_TYPES = {"0D", "0E"};
    /** Labels of the two card types, as the card list screens show them. */
    private static final int[] CARD_NAMES = {2131824834, 2131824837};

    /**
     * Filled by initView in CARD_TYPES order, so tabs[i] always shows CARD_NAMES[i] and stands for
     * CARD_TYPES[i].
     */
    private final TextView[] tabs = new TextView[CARD_TYPES.length];
    /**
     * Only ever set from a tab's tag, so it stays a valid index into CARD_TYPES.
     */
    private int selectedIndex = 0;
    private CardChangeListener changeListener;

    public EcardEDView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EcardEDView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        int padding = DensityUtils2.dp2px(context, 10.0F);
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(CARD_NAMES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            // The boxed index is what onClick reads back to learn which tab was tapped.
            tab.setTag(i);
            tab.setOnClickListener(this);
            // A width of 0 with a weight of 1 splits the row evenly. For example, two tabs each
            // take half of the width.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs[i] = tab;
        }
        // Marks tab 0 as selected, so the default card type shows as chosen before any tap.
        updateTabs();
    }

    public void setChangeListener(CardChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /** "0D" or "0E" */
    public String getSelectCardType() {
        return CARD_TYPES[selectedIndex];
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.length; i++) {
            // Exactly one tab is marked selected, and any selector drawable or color on it reacts
            // to that state.
            tabs[i].setSelected(i == selectedIndex);
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The tag was set to an Integer in initView, so the cast gives back the tapped tab's
        // index.
        int index = (int) view.getTag();
        // Tapping the selected card does not reload.
        if (index != selectedIndex) {
            selectedIndex = index;
            updateTabs();
            // The listener is optional. Without one, the tab still switches but nothing else is
            // told.
            if (changeListener != null) {
                changeListener.onChange();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
