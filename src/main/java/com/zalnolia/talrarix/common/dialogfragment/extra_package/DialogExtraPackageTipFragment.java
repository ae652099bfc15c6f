/*
 * Shows a bottom-aligned tip dialog for a baggage type and weight passed in through the arguments.
 * From these it picks the tip text, the size-limit text and an image shown below the tip. show
 * builds the arguments and shows the dialog, and bindContent reads them back. Every bound button
 * only dismisses.
 */
package com.zalnolia.talrarix.common.dialogfragment.extra_package;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;

@NBSInstrumented

public class DialogExtraPackageTipFragment extends BaseDialogFragment {

    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_limit_info)
    TextView tv_limit_info;

    /**
     * An instance method that show calls on the fragment it has just created.
     */
    private Bundle buildArguments(String baggageType, String baggageWeight) {
        Bundle arguments = new Bundle();
        arguments.putString("baggageType", baggageType);
        arguments.putString("baggageWeight", baggageWeight);
        return arguments;
    }

    public static void show(AppCompatActivity activity, String baggageType, String baggageWeight) {
        DialogExtraPackageTipFragment dialogFragment = new DialogExtraPackageTipFragment();
        dialogFragment.setArguments(dialogFragment.buildArguments(baggageType, baggageWeight));
        dialogFragment.showDialog(activity, DialogExtraPackageTipFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return 2131559137;
    }

    @Override
    protected void bindContent() {
        // window and windowAnimation are base-class fields, set here to place the dialog at the
        // bottom and to pick its animation.
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = R.style.standard_dialog;
        Bundle arguments = getArguments();
        // With no arguments, the views keep their text from the layout.
        if (arguments != null) {
            String type = arguments.getString("baggageType");
            String weight = arguments.getString("baggageWeight");
            // The KG type gets fixed per-side limits and one image. Any other type gets a
            // sum-of-sides limit and an image chosen by weight.
            if (StringUtils.contentEquals(type, GarreTraPriceModel.KG)) {
                tv_tip.setText(2131824899);
                tv_limit_info.setText("A<=100cm,B<=60cm,C<=40cm");
                tv_tip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 2131233645);
            } else {
                tv_tip.setText(2131824898);
                tv_limit_info.setText("60CM ≤ A + B + C ≤ 158CM");
                // A weight matching "32" picks one image; any other weight, such as "23", gets the
                // other.
                if (StringUtils2.contentEquals(weight, "32"))
                    tv_tip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 2131233640);
                else
                    tv_tip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 2131233639);
            }
        }
    }

    /**
     * All three ids do the same thing, so the order of the cases has no effect.
     */
    @OnClick({R.id.iv_close, 2131362163, 2131368120})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_close:
            case 2131368120:
            case 2131362163:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
