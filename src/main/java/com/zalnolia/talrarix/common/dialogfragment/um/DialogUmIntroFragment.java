/*
 * Shows an introduction dialog whose mark button opens a follow-up tip and whose quit and close
 * buttons just dismiss it. The tip type given to showIntroDialog is stored in the arguments. It is
 * read again only when the mark button is tapped, to choose which strings the tip shows.
 * bindContent pushes the content down by the status bar height plus two thirds of the screen
 * width.
 */
package com.zalnolia.talrarix.common.dialogfragment.um;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogTipFragment;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

@NBSInstrumented
public class DialogUmIntroFragment extends BaseDialogFragment {

    public static void showIntroDialog(AppCompatActivity activity, String tipType) {
        DialogUmIntroFragment dialog = new DialogUmIntroFragment();
        dialog.setArguments(dialog.buildArguments(tipType));
        dialog.showIn(activity, DialogUmIntroFragment.class.getSimpleName());
    }


    @BindView(R.id.ll_view) LinearLayout ll_view;

    private void showTipDialog() {
        DialogInfoModel model;
        // Only the exact value "UM" selects the first set of strings; any other value, including a
        // missing one, falls to the second. The third string and the final flag are the same in
        // both cases.
        if ("UM".equals(getArguments().getString("tipType"))) {
            model = new DialogInfoModel(getString(2131825970), getString(2131825494), getString(2131824990), true);
        } else {
            model = new DialogInfoModel(getString(2131820702), getString(2131823233), getString(2131824990), true);
        }
        DialogTipFragment.showTip((AppCompatActivity) getActivity(), model);
    }

    @Override
    protected int getLayoutId() {
        return 2131559232;
    }

    private Bundle buildArguments(String tipType) {
        Bundle bundle = new Bundle();
        bundle.putString("tipType", tipType);
        return bundle;
    }

    @Override
    protected void bindContent() {
        // Multiplying before dividing keeps the fraction from truncating to zero. With a 1080 px
        // wide screen and a 60 px status bar, the top padding is 60 + 2160 / 3 = 780.
        int height = DeviceUtils.getStatusBarHeightOrDefault() + DeviceUtils.getScreenWidth() * 2 / 3;
        ViewUtils2.setPadding(ll_view, 0, height, 0, 0);
    }

    @OnClick({R.id.tv_btn_mark, R.id.tv_btn_quit, R.id.iv_cancel})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            // The tip is handed to this dialog's activity before the dialog dismisses itself.
            case R.id.tv_btn_mark:
                showTipDialog();
                dismiss();
                break;
            // Close and quit share one path that only dismisses; any other id falls through the
            // switch with no action.
            case R.id.iv_cancel:
            case R.id.tv_btn_quit:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
