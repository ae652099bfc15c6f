/*
 * Serializable holder for a single train price kept as a string.
 */
package com.zalnolia.talrarix.model.veldelix;

import java.io.Serializable;

public class VeldeLixDetailModel implements Serializable {
    public String trainPrice;
}
