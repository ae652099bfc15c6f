package com.zalnolia.talrarix.common.widget.constraintlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

/**
 * 基类ConstraintLayout: inflates the subclass's layout into itself, binds its views, then calls
 * initView.
 */
public abstract class BaseConstraintLayout extends ConstraintLayout {

    public BaseConstraintLayout(Context context) {
        super(context);
        setup(context);
    }

    public BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public BaseConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    private void setup(Context context) {
        LayoutInflater.from(context).inflate(getLayoutID(), this, true);
        ButterKnife.bind(this);
        initView(context);
    }

    /**
     * 布局资源; every id the subclass binds must exist in it.
     */
    protected abstract int getLayoutID();

    /**
     * Runs once, after the views are bound. The base has nothing of its own to set up; subclasses
     * override it to fill their views.
     */
    protected void initView(Context context) {
    }
}
