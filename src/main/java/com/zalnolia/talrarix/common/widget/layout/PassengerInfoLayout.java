/*
 * Shows one passenger: the name, the passenger type styled by ViewUtils3.setStatusStyle, and the
 * id type with its masked number in a TitleContentLayout. The children come from an inflated
 * layout and are bound by ButterKnife.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils3;

public class PassengerInfoLayout extends ConstraintLayout {
    @BindView(R.id.tv_passenger)
    TextView tvPassenger;
    @BindView(R.id.tv_passenger_type)
    TextView tvPassengerType;
    @BindView(R.id.tl_id_card)
    TitleContentLayout tlIdCard;
    @BindView(R.id.tl_mwd_id_card)
    TitleContentLayout tlMwdIdCard;

    public PassengerInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassengerInfoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflates into this view itself, so the bound ids are children of this layout.
        LayoutInflater.from(context).inflate(2131560424, this, true);
        // Must run after inflation, because binding looks up the inflated views by id and fails if
        // one is absent.
        ButterKnife.bind(this);
    }

    /**
     * The id type code is shown as its name from the app config; the number goes through
     * TextHelper.maskTail.
     */
    public void setPassengerInfo(String passenger, String passengerType, String idCardType, String idCardNumber) {
        tvPassenger.setText(passenger);
        ViewUtils3.setStatusStyle(tvPassengerType, passengerType);
        tlIdCard.setTitleAndContent(AppConfigHolder.getAppConfig().getIdTypeName(idCardType), TextHelper.maskTail(idCardNumber));
    }
}
