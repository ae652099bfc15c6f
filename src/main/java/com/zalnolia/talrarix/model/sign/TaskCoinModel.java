/*
 * Serializable floating coin that holds a position, alpha, motion range and speed. isClick accepts
 * only a point strictly inside the 120-by-120 square centred on startX and startY, and rejects
 * every point while clickable is false.
 */
package com.zalnolia.talrarix.model.sign;

import java.io.Serializable;

public class TaskCoinModel implements Serializable {
    public int startX;
    public int startY;
    public int alpha;
    public String desc;
    public String id;
    public String coin_count;
    public int min;
    public int max;
    public int speed;
    public boolean clickable = true;

    public boolean isClick(final float x, final float y) {
        if (!clickable) {
            return false;
        }
        //点击点须落在起始坐标上下左右60以内
        return (startY - 60 < y && y < startY + 60 && startX - 60 < x && x < startX + 60);
    }
}
