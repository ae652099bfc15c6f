/*
 * Shows one drawable in a dialog that has a single confirm view, which closes it. show() builds
 * the fragment, puts the drawable id and a style string in its arguments, and passes it to
 * showDialog with the class's simple name as tag. bindContent() later reads the id back from those
 * arguments.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;

@NBSInstrumented
public class DialogImageFragment extends BaseDialogFragment {
    @BindView(R.id.iv_image_show)
    ImageView iv_image_show;

    public static void show(AppCompatActivity appCompatActivity, int drawableId) {
        DialogImageFragment dialogMsgInfoFragment = new DialogImageFragment();
        // createArguments is public and static, so other callers can build the same Bundle for
        // their own instance.
        dialogMsgInfoFragment.setArguments(createArguments(drawableId));
        dialogMsgInfoFragment.showDialog(appCompatActivity, DialogImageFragment.class.getSimpleName());
    }

    public static Bundle createArguments(int drawableId) {
        Bundle bundle = new Bundle();
        bundle.putInt("drawableId", drawableId);
        bundle.putString("style", "alertDialog");
        return bundle;
    }


    @Override
    protected int getLayoutId() {
        return 2131559152;
    }

    @Override
    protected void bindContent() {
        widthRatio = 0.75;
        Bundle arguments = getArguments();
        int drawableId = arguments.getInt("drawableId");
        // getInt returns 0 when the key is absent, so 0 means no image and the layout's own image
        // stays.
        if (drawableId != 0) {
            iv_image_show.setImageResource(drawableId);
        }
    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only tv_confirm is bound to this handler, so the switch has one case; the
        // instrumentation exit call runs after the switch whatever the id.
        switch (view.getId()) {
            case R.id.tv_confirm:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
