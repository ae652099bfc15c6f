/*
 * A form section for choosing a wheelchair reason. Clicks on the reason row go to a listener the
 * caller sets, and the shown reason is set through setContentText, which also reveals the
 * description tip for a matching option. The constructor inflates and binds the views, renders the
 * title string as HTML, and fills reasonOptions with three string-resource choices. The
 * Validatable methods delegate to the reason row.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.Validatable;
import com.zalnolia.talrarix.model.SimpleContentModel;

import java.util.ArrayList;

public class SpecialServicePlaneWheelchairLayout extends LinearLayout implements Validatable {

    /**
     * Public and mutable. setContentText reads indexes 0 to 2, so the list needs at least three
     * entries or that method throws IndexOutOfBoundsException.
     */
    public ArrayList<SimpleContentModel> reasonOptions = new ArrayList<>();

    @BindView(R.id.slPlaneWheelchairReason)
    TitleContentLayout slPlaneWheelchairReason;
    @BindView(R.id.tvPlaneWheelchairReasonTip)
    TextView tvPlaneWheelchairReasonTip;
    @BindView(R.id.tvPlaneWheelchairReasonTitle)
    TextView tvPlaneWheelchairReasonTitle;

    public SpecialServicePlaneWheelchairLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialServicePlaneWheelchairLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(2131560476, this, true);
        ButterKnife.bind(this);

        tvPlaneWheelchairReasonTitle.setText(Html.fromHtml(getContext().getString(R.string.special_service_wheelchairAssistReason)));

        reasonOptions.add(new SimpleContentModel(getContext().getString(R.string.special_service_wheelchair1)));
        reasonOptions.add(new SimpleContentModel(getContext().getString(R.string.special_service_wheelchair2)));
        reasonOptions.add(new SimpleContentModel(getContext().getString(R.string.special_service_wheelchair3)));
    }

    @Override
    public boolean isValid() {
        // Validity comes only from the reason row; the tip and title views do not affect it.
        return slPlaneWheelchairReason.isValid();
    }

    @Override
    public void showError() {
        if (!slPlaneWheelchairReason.isValid()) {
            slPlaneWheelchairReason.showError();
        }
    }

    @Override
    public boolean isFilled() {
        return slPlaneWheelchairReason.isFilled();
    }

    /**
     * Compares the content with each option in order and shows the tip for the first match; any
     * other text hides the tip. For example, passing the second option's text shows the second
     * description.
     */
    public void setContentText(String content) {
        slPlaneWheelchairReason.setContentText(content);

        if (StringUtils.contentEquals2(reasonOptions.get(0).getContent(), content)) {
            tvPlaneWheelchairReasonTip.setVisibility(VISIBLE);
            tvPlaneWheelchairReasonTip.setText(R.string.special_service_wheelchair1_des);
        } else if (StringUtils.contentEquals2(reasonOptions.get(1).getContent(), content)) {
            tvPlaneWheelchairReasonTip.setVisibility(VISIBLE);
            tvPlaneWheelchairReasonTip.setText(R.string.special_service_wheelchair2_des);
        } else if (StringUtils.contentEquals2(reasonOptions.get(2).getContent(), content)) {
            tvPlaneWheelchairReasonTip.setVisibility(VISIBLE);
            tvPlaneWheelchairReasonTip.setText(R.string.special_service_wheelchair3_des);
        } else {
            tvPlaneWheelchairReasonTip.setVisibility(GONE);
        }
    }

    /**
     * Passing null clears the row's listener, as setOnClickListener allows.
     */
    public void setOnReasonClickListener(@Nullable View.OnClickListener listener) {
        slPlaneWheelchairReason.setOnClickListener(listener);
    }
}
