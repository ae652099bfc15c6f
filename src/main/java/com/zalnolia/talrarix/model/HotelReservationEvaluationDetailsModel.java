/*
 * Holds a hotel review's text, score and image paths with plain getters and setters, and inherits
 * code and message from Result.
 */
package com.zalnolia.talrarix.model;

import java.util.List;

/**
 * 酒店评价详情：评价内容、评分（0-5）和评价图片的相对路径
 */
public class HotelReservationEvaluationDetailsModel extends Result {

    private String content;
    private float score;
    private List<String> images_url;

    public String getContent() {
        return content;
    }

    public float getScore() {
        return score;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<String> getImages_url() {
        return images_url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setImages_url(List<String> images_url) {
        this.images_url = images_url;
    }
}
