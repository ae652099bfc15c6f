/*
 * Plain holder for goBegin/goEnd and backBegin/backEnd date strings with a list of
 * TicketLowerCalendarModel entries; nothing is checked.
 */
package com.zalnolia.talrarix.model.ticket_group;

import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;

import java.util.List;

public class GroupFreeCalendarModel {

  public String goBegin;//去程开始日期
  public String goEnd;//去程结束日期
  public String backBegin;//返程开始日期
  public String backEnd;//返程结束日期
  public List<TicketLowerCalendarModel> dateList;//日期列表

}
