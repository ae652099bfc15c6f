/*
 * Shows up to two train cabins side by side in one page view and reports a click on either slot as
 * an absolute cabin index through IntResultListener. The constructor fills slot one from
 * models[position] and slot two from models[position + 1] when that entry exists; otherwise it
 * hides slot two. CabinInfoHolder then calls setSelectedState to move the selection markers. The
 * instruction link in either slot opens the same web page through openInstructionPage.
 */
package com.zalnolia.talrarix.travelservice.air_train.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.List;

import app.callback7.IntResultListener;

public class CabinTrainHolder {
    @BindView(R.id.tv_cabin_price)
    TextView tv_cabin_price;            // 价格
    @BindView(R.id.tv_cabin_type)
    TextView tv_cabin_type;             // 商务座/一等座...
    @BindView(R.id.tv_use_instruction)
    TextView tv_use_instruction;        // 仓位说明
    @BindView(R.id.tv_cabin_number)
    TextView tv_cabin_number;           // 仓位张数
    @BindView(R.id.iv_selected)
    ImageView iv_selected;              // 第一个已选标记
    @BindView(R.id.tv_cabin_price_two)
    TextView tv_cabin_price_two;        // 价格
    @BindView(R.id.tv_cabin_type_two)
    TextView tv_cabin_type_two;         // 商务座/一等座...
    @BindView(R.id.tv_use_instruction_two)
    TextView tv_use_instruction_two;    // 仓位说明
    @BindView(R.id.tv_cabin_number_two)
    TextView tv_cabin_number_two;       // 仓位张数
    @BindView(R.id.iv_selected_two)
    ImageView iv_selected_two;          // 第二个已选标记
    @BindView(R.id.rl_cabin)
    RelativeLayout rl_cabin;            // 布局一
    @BindView(R.id.rl_cabin_two)
    RelativeLayout rl_cabin_two;        // 布局二

    /**
     * Kept so that setSelectedState can look up the two markers by id.
     */
    private View itemView;

    public CabinTrainHolder(View view, List<PelraVelModel> models, int position, IntResultListener listener) {
        ButterKnife.bind(this, view);
        itemView = view;
        Context context = itemView.getContext();

        PelraVelModel modelOne = models.get(position);
        // Slot two exists only when the list reaches index position + 1. With three models and
        // position 2, the test 3 >= 4 is false, so modelTwo is null.
        PelraVelModel modelTwo = models.size() >= (position + 2) ? models.get(position + 1) : null;

        // format_two is filled with the currency symbol, the price with trailing zeros trimmed and
        // an empty third part, then rendered as HTML.
        String html = String.format(context.getString(R.string.format_two),
                context.getString(R.string.rm_symbol), TextHelper.trimTrailingZeros(modelOne.price), "");
        tv_cabin_price.setText(Html.fromHtml(html));
        tv_cabin_type.setText(modelOne.cabinName);
        tv_use_instruction.setOnClickListener(v -> onInstructionClicked(context, v));

        // A null or blank remaining count leaves the field empty instead of filling the remain
        // template.
        String surplusTicket = StringUtils2.toSafeString(modelOne.surplusTicket);
        if (TextHelper.isBlankOrNull(surplusTicket)) {
            tv_cabin_number.setText("");
        } else {
            tv_cabin_number.setText(String.format(context.getString(R.string.train_page_cabin_remain), surplusTicket));
        }

        if (modelTwo != null) {
            html = String.format(context.getString(R.string.format_two)
                    , context.getString(R.string.rm_symbol), TextHelper.trimTrailingZeros(modelTwo.price), "");
            tv_cabin_price_two.setText(Html.fromHtml(html));
            tv_cabin_type_two.setText(modelTwo.cabinName);
            rl_cabin_two.setVisibility(View.VISIBLE);
            tv_use_instruction_two.setOnClickListener(v -> onInstructionTwoClicked(context, v));

            String surplusTicketTwo = StringUtils2.toSafeString(modelTwo.surplusTicket);
            if (TextHelper.isBlankOrNull(surplusTicketTwo)) {
                tv_cabin_number_two.setText("");
            } else {
                tv_cabin_number_two.setText(String.format(context.getString(R.string.train_page_cabin_remain), surplusTicketTwo));
            }
        } else {
            // INVISIBLE rather than GONE keeps the slot's layout space when this page holds a
            // single cabin.
            rl_cabin_two.setVisibility(View.INVISIBLE);
        }

        // Both slots report absolute indices, position for slot one and position + 1 for slot two.
        // These match the indices CabinInfoHolder uses in trainFFCabins.
        rl_cabin.setOnClickListener(v -> onCabinClicked(listener, position, v));
        rl_cabin_two.setOnClickListener(v -> onCabinTwoClicked(listener, position, v));
    }

    /**
     * 仓位说明
     *
     * @param context context
     */
    public static void openInstructionPage(Context context) {
        // The web page is fixed here, so both slots' instruction links lead to the same page.
        WebViewModel model = new WebViewModel("https://m.carrier.example/c/18"
                , true);
        WebViewActivity.start(context, model);
    }

    private static void onInstructionClicked(Context context, View v) {
        openInstructionPage(context);
    }

    private static void onInstructionTwoClicked(Context context, View v) {
        openInstructionPage(context);
    }

    private static void onCabinClicked(IntResultListener listener, int position, View view) {
        listener.onResult(position);
    }

    private static void onCabinTwoClicked(IntResultListener listener, int position, View view) {
        listener.onResult(position + 1);
    }

    /**
     * Markers switch between VISIBLE and INVISIBLE, so toggling a selection never shifts the
     * layout. Across all holders, CabinInfoHolder passes true for at most one slot.
     */
    public void setSelectedState(boolean firstSelected, boolean secondSelected) {
        // Looked up from itemView by the same ids as the bound iv_selected fields, so this still
        // works after the binding's fields have been cleared.
        ImageView iv_selected = itemView.findViewById(R.id.iv_selected);
        ImageView iv_selected_two = itemView.findViewById(R.id.iv_selected_two);

        iv_selected.setVisibility(firstSelected ? View.VISIBLE : View.INVISIBLE);
        iv_selected_two.setVisibility(secondSelected ? View.VISIBLE : View.INVISIBLE);
    }
}
