/*
 * Airport name, code and sort strings, plus selectPosition, which starts at -1.
 */
package com.zalnolia.talrarix.model.ticket_group;

public class GroupAirportModel {

    public String airport_name;
    public String airport_code;
    public String sort;
    public int selectPosition = -1;
}
