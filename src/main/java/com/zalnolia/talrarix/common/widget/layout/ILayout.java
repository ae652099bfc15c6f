/*
 * Base ConstraintLayout for the form rows, adding a way to reach the hosting activity from the
 * view's context.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ILayout extends ConstraintLayout {

    public ILayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Unwraps ContextWrapper layers until an Activity is found, and returns null if the chain ends
     * without one. The Activity must be an AppCompatActivity, or the cast throws
     * ClassCastException.
     */
    public static AppCompatActivity findAirActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public AppCompatActivity getAirActivity() {
        return findAirActivity(getContext());
    }

    public ILayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
