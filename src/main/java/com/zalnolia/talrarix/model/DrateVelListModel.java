/*
 * Pairs a banner image string with a list of DrateVelModel products, on top of what Result holds.
 * The getters hand back the stored references, so a null list stays null.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;
import java.util.List;

public class DrateVelListModel extends Result implements Serializable {
    private String banner_image;
    private List<DrateVelModel> productList;

    public String getBanner_image() {
        return banner_image;
    }

    public List<DrateVelModel> getProductList() {
        return productList;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public void setProductList(List<DrateVelModel> productList) {
        this.productList = productList;
    }
}
