/*
 * List entity whose view type is always 0 and which carries no data.
 */
package com.zalnolia.talrarix.model.sign;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CoinRecordModel implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }

}
