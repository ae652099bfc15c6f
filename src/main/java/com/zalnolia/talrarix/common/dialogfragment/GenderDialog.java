/*
 * Presents a gender picker that slides in from the bottom and closes on any handled click. Picking
 * a gender sends "M" or "F" to the GenderSelectListener if one is held. The close icon and the
 * dismiss area only close the dialog.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;

import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;

@NBSInstrumented
public class GenderDialog extends BaseDialogFragment {

    @Override
    protected void bindContent() {
        // The animation style is set in bindContent so that it is ready before the dialog appears.
        windowAnimation = R.style.BottomDialogStyle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gender_pick;
    }

    @OnClick({R.id.tv_male, R.id.tv_female, R.id.iv_dismiss, R.id.view_dismiss})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_male:
                // A missing listener does not block closing; the pick is then simply dropped.
                if (listener != null) {
                    listener.onGenderSelected("M");
                }
                dismiss();
                break;
            case R.id.tv_female:
                if (listener != null) {
                    listener.onGenderSelected("F");
                }
                dismiss();
                break;
            // The icon and the dismiss area fall through to the same branch, so both close the
            // dialog without reporting a choice.
            case R.id.iv_dismiss:
            case R.id.view_dismiss:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public interface GenderSelectListener {
        void onGenderSelected(String gender);
    }

    /**
     * The listener is private and has no setter here, so it stays null unless set inside this
     * class.
     */
    private GenderSelectListener listener;
}
