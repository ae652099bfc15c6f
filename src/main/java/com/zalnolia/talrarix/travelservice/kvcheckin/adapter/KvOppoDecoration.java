/*
 * Groups KvSeatModel rows under headers built from each item's initial, using the base decoration
 * over the list given at construction.
 */
package com.zalnolia.talrarix.travelservice.kvcheckin.adapter;

import android.content.Context;

import com.talrarix.base.common.decoration.AirItemDecoration;
import com.zalnolia.talrarix.model.special_serivce.KvSeatModel;

import java.util.List;

public class KvOppoDecoration extends AirItemDecoration<KvSeatModel> {

    public KvOppoDecoration(Context context, List<KvSeatModel> listData) {
        super(context, listData);
    }

    @Override
    public boolean isSameGroup(KvSeatModel oldItemBean, KvSeatModel newItemBean) {
        // Gives true when the two initials differ and false when they match: "A" and "B" give
        // true. A null initial on the older item throws.
        return !oldItemBean.getENINITIAL().equals(newItemBean.getENINITIAL());
    }

    @Override
    public String getHeaderText(KvSeatModel itemBean) {
        return itemBean.getENINITIAL();
    }

}
