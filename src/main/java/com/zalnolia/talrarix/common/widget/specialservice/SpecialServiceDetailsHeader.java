/*
 * Header view for a special-service detail screen. updateStatus picks a title, an icon and a hint
 * line from a type code and a status code, while setPriceTitleInfo fills the price text on its
 * own. SpecialServiceDetailsHeader_ViewBinding injects the four widgets, so binding must run
 * before either method is called.
 */
package com.zalnolia.talrarix.common.widget.specialservice;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;

import app.imageload.ImageLoader;

import order.status.OrderStatusHelper;

public class SpecialServiceDetailsHeader extends BaseConstraintLayout {

    @BindView(R.id.tv_handle_type)
    public TextView tv_handle_type;
    @BindView(R.id.tv_service_title)
    public TextView tv_service_title;
    /**
     * This field is package-private rather than public, but the binding class in the same package
     * can still reach it. Code outside the package changes it through setPriceTitleInfo.
     */
    @BindView(R.id.tv_price_total)
    TextView tv_price_total;
    @BindView(R.id.iv_handel_success)
    public ImageView iv_handel_success;

    public SpecialServiceDetailsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialServiceDetailsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.view_special_service_details_header;
    }

    public void setPriceTitleInfo(String price_title_info) {
        tv_price_total.setText(price_title_info);
    }

    /**
     * type chooses the branch and must not be null, because a switch on a null String throws.
     * status is compared as the int from TextHelper.parseInt, and in one branch also as the raw
     * string. Unknown types fall through to default and leave all four views untouched.
     */
    public void updateStatus(String status, String type, String updateTime) {
        int i = TextHelper.parseInt(status);
        switch (type) {

            case "1":
                tv_service_title.setText(getContext().getString(R.string.string_chose_seat));
                ImageLoader.getInstance().loadResId(getContext(), R.drawable.ic_special_seat_success, iv_handel_success);
                // A value longer than 16 characters is cut to the five characters at indices 11 to
                // 15. A shorter or empty value is passed to the format string whole.
                if (!TextHelper.isEmpty(updateTime) && updateTime.length() > 16) {
                    tv_handle_type.setText(Html.fromHtml(getContext()
                            .getString(R.string.string_selected_already, updateTime.substring(11, 16))));
                } else {
                    tv_handle_type.setText(Html.fromHtml(getContext()
                            .getString(R.string.string_selected_already, updateTime)));
                }
                break;
            case "2":
                tv_service_title.setText(getContext().getString(R.string.string_speical_action));
                ImageLoader.getInstance().loadResId(getContext(), R.drawable.ic_special_service_underaction, iv_handel_success);
                // For these status codes the hint line is cleared; any other status shows the
                // waiting text.
                if (i == 47 || i == 29 || i == 4 || i == 18) {
                    tv_handle_type.setText("");
                } else {
                    tv_handle_type.setText(getContext().getString(R.string.string_seat_wait));
                }
                break;
            case "3":
                tv_service_title.setText(getContext().getString(R.string.string_cancel_action));
                ImageLoader.getInstance().loadResId(getContext(), R.drawable.ic_special_service_wrong, iv_handel_success);
                // The failure reason is the text that OrderStatusHelper maps from the raw status
                // string.
                tv_handle_type.setText(getContext()
                        .getString(R.string.special_service_reason_for_failure, OrderStatusHelper.getServiceTextFromString(getContext(), status)));
                break;
            case "4":
                // These status codes pick the selected_no_free title instead of the refund title.
                // The hint line is cleared either way.
                if (i == 14 || i == 4 || i == 18 || i == 29 || i == 47 || i == 23 || i == 3) {
                    tv_service_title.setText(getContext().getString(R.string.selected_no_free));
                } else {
                    tv_service_title.setText(getContext().getString(R.string.string_seat_refund));
                }

                ImageLoader.getInstance().loadResId(getContext(), R.drawable.ic_special_service_refund, iv_handel_success);
                tv_handle_type.setText("");
                break;
            case "5":
                tv_service_title.setText(getContext().getString(R.string.string_line_confirm));
                ImageLoader.getInstance().loadResId(getContext(), R.drawable.ic_special_service_confirm, iv_handel_success);
                tv_handle_type.setText(getContext().getString(R.string.string_checkin_online));
                break;
            case "6":
                tv_service_title.setText(getContext().getString(R.string.string_seat_line_out));
                ImageLoader.getInstance().loadResId(getContext(), R.drawable.ic_special_service_wrong, iv_handel_success);
                // In this branch updateTime is tested against the literal "P", next to a status of
                // "14", to choose the no-success text.
                if ("P".equals(updateTime) || TextHelper.isEqual(status, "14")) {
                    tv_handle_type.setText(getContext().getString(R.string.string_choise_no_success));
                } else {
                    tv_handle_type.setText(getContext().getString(R.string.string_seat_not_factory));

                }
                break;
            default:
                break;
        }
    }
}
