/*
 * Serializable holder of a base64 image string and an include-point flag, both given at
 * construction; the image cannot change afterwards.
 */
package com.zalnolia.talrarix.model.common;

import java.io.Serializable;

public class FaceValideModel implements Serializable {
    private final String imgBase64;
    /**
     * The constructor always overwrites this "0" default, so passing null leaves the flag null.
     */
    private String ifIncludePoint = "0";

    public FaceValideModel(String imgBase64, String ifIncludePoint) {
        this.imgBase64 = imgBase64;
        this.ifIncludePoint = ifIncludePoint;
    }

    public String getIfIncludePoint() {
        return ifIncludePoint;
    }

    public String getImgBase64() {
        return imgBase64;
    }
}
