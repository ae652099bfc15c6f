/*
 * A floating action button that slides off the bottom as a RecyclerView scrolls down and comes
 * back as it scrolls up, by the same half-speed rule as AirButton's attachScrollListener.
 */
package com.zalnolia.talrarix.common.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AirFloatingButton extends FloatingActionButton {

    public AirFloatingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirFloatingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Moves by half of each dy. Scrolling down stops once translationY reaches the measured height
     * plus the bottom margin read at attach time, and scrolling up stops at 0; each call adds
     * another listener. Example: height 56, margin 16, translationY 60, dy 40 gives 80, clamped to
     * 72.
     */
    public void attachScrollListener(RecyclerView list) {
        int margin = 0;
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            margin = ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin;
        }

        final int bottomMargin = margin;
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && AirFloatingButton.this.getTranslationY() < (AirFloatingButton.this.getMeasuredHeight() + bottomMargin)) {
                    if ((int) (AirFloatingButton.this.getTranslationY() + (dy / 2)) > (AirFloatingButton.this.getMeasuredHeight()) + bottomMargin) {
                        AirFloatingButton.this.setTranslationY(AirFloatingButton.this.getMeasuredHeight() + bottomMargin);
                    } else {
                        AirFloatingButton.this.setTranslationY(AirFloatingButton.this.getTranslationY() + (dy / 2F));
                    }
                } else if (dy < 0 && AirFloatingButton.this.getTranslationY() != 0) {
                    if (AirFloatingButton.this.getTranslationY() + (dy / 2) < 0) {
                        AirFloatingButton.this.setTranslationY(0);
                    } else {
                        AirFloatingButton.this.setTranslationY(AirFloatingButton.this.getTranslationY() + (dy / 2F));
                    }
                }
            }
        });
    }

}
