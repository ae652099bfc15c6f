/*
 * Adapts list rows so each can slide open to show a delete button. A confirm dialog then decides
 * whether the item is handed to a delete listener. createHolder wraps each row's layout, from
 * getLayoutId, together with a shared delete layout inside one SlideLayout. On each bind, convert
 * closes the row, forwards slide events to an optional listener and wires the delete button. If a
 * delete listener is set, a tap opens an OK/cancel dialog whose text comes from confirmMessageRes.
 * Both dialog buttons close the row, and one of them also passes the bound item on.
 */
package com.zalnolia.talrarix.common.widget.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.widget.layout.SlideLayout;

import presenter.WalletSettingPresenter;

public abstract class SlideDeleteAdapter<T> extends CommonAdapter<T> {

    /**
     * Receives the item through delete(t). While it is null, taps on the delete button do nothing.
     */
    private WalletSettingPresenter<T> deleteListener;
    @StringRes
    private int confirmMessageRes;

    /**
     * Optional. When null, every row may slide, and state changes go nowhere.
     */
    private SlideLayout.EmptyHolder slideListener;

    @Override
    protected RecyclerHolder createHolder(ViewGroup parent, int vertType) {
        SlideLayout slideLayout = new SlideLayout(parent.getContext());
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Adds a 10dp gap below each row, converted to pixels for the current screen.
        layoutParams.setMargins(0, 0, 0, DensityUtils.dpToPx(10.0F));
        slideLayout.setLayoutParams(layoutParams);

        View contentView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), slideLayout, false);
        // The row's own layout is added before the delete layout, so the content is the
        // SlideLayout's first child and the delete view its second.
        slideLayout.addView(contentView);

        View bottomView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_delete, slideLayout, false);
        slideLayout.addView(bottomView);

        return RecyclerHolder.fromView(slideLayout);
    }


    private void onDeleteClicked(RecyclerHolder holder, SlideLayout slideLayout, T t, View view) {
        if (deleteListener != null) {
            // The holder's context must be a FragmentActivity for this cast. The message is
            // resolved on each tap.
            DialogUtils.showOkCancelDialog((FragmentActivity) holder.getContext(),
                    holder.getContext().getString(confirmMessageRes),
                    dialog -> dismissSlide(slideLayout, dialog),
                    dialog -> deleteItem(slideLayout,t,dialog));
        }
    }

    @Override
    protected void convert(RecyclerHolder holder, T t, int position) {
        super.convert(holder, t, position);
        SlideLayout slideLayout = (SlideLayout) holder.getItemView();
        // Holders are reused across positions, so the row is forced closed on each bind. Without
        // this, a row left open for one item would show open for another.
        slideLayout.setOpen(false,false);
        slideLayout.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public void onStateChanged(SlideLayout slideLayout, boolean isOpen) {
                if (slideListener != null) {
                    slideListener.onStateChanged(slideLayout, isOpen);
                }
            }

            @Override
            public boolean canSlide(SlideLayout slideLayout) {
                return slideListener == null || slideListener.canSlide(slideLayout);
            }
        });
        // The lambda captures this bind's item t, so a rebind for another position replaces the
        // listener and its item.
        holder.setOnClickListener(R.id.mLayoutSlideDelete, view -> onDeleteClicked(holder, slideLayout, t, view));
    }

    private static void dismissSlide(SlideLayout slideLayout, AlertDialog dialog) {
        slideLayout.close();
    }

    /**
     * The row is closed before the item goes to the listener.
     */
    private void deleteItem(SlideLayout slideLayout,T t, AlertDialog dialog) {
        slideLayout.close();
        deleteListener.delete(t);
    }

}
