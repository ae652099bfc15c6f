/*
 * Supplies single-line gray text views to a marquee and writes each item into the view about to
 * appear; the marquee that first asks for a view is kept, so setData can set this adapter on it
 * again.
 */
package com.zalnolia.talrarix.personcenter.task.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talrarix.base.common.widget.marquee.MarqueeAdapter;
import com.talrarix.base.common.widget.marquee.XMarqueeView;
import com.zalnolia.talrarix.R;

import java.util.List;

/**
 * One line per recent exchange, flipped by the task screen's marquee. setData replaces the lines
 * and rebuilds the marquee that shows them.
 */
public class ExchangeMarqueeAdapter extends MarqueeAdapter<String> {

    private final Context context;
    /**
     * Null until createView runs; a setData call before then only swaps the list.
     */
    private XMarqueeView marqueeView;

    public ExchangeMarqueeAdapter(List<String> data, Context context) {
        super(data);
        this.context = context;
    }

    public void setData(List<String> data) {
        mData = data;
        if (marqueeView != null) {
            marqueeView.setAdapter(this);
        }
    }

    @Override
    public View createView(XMarqueeView parent) {
        marqueeView = parent;
        TextView textView = new TextView(context);
        textView.setSingleLine(true);
        // Float size, so the unit is sp.
        textView.setTextSize(12);
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_drak_gray));
        return textView;
    }

    /**
     * Only nextView gets text; currentView keeps the line it already shows.
     */
    @Override
    public void bindView(View currentView, View nextView, String item, int position) {
        ((TextView) nextView).setText(item);
    }
}
