/*
 * Shows any layout as a dialog: show() stores the layout id in the arguments, getLayoutId() reads
 * it back, and a confirm view dismisses the dialog. The layout passed in must contain a view with
 * id tv_confirm, because the binding looks it up as a required view.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;

@NBSInstrumented
public class DialogLayoutFragment extends BaseDialogFragment {
    /**
     * putSerializable boxes the int as an Integer, which getInt in getLayoutId() reads back
     * unchanged; the style string is stored alongside it.
     */
    private Bundle createArguments(int layoutId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("layoutId", layoutId);
        bundle.putString("style", "alertDialog");
        return bundle;
    }

    public static void show(AppCompatActivity appCompatActivity, int layoutId) {
        DialogLayoutFragment dialogMsgInfoFragment = new DialogLayoutFragment();
        // createArguments is an instance method, so show() creates the fragment first and calls it
        // on that fragment.
        dialogMsgInfoFragment.setArguments(dialogMsgInfoFragment.createArguments(layoutId));
        dialogMsgInfoFragment.showDialog(appCompatActivity, DialogLayoutFragment.class.getSimpleName());
    }


    @Override
    protected int getLayoutId() {
        // Relies on show() having set the arguments; the id is 0 if the key is absent.
        return getArguments().getInt("layoutId");
    }

    @Override
    protected void bindContent() {
        widthRatio = 0.75;
    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_confirm:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
