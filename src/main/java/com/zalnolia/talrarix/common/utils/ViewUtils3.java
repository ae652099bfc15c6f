/*
 * View helpers for several jobs: render a flight marker layout to a bitmap for the map, test or
 * set visibility across groups of views, and style a passenger-type label. Two helpers fake a tap
 * by feeding a down and an up touch event straight into a view.
 */
package com.zalnolia.talrarix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.passenger.FlagChecks;

import com.amap.api.maps.model.BitmapDescriptorFactory;

public class ViewUtils3 {

    /**
     * 生成地图航班标记图片
     */
    public static Bitmap createMarkerIcon(Context context, String strOrderNo,
                                          String strDepartCityCode, String strArriveCityCode, String strFromDate,
                                          String strDepartTime, String strArriveTime, String strTerminal,
                                          String strGate) {
        // Inflates the marker layout with no parent, fills its eight text fields, then lets
        // BitmapDescriptorFactory.fromView draw the view into a bitmap.
        View view = View.inflate(context, 2131560464,
                null);
        ((TextView) view.findViewById(2131365913)).setText(strOrderNo);
        ((TextView) view.findViewById(2131367450)).setText(strDepartCityCode);
        ((TextView) view.findViewById(2131367452)).setText(strArriveCityCode);
        ((TextView) view.findViewById(2131367449)).setText(strFromDate);
        ((TextView) view.findViewById(2131365324)).setText(strDepartTime);
        ((TextView) view.findViewById(2131366071)).setText(strArriveTime);
        ((TextView) view.findViewById(2131366073)).setText(strTerminal);
        ((TextView) view.findViewById(2131366069)).setText(strGate);
        return BitmapDescriptorFactory.fromView(view).getBitmap();
    }

    /**
     * True only when every view is GONE; a null or empty array also gives true.
     */
    public static boolean isAllGone(View... views) {
        if (views != null) {
            for (View view : views) {
                if (view.getVisibility() != View.GONE) {
                    return false;
                }
            }
        }
        return true;
    }

    public static ViewGroup.LayoutParams createWrapContentParams() {
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so width fills the parent and height wraps
        // the content.
        return new ViewGroup.LayoutParams(-1, -2);
    }

    public static void setStatusStyle(TextView tv, String status) {
        // Checked in order adult, child, infant; anything else clears the text and background but
        // leaves the text colour as it was.
        if (FlagChecks.isAdult(status)) {
            tv.setText(2131820689);
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), 2131099799));
            tv.setBackgroundResource(2131231726);
        } else if (FlagChecks.isChild(status)) {
            tv.setText(2131821310);
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), 2131099932));
            tv.setBackgroundResource(2131231729);
        } else if (FlagChecks.isInfant(status)) {
            tv.setText(2131826287);
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), 2131099932));
            tv.setBackgroundResource(2131231729);
        } else {
            tv.setText("");
            tv.setBackgroundResource(0);
        }
    }

    public static void clickView(View button) {
        int[] location = new int[2];
        button.getLocationOnScreen(location);
        // Centre of the view on screen: at (100, 400) with size 200 x 80 this gives (200, 440).
        int x = location[0] + button.getWidth() / 2;
        int y = location[1] + button.getHeight() / 2;
        simulateTap(button, x, y);
    }

    public static void simulateTap(View view, float x, float y) {
        long downTime = SystemClock.uptimeMillis();
        MotionEvent downEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up event is stamped one second after the down, but both are delivered at once, one
        // after the other.
        long upTime = downTime + 1000;
        MotionEvent upEvent = MotionEvent.obtain(upTime, upTime, MotionEvent.ACTION_UP, x, y, 0);

        // 将点击事件传递给视图
        view.onTouchEvent(downEvent);
        // Calling onTouchEvent directly bypasses dispatchTouchEvent, so OnTouchListeners and
        // parent interception do not see these events.
        view.onTouchEvent(upEvent);

        // 释放事件对象
        downEvent.recycle();
        // recycle returns the events to the pool, so neither may be used after this.
        upEvent.recycle();
    }

    /**
     * 批量设置 view visibility
     */
    public static void setViewsVisibility(int visibility, View... views) {
        // A null array or null elements are skipped rather than throwing.
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(visibility);
                }
            }
        }
    }

}
