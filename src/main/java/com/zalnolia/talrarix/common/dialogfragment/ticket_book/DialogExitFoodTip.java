/*
 * show hides the soft keyboard, creates the dialog, gives it the callback and the starting switch
 * state, and passes showIn the class's simple name. The starting state reaches the switch only in
 * bindContent, so setFoodSwitchOn has an effect only if it runs before that.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;

import callback.FoodTipCallback;

/**
 * Bottom dialog with a switch; the confirm button reports the switch state to the callback.
 */
@NBSInstrumented
public class DialogExitFoodTip extends BaseDialogFragment {

    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    /**
     * Set only through setCallback. The confirm branch calls it without a null check, so it must
     * be set before the dialog is shown.
     */
    private FoodTipCallback callback;
    /**
     * Starting value for the switch; it stays false unless show or setFoodSwitchOn sets it.
     */
    private boolean foodSwitchOn = false;

    public static void show(AppCompatActivity activity, boolean foodSwitchOn, FoodTipCallback callback) {
        ViewUtils.hideKeyboard(activity);
        DialogExitFoodTip fragment = new DialogExitFoodTip();
        fragment.setCallback(callback);
        fragment.setFoodSwitchOn(foodSwitchOn);
        fragment.showIn(activity, DialogExitFoodTip.class.getSimpleName());
    }

    public void setCallback(FoodTipCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return 2131559211;
    }

    @Override
    protected void bindContent() {
        // window and windowAnimation come from BaseDialogFragment; this gravity places the dialog
        // at the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = 2131886335;
        switch_button.setChecked(foodSwitchOn);
    }

    @OnClick({R.id.close_view, R.id.tv_title_cancel, R.id.btn_ensure})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // close_view and tv_title_cancel only dismiss. btn_ensure reports the switch's current
        // state, which differs from foodSwitchOn if the user toggled it, and then dismisses. Any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.close_view:
            case R.id.tv_title_cancel:
                dismiss();
                break;
            case R.id.btn_ensure:
                callback.onResult(switch_button.isChecked());
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setFoodSwitchOn(boolean foodSwitchOn) {
        this.foodSwitchOn = foodSwitchOn;
    }
}
