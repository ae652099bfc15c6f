/*
 * Shows the outcome of a date change for each passenger, with the passenger name as title. Below
 * it is either a success message in one color or a failure icon and message in another. On
 * failure, the icon, the spacing and the message each get a clickable span that opens a simple
 * dialog with the passenger's change message. Link movement is set on the text so those spans
 * receive taps.
 */
package com.zalnolia.talrarix.changedate.normal.adapter;

import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.util.SpannedTextFactory;

import com.talrarix.base.common.layout.TextLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.changedate.ChangeDateSuccessPassengerModel;

public class ChangeDateSuccessPassengerAdapter extends CommonAdapter<ChangeDateSuccessPassengerModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.cell_reservation_change_date_success_passenger;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, ChangeDateSuccessPassengerModel item, int position) {
        TextLayout textLayout = (TextLayout) holder.getView(R.id.tv_reservation_passenger_layout);
        textLayout.setTitleText(item.getPassengerName());
        SpannedTextFactory.SpanBuilder2 spanBuilder = SpannedTextFactory.create("");
        // Only a change code equal to "00000000" takes the success branch; every other value shows
        // the failure line.
        if(!StringUtils.contentEquals2("00000000" , item.getChangeCode())){
            // Each part gets its own ClickableSpan built from the same message, so a tap on the
            // icon, the gap or the text opens the same dialog.
            spanBuilder.setText("image").setDrawableRes(R.drawable.icon_fail, true)
                    .setClickSpan(createLinkSpan(holder.getActivity() ,item.getChangeMsg()))
                    .setText("  ")
                    .setClickSpan(createLinkSpan(holder.getActivity() ,item.getChangeMsg()))
                    .setText(holder.getString(R.string.str_change_order_aviance_failed))
                    .setClickSpan(createLinkSpan(holder.getActivity() ,item.getChangeMsg()));
            textLayout.setTextColor(ResourceUtils.getColor2(R.color.color_base));
        }else{
            spanBuilder.setText(holder.getString(R.string.str_change_order_avaiance_success));
            textLayout.setTextColor(ResourceUtils.getColor2(R.color.color_text_six));
        }
        // Without LinkMovementMethod, the TextView would not pass taps on to the clickable spans.
        textLayout.setTextTextMovementMethod(LinkMovementMethod.getInstance());
        textLayout.setTextText(spanBuilder.build());
    }

    /**
     * The returned span captures the activity and message, so each bind creates fresh spans that
     * hold the current row's values.
     */
    private ClickableSpan createLinkSpan(AppCompatActivity activity , String message) {
        return new ClickableSpan() {
            // Left empty so the span does not apply the default underline and link color, leaving
            // the text color set by the layout.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {

            }

            @Override
            public void onClick(@NonNull View view) {
                // The dialog call is wrapped by the instrumentation's enter and exit hooks for the
                // click.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                DialogUtils.showSimpleDialog(activity,message);
                NBSActionInstrumentation.onClickEventExit();
            }
        };
    }

}
