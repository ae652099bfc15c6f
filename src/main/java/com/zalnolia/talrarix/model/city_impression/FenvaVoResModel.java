/*
 * Plain response holder of public fields: a list of scenic spots, each with its own coordinates,
 * comment figures, distance and score as text, plus lowest-price fields, a title image URL and a
 * list of activity entries.
 */
package com.zalnolia.talrarix.model.city_impression;

import com.zalnolia.talrarix.model.find.BoardingCourtresyModel;

import java.util.List;

public class FenvaVoResModel {

    public List<ScenicListDTO> scenicList;

    /**
     * Prices and dates are kept as strings, so no parsing or range check happens in this class.
     */
    public String lowPrice;
    public String lowPriceDate;
    public String lowPriceDst;
    public String lowPriceOrg;
    public String titleImageUrl;
    public List<BoardingCourtresyModel> activityList;

    public static class ScenicListDTO {
        public String COMMENT_NUM;
        public String COMMENT_SCORE;
        public String IMG_LIST;
        public String LATITUDE;
        public String LONGITUDE;
        public String POI_NAME;
        public String POI_URL;
        public String distance;
        public String score;
    }
}
