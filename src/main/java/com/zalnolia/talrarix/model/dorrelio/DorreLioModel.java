/*
 * Holds a product listing: a list of ProductModel bundles, plus the code and the origin,
 * destination and flight-number lists that come with it. Each ProductModel keeps its data as raw
 * strings. It offers three boolean readings of two codes: isChina tests flag for "1", and isGoBack
 * and isSingle test roundTrip for "2" and "1".
 */
package com.zalnolia.talrarix.model.dorrelio;

import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;
import java.util.List;

public class DorreLioModel implements Serializable {
    public List<ProductModel> productList;
    public String code;
    public List<String> orgList;
    public List<String> dstList;
    public List<String> flightNoList;

    /**
     * DorreLioBundleModel is built around one of these when a single schedule of a bundle is
     * opened.
     */
    public static class ProductModel implements Serializable {
        public String productId;
        public String org;//出发地                  ---出发
        public String dst;//目的地                  ---到达
        public String goFlightNo;
        public String backFlightNo;
        public String price;//价格
        public String travelStarDate;//出行日期-Start  ---日期
        public String travelEndDate;//出行日期-End     ---日期
        public String productDesc;//产品描述            ---飞机图标下方文本
        public String saleNum;//已售出数量：productNum   ---提示文字
        public String titleBig;//套餐大标题             ---套餐名字（酒店+机票）
        public String titleSmall;//套餐子标题           ---（提示文字行程）
        public String goTime;
        public String backTime;
        public String priceDesc;
        public String flag;
        public String roundTrip;//往返标识:1-单程,2-往返

        /**
         * Decides from the flag field alone, not from org or dst; it is true only when flag
         * matches "1".
         */
        public boolean isChina() {
            return TextHelper.contentEquals3(flag, "1");
        }

        public boolean isGoBack() {
            return TextHelper.contentEquals3(roundTrip, "2");
        }

        public boolean isSingle() {
            return TextHelper.contentEquals3(roundTrip, "1");
        }
    }
}
