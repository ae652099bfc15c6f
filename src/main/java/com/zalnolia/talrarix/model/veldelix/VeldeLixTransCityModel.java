/*
 * Serializable transfer-city entry that gives its station name as ContentModel content and has no
 * title.
 */
package com.zalnolia.talrarix.model.veldelix;

import androidx.annotation.Nullable;

import com.talrarix.base.model.common.ContentModel;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;

public class VeldeLixTransCityModel implements Serializable, ContentModel {
    public String stationName;
    public String transCityCode;
    public String transSort;
    public String transState;

    @Nullable
    @Override
    public String getContent() {
        return stationName;
    }

    /**
     * True when transState matches "1" under contentEquals3; every other value counts as not
     * selected.
     */
    public boolean isSelectCity() {
        return TextHelper.contentEquals3(transState, "1");
    }

    @Nullable
    @Override
    public String getTitle() {
        return null;
    }
}
