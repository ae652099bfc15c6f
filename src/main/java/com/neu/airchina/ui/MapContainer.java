package com.neu.airchina.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class MapContainer extends RelativeLayout {

    private ScrollView scrollView ;

    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public MapContainer(Context context) {
        super(context);
    }

    /**
     * Constructor that is called when inflating a view from XML. This is called
     * when a view is being constructed from an XML file, supplying attributes
     * that were specified in the XML file. This version uses a default style of
     * 0, so the only attribute values applied are those in the Context's Theme
     * and the given AttributeSet.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be called before any touch reaches this container, because onInterceptTouchEvent uses
     * the field without checking it.
     */
    public void setScrollView(ScrollView scrollView){
        this.scrollView = scrollView;
    }

    /**
     * While a gesture is in progress, this keeps the outer ScrollView from taking it over so the
     * content inside can pan. ACTION_UP releases the lock. Returning false still passes every
     * event on to the children.
     */
    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            scrollView.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    /**
     * Consumes any touch no child handled, so the rest of the gesture keeps coming to this
     * container.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
