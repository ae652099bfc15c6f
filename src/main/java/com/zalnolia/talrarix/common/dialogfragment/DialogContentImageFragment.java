/*
 * Shows a text view with an image taken from the "drawableId" argument placed below its text, and
 * a single button that closes the dialog.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;

@NBSInstrumented
public class DialogContentImageFragment extends BaseDialogFragment {
    @BindView(R.id.tv_image_content)
    TextView tv_image_content;

    @Override
    protected int getLayoutId() {
        return 2131559083;
    }

    @Override
    protected void bindContent() {
        widthRatio = 0.75;
        // Arguments must be non-null; a missing key reads as 0, which means no image is set.
        int drawableId = getArguments().getInt("drawableId");
        if (drawableId != 0) {
            // The resource id goes in the bottom slot, sized to the drawable's own bounds.
            tv_image_content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, drawableId);
        }
    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_confirm:
                DialogContentImageFragment.this.dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
