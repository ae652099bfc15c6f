/*
 * Serializable name and code pair with a selected position. The constructors take name before
 * code, the reverse of the field order, and only the three-argument one replaces the initial
 * selectPosition.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;

public class CommonSelectModel implements Serializable{
    public String code;

    public String name;
    public int selectPosition = -1; //默认选择位置为-1

    public CommonSelectModel(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public CommonSelectModel(String name, String code, int selectPosition) {
        this.name = name;
        this.code = code;
        this.selectPosition = selectPosition;
    }
}
