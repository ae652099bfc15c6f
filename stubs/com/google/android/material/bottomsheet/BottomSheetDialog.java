// Stand-in for Material's BottomSheetDialog: a dialog filling the window that shows its content in a bottom
// sheet (a FrameLayout with the id design_bottom_sheet, under a BottomSheetBehavior) at the bottom of a
// CoordinatorLayout; a touch outside the sheet cancels it, and hiding the sheet dismisses the dialog.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetDialog extends AppCompatDialog {

    private BottomSheetBehavior<FrameLayout> behavior;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    public BottomSheetDialog(Context context) {
        this(context, 0);
    }

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        supportRequestNoTitle();
    }

    private void supportRequestNoTitle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        // Inflating with a null parent drops the layout root's layout_ attributes; Material
        // inflates against the coordinator, so they are kept.
        super.setContentView(wrapInBottomSheet(getLayoutInflater().inflate(layoutResId, null, false), null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrapInBottomSheet(view, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(wrapInBottomSheet(view, params));
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // Material also makes the sheet hideable or not to match; this stub leaves the behavior's
        // hideable flag as it is.
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        canceledOnTouchOutside = cancel;
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    private int idNamed(String name) {
        int id = getContext().getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    private View wrapInBottomSheet(View view, ViewGroup.LayoutParams params) {
        Context context = getContext();
        CoordinatorLayout coordinator = new CoordinatorLayout(context);
        coordinator.setId(idNamed("coordinator"));
        View touchOutside = new View(context);
        touchOutside.setId(idNamed("touch_outside"));
        touchOutside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable && canceledOnTouchOutside && isShowing()) {
                    cancel();
                }
            }
        });
        coordinator.addView(touchOutside, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout sheet = new FrameLayout(context);
        sheet.setId(idNamed("design_bottom_sheet"));
        CoordinatorLayout.LayoutParams sheetParams = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sheetParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        coordinator.addView(sheet, sheetParams);
        behavior = BottomSheetBehavior.from(sheet);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    cancel();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        if (params == null) {
            sheet.addView(view);
        } else {
            sheet.addView(view, params);
        }
        return coordinator;
    }
}
