package com.zalnolia.talrarix.model;

import java.io.Serializable;
import java.util.List;

/**
 * desc：酒店预订----评价详情
 */
public class HotelReservationEvaluationDetailsModel implements Serializable {

    //评价内容
    private String content;
    //评分，满分 5
    private float score;
    //评价图片的相对路径
    private List<String> images_url;

    public String getContent() {
        return content;
    }

    public float getScore() {
        return score;
    }

    public List<String> getImages_url() {
        return images_url;
    }
}
