/*
 * Shows a value-added package dialog with a title, a description and an image. show stores the
 * three strings in the arguments. bindContent sets the title from baggageAllow and the description
 * from bagTrilateral, and it loads the packageUrl path, appended to a fixed base address, into the
 * image view. The close icon dismisses the dialog.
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

/**
 * 增值服务套餐组合弹窗
 */
@NBSInstrumented
public class ExtraPackageInfoFragment extends BaseDialogFragment {

    /**
     * Public, unlike the other bound views, which are package-private.
     */
    @BindView(R.id.tv_dialog_trips)
    public TextView tv_dialog_trips;
    @BindView(R.id.iv_image_show)
    ImageView iv_image_show;
    @BindView(R.id.tv_baggage_desc)
    TextView tv_baggage_desc;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_extra_pkg_info;
    }

    /**
     * The parameter bagtrilateral is stored under the key bagTrilateral, which is the key
     * bindContent reads.
     */
    public static void show(AppCompatActivity hostActivity, String baggageAllow, String packageUrl,String bagtrilateral) {
        ExtraPackageInfoFragment fragment = new ExtraPackageInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("baggageAllow", baggageAllow);
        bundle.putString("packageUrl", packageUrl);
        bundle.putString("bagTrilateral", bagtrilateral);
        bundle.putString("style", "alertDialog");
        fragment.setArguments(bundle);

        fragment.showIn(hostActivity, ExtraPackageInfoFragment.class.getSimpleName());
    }

    @Override
    protected void bindContent() {
        // Set on the inherited field at the start of binding, before the views are filled.
        widthRatio = 0.8;
        tv_dialog_trips.setText(getArguments().getString("baggageAllow"));
        tv_baggage_desc.setText(getArguments().getString("bagTrilateral"));
        // Uses the inherited hostActivity as the loading context; packageUrl is appended as given.
        ImageLoader.getInstance().loadSimple(hostActivity, "https://m.travel.example:9062" + getArguments().getString("packageUrl"), iv_image_show);
    }

    @OnClick(R.id.iv_dialog_close)
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.iv_dialog_close) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
