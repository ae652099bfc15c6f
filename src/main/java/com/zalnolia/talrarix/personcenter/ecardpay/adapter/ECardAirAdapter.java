/*
 * Binds each activity model into the EcardCardView of the view_my_card_air row layout. It passes
 * the listener given at construction and a true flag to bindModel. The last row gets 40 px of
 * bottom padding and every other row gets none.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.ecard.ECardActiviteModel;
import com.zalnolia.talrarix.personcenter.ecardpay.view.EcardCardView;

import java.util.List;

public class ECardAirAdapter extends BaseQuickAdapter<ECardActiviteModel, BaseViewHolder> {
    private EcardCardView.CardActionListener listener;

    public ECardAirAdapter(@Nullable List<ECardActiviteModel> data, EcardCardView.CardActionListener listener) {
        super(R.layout.view_my_card_air, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ECardActiviteModel item) {
        EcardCardView cardView = helper.getView(R.id.ecard_air_cardview);
        cardView.bindModel(item, listener, true);
        // Padding is set in both branches because a row view can be reused at another position.
        // Without the else branch, a view once bound as the last row would keep its 40 px when
        // reused higher up the list.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            cardView.setPadding(0, 0, 0, 40);
        } else {
            cardView.setPadding(0, 0, 0, 0);
        }
    }
}
