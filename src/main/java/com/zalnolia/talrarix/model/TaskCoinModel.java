/*
 * Stores a coin's screen position and motion values along with record fields, and tests whether a
 * tap lands on that position.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;

public class TaskCoinModel implements Serializable {

    public float startY, startX;
    public int alpha;
    public float speed;
    public float max, min;
    public boolean clickable = true;

    public String OPER_DATE;
    public String COMM_NUM;
    public String RULE_NAME;
    public String ID;

    public boolean isClick(float x, float y) {
        if (!clickable) {
            return false;
        }
        // Half the width of a square hit box. With startX 100 and startY 200, a tap hits only when
        // x is between 40 and 160 and y is between 140 and 260, with the edges excluded.
        int R = 60;
        return startY - R < y && y < startY + R && startX - R < x && x < startX + R;
    }
}
