/*
 * Lists the activity tags of a flight segment as small cells with a 2dp margin on one side and at
 * the bottom. Tapping a tag opens an alert dialog with the tag's name as title and its description
 * as content. The margin side is fixed per adapter instance at construction.
 */
package com.zalnolia.talrarix.changedate.normal.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.ui.dialog.DialogAlert;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.changedate.FlightInfomationListBean;

public class ChangeDateSelectFlightTagAdapter extends CommonAdapter<FlightInfomationListBean.TableInfo> {

    /**
     * Puts the item margin on the right when true, on the left otherwise.
     */
    private boolean rightAligned;

    public ChangeDateSelectFlightTagAdapter(boolean rightAligned) {
        this.rightAligned = rightAligned;
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.cell_flight_tags_small;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, FlightInfomationListBean.TableInfo item, int position) {
        holder.setText(R.id.tv_des, item.getAcivity_Name());
        holder.setItemOnClickListener(view -> showDetailDialog(item,holder,view));

        // The layout params are cast to RecyclerView's type, so the cell must be laid out inside a
        // RecyclerView. Both branches write all four margins, so a recycled cell never keeps the
        // other mode's margin. The params are set back on the view so the changed margins take
        // effect.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (rightAligned) {
            params.setMargins(0, 0, DensityUtils.dpToPx(2.0F), DensityUtils.dpToPx(2.0F));
        } else {
            params.setMargins(DensityUtils.dpToPx(2.0F), 0, 0, DensityUtils.dpToPx(2.0F));
        }
        holder.itemView.setLayoutParams(params);
    }

    /**
     * The dialog is shown on the activity taken from the bound holder.
     */
    private static void showDetailDialog(FlightInfomationListBean.TableInfo item,RecyclerHolder holder, View v) {
        DialogModel dialogModel = new DialogModel();
        dialogModel.setTitle(item.getAcivity_Name());
        dialogModel.setContent(item.getAcivityDesc());
        DialogAlert.showDialog(holder.getActivity(), dialogModel);
    }
}
