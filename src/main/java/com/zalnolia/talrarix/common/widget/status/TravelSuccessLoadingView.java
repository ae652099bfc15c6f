/*
 * Shows a loading placeholder as a grid of pulsing cells. The constructor sets a four-column
 * GridLayoutManager and an adapter holding eight dummy items, which gives two rows. Each item view
 * keeps its own ValueAnimator in its view tag: the animator is created the first time the view is
 * bound, started when the view is attached to the window, and cancelled when it is detached. As a
 * result, only attached cells animate, and a recycled view reuses its animator instead of building
 * a new one.
 */
package com.zalnolia.talrarix.common.widget.status;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;

import java.util.ArrayList;
import java.util.Arrays;

public class TravelSuccessLoadingView extends RecyclerView {
    public TravelSuccessLoadingView(Context context) {
        this(context, null);
    }

    public static TravelSuccessLoadingView create(Context context) {
        return new TravelSuccessLoadingView(context);
    }

    public TravelSuccessLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TravelSuccessLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new GridLayoutManager(getContext(), 4));
        setAdapter(new PlaceholderAdapter());
    }

    // Eight empty placeholder cells whose backgrounds pulse in alpha while attached
    class PlaceholderAdapter extends CommonAdapter<String> {
        PlaceholderAdapter() {
            // The strings themselves are never read; only the count of eight matters, one cell per
            // entry.
            setData2(new ArrayList<>(Arrays.asList("", "", "", "", "", "", "", "")));
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerHolder holder) {
            super.onViewAttachedToWindow(holder);
            // The tag is only set in convertItem, so a view attached before it was ever bound has
            // no animator and is skipped.
            ValueAnimator animator = (ValueAnimator) holder.itemView.getTag();
            if (animator != null) {
                animator.start();
            }
        }

        @Override
        protected int getLayoutId3() {
            return R.layout.item_travel_loading_placeholder;
        }

        @Override
        protected void convertItem(RecyclerHolder holder, String s, int position) {
            ValueAnimator animator = (ValueAnimator) holder.itemView.getTag();
            // Only the first bind of an item view creates the animator; later binds of the
            // recycled view find it in the tag and leave it as is.
            if (animator == null) {
                // The animator runs 0 to 254 over 800 ms and then back, because of REVERSE. With
                // 1000 repeats that makes 1001 passes, about 801 seconds of pulsing per start.
                animator = ValueAnimator.ofInt(0, 0xff - 1);
                animator.setDuration(800);
                animator.addUpdateListener(animation -> updatePlaceholderAlpha(holder, animation));
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.setRepeatCount(1000);
                holder.itemView.setTag(animator);
            }
        }

        private void updatePlaceholderAlpha(RecyclerHolder holder, ValueAnimator animation) {
            // Both backgrounds get the same current value on each frame, so the two views fade in
            // step.
            holder.getView(R.id.view_air_cirlce).getBackground().setAlpha((Integer) animation.getAnimatedValue());
            holder.getView(R.id.view_rect1).getBackground().setAlpha((Integer) animation.getAnimatedValue());
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerHolder holder) {
            super.onViewDetachedFromWindow(holder);
            ValueAnimator animator = (ValueAnimator) holder.itemView.getTag();
            if (animator != null) {
                // Cancelling stops the pulse once the view leaves the window. The animator stays
                // in the tag and restarts from the beginning on the next attach.
                animator.cancel();
            }
        }
    }
}
