/*
 * Gives each item in the type grid a bottom gap of the configured spacing. Items whose model asks
 * for left padding also get a left gap of the same size. It indexes the list object it was given
 * at construction, so that list must follow the adapter's item order.
 */
package com.zalnolia.talrarix.fhzy.mileage_bill.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.mileage_bill.VelriMexTypeModel;

import java.util.List;

public class GridItemDecoration extends RecyclerView.ItemDecoration{

    private int spacing;
    private List<VelriMexTypeModel> typeModels;

    public GridItemDecoration(int space, List<VelriMexTypeModel> typeModels) {
        this.spacing = space;
        this.typeModels = typeModels;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.bottom = spacing;

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        // For example, with spacing 12 a position whose model has left padding gets left 12 and
        // bottom 12. A position past the list's end keeps the zero left offset set by super.
        int position = lp.getViewLayoutPosition();
        if(ListUtils.isNotEmpty(typeModels)){
            if(position <= typeModels.size() - 1){
                boolean haveLeft = typeModels.get(position).isHavaLeftPadding();
                if(haveLeft){
                    outRect.left = spacing;
                }else{
                    outRect.left = 0;
                }
            }
        }
    }
}
