/*
 * Shows the baggage allowance described by a serialized TBaggageModel. show puts the model into
 * the arguments. bindContent reads it back, loads its image path appended to a fixed base address
 * into the image view, and shows its message and dimension text. The close icon dismisses the
 * dialog.
 */
package com.zalnolia.talrarix.common.dialogfragment.extra_package;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import app.imageload.ImageLoader;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ticket_book.TBaggageModel;

@NBSInstrumented
// 行李额显示
public class DialogPkgFragment extends BaseDialogFragment {

    @BindView(R.id.tv_dialog_trips)
    TextView tv_dialog_trips;
    @BindView(R.id.iv_image_show)
    ImageView iv_image_show;
    @BindView(R.id.tv_pkg_info)
    TextView tv_pkg_info;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pkg_info;
    }

    public static void show(AppCompatActivity hostActivity, TBaggageModel pkgModel){

        DialogPkgFragment fragment = new DialogPkgFragment();
        Bundle bundle = new Bundle();
        // putSerializable requires TBaggageModel to be Serializable; bindContent reads it back
        // under the same key.
        bundle.putSerializable("pkgModel", pkgModel);
        bundle.putString("style", "alertDialog");
        fragment.setArguments(bundle);

        fragment.showIn(hostActivity, DialogPkgFragment.class.getSimpleName());
    }

    @Override
    protected void bindContent() {
        widthRatio = 0.8;
        // Requires the pkgModel argument, as show supplies; the model is dereferenced directly.
        TBaggageModel pkgModel = (TBaggageModel) getArguments().getSerializable("pkgModel");
        // Each model field goes through toSafeString before use, both for the image path and for
        // the two texts.
        ImageLoader.getInstance().loadSimple(getContext(), "https://m.travel.example:9062" + StringUtils2.toSafeString(pkgModel.bagUrl), iv_image_show);
        tv_dialog_trips.setText(StringUtils2.toSafeString(pkgModel.bagMsg));
        tv_pkg_info.setText(StringUtils2.toSafeString(pkgModel.bagTrilateral));
    }

    @OnClick(R.id.iv_dialog_close)
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the close icon is bound to this handler, so the id check matches every bound click.
        if (v.getId() == R.id.iv_dialog_close) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
