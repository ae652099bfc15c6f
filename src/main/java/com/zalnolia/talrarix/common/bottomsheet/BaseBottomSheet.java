/*
 * Builds bottom-sheet dialogs from a subclass layout and binds that layout's views with
 * ButterKnife. It also sets up the sheet's drag behavior. The constructor inflates and binds the
 * view once. Each show() then calls prepareContent() and, if shouldShowTitle() is true, wires the
 * close button and title before the window appears. Every dismissal runs the DismissCallback, then
 * onDismissed(), then unbinds the views. The chained setters return this so they can be called
 * before show().
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.huawei.hms.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public abstract class BaseBottomSheet extends BottomSheetDialog {
    public AppCompatActivity activity;
    protected BottomSheetBehavior<View> behavior;
    protected DismissCallback dismissCallback;
    /**
     * Binding created in the constructor; handleDismiss() releases it.
     */
    private Unbinder unbinder;

    public BaseBottomSheet(@NonNull AppCompatActivity activity) {
        super(activity, 2131886924);
        this.activity = activity;

        // getLayoutResId() and isDraggable() run here, before any subclass constructor body has
        // assigned its fields. They must therefore not depend on those fields; subclass data is
        // read later, in prepareContent().
        View view = LayoutInflater.from(activity).inflate(getLayoutResId(), null);
        this.setContentView(view);
        unbinder = ButterKnife.bind(this, view);

        // The inflated view's parent is the sheet container that carries the BottomSheetBehavior,
        // so the behavior is looked up from there.
        behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setDraggable(isDraggable());
        // With the container background cleared, the inflated layout's own background defines how
        // the sheet looks.
        getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A swipe that hides the sheet dismisses the dialog. The state is then set back to
                // collapsed so the behavior is not left hidden.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    BaseBottomSheet.this.dismiss();
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        super.setOnDismissListener(di -> handleDismiss(di));
    }

    /**
     * The external callback runs first and the subclass hook second, so both can still use bound
     * views. After unbind() the subclass view fields are null.
     */
    private void handleDismiss(DialogInterface di) {
        if (dismissCallback != null) dismissCallback.onDismiss();
        onDismissed();
        unbinder.unbind();
    }

    private void onCloseClicked(View v) {
        this.dismiss();
    }

    /**
     * Keeping this bottom sheet uncollapsable.
     */
    public BaseBottomSheet keepExpanded() {
        // Replaces the constructor's callback. A drag or a hide now snaps back to expanded, so a
        // swipe no longer dismisses the dialog.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    BaseBottomSheet.this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    BaseBottomSheet.this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        return this;
    }

    public BaseBottomSheet expand() {
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        return this;
    }

    public BaseBottomSheet setDismissCallback(DismissCallback callback) {
        this.dismissCallback = callback;
        return this;
    }

    /**
     * Text resource that used as the title.
     */
    @StringRes
    protected abstract int getTitleResId();

    /**
     * Layout resource that used as the layout of the body.
     */
    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * Called when show() is called in order to prepare the content.
     */
    protected abstract void prepareContent();


    /**
     * 是否可拖动，默认可以
     */
    public boolean isDraggable() {
        return true;
    }

    /**
     * 判断title是否显示，默认显示
     */
    public boolean shouldShowTitle() {
        return true;
    }

    /**
     * 重置title，默认取getTitleResId()的值
     */
    public void applyTitle() {
        ((AirTextView) findViewById(2131365967)).setText(activity.getString(getTitleResId()));
    }

    /**
     * Called when dialog dismissed.
     */
    public void onDismissed() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void show() {
        // Content is prepared on every show(), before the window appears, so data a subclass
        // received after construction is in place.
        prepareContent();
        // When this is false, neither the close listener nor the title is set here, and the
        // subclass must set them itself.
        if (shouldShowTitle()) {
            findViewById(2131363335).setOnClickListener(v -> onCloseClicked(v));
            applyTitle();
        }
        super.show();
    }

    // Dismiss handling is installed in the constructor; outside listeners are ignored.
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
    }

    public interface DismissCallback {
        void onDismiss();
    }
}
