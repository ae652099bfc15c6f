/*
 * Lets the user pick a quantity of an exchange product described by a TaskExchangeModel and
 * confirm it. bindContent fills the description, price, remaining count, name and image from the
 * model. The plus and minus buttons keep the quantity shown in tv_exchange_count_num between 1 and
 * the smaller of 9 and the remaining count. Each change rewrites the price as unit price times
 * quantity. Confirm reads the quantity back from that view and passes it, with the model, to the
 * listener before dismissing.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.AgreementUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.common.widget.textview.DialogTextView;
import com.zalnolia.talrarix.model.sign.TaskExchangeModel;
import app.imageload.ImageLoader;

@NBSInstrumented
public class DialogExchangeConfirmFragment extends BaseDialogFragment implements AgreementUtils.OnLinkClickListener {
    @BindView(R.id.iv_exchange_icon)
    ImageView iv_exchange_icon;
    @BindView(R.id.iv_exchange_price)
    TextView iv_exchange_price;
    @BindView(R.id.iv_exchange_discount)
    TextView iv_exchange_discount;
    @BindView(R.id.tv_exchange_count_num)
    TextView tv_exchange_count_num;
    @BindView(R.id.tv_exchange_face_price)
    AirTextView tv_exchange_face_price;

    @BindView(R.id.tv_msginfo)
    DialogTextView tv_msginfo;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;

    /**
     * Set in bindContent and reused by every quantity change and by confirm.
     */
    private TaskExchangeModel taskModel;
    private ExchangeConfirmListener callback;
    private AgreementUtils.OnLinkClickListener htmlClickListener;

    @Override
    protected int getLayoutId() {
        return 2131559132;
    }

    @Override
    protected void bindContent() {
        widthRatio = 0.75;
        // Requires a TaskExchangeModel stored under "dialogInfoModel"; a missing argument fails on
        // the next line.
        taskModel = (TaskExchangeModel) getArguments().getSerializable("dialogInfoModel");
        tv_msginfo.setText(taskModel.getProductDesc());
        // The formatted price string is parsed as HTML so markup in the resource is rendered.
        iv_exchange_price.setText(Html.fromHtml(getString(2131821102, taskModel.getProductPrice())));
        // A label, two spaces, then the remaining count as the model holds it.
        iv_exchange_discount.setText(getString(2131825607) + "  " + taskModel.getLeftNum());
        tv_exchange_face_price.setText(taskModel.getProductName());
        // The image address is a fixed base joined to the model's image path, loaded with this
        // fragment's lifecycle.
        ImageLoader.getInstance().loadFragment(this, "https://m.carrier.example:9062" + taskModel.getImageUrl(), iv_exchange_icon);
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancle, 2131363502, 2131363503})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case 2131363502:
                // The current quantity is parsed from the displayed text with
                // StringUtils2.parseIntOrZero.
                int num = StringUtils2.parseIntOrZero(tv_exchange_count_num.getText().toString());
                // The cap is the smaller of 9 and the remaining count, e.g. remaining "20" with 3
                // shown gives 4 and, for unit price "150", a price of 600. With remaining "5" and
                // 5 shown, nothing changes.
                int limit = Math.min(9, StringUtils2.parseIntOrZero(taskModel.getLeftNum()));
                if (num < limit) {
                    num += 1;
                    iv_exchange_price.setText(Html.fromHtml(getString(2131821102,
                            String.valueOf(StringUtils2.parseIntOrZero(taskModel.getProductPrice()) * num))));
                    tv_exchange_count_num.setText(String.valueOf(num));
                }
                break;
            case 2131363503:
                // Decrement stops at 1, so the quantity never drops to zero through this button.
                num = StringUtils2.parseIntOrZero(tv_exchange_count_num.getText().toString());
                if (num > 1) {
                    num -= 1;
                    iv_exchange_price.setText(Html.fromHtml(getString(2131821102,
                            String.valueOf(StringUtils2.parseIntOrZero(taskModel.getProductPrice()) * num))));
                    tv_exchange_count_num.setText(String.valueOf(num));
                }
                break;
            case R.id.tv_confirm:
                // The quantity is taken from the view's text, so its starting value is whatever
                // the layout shows until plus or minus is pressed.
                int productNum = StringUtils2.parseIntOrZero(tv_exchange_count_num.getText().toString());
                if (callback != null) {
                    callback.onConfirm(taskModel, productNum);
                }
                DialogExchangeConfirmFragment.this.dismiss();
                break;
            case R.id.tv_cancle:
                if (callback != null) {
                    callback.cancel();
                }
                DialogExchangeConfirmFragment.this.dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onLinkClick(String url) {
        if (htmlClickListener != null) {
            htmlClickListener.onLinkClick(url);
        }
    }

    /**
     * Confirm receives the model and chosen quantity, cancel receives nothing, and the dialog
     * dismisses after either call.
     */
    public interface ExchangeConfirmListener {
        void onConfirm(TaskExchangeModel model, int num);

        void cancel();
    }
}
