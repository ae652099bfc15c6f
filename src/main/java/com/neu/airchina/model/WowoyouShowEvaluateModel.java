/*
 * Carries one review as serializable data. When no image list was set, getImages_url returns an
 * empty list instead of null, so callers can iterate without a check.
 */
package com.neu.airchina.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 窝窝游订单的评价: score 为评分(星数), content 为评价内容, images_url 为评价图片的地址
 */
public class WowoyouShowEvaluateModel implements Serializable {

    private String score;
    private String content;
    private List<String> images_url;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages_url() {
        // The empty fallback is a new list on each call and is never stored, so adding to it does
        // not change the model.
        return images_url == null ? new ArrayList<String>() : images_url;
    }

    public void setImages_url(List<String> images_url) {
        this.images_url = images_url;
    }
}
