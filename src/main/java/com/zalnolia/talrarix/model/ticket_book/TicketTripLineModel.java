/*
 * Holds boolean route flags for a trip. Each flag has a chained setter that returns this, and
 * setLineContent derives some flags from the start and end strings by substring checks. The
 * derived checks only ever set a flag to true, so a flag stays set after a later call with a
 * different route until its setter clears it. isUsaLine is also taken from the constructor.
 */
package com.zalnolia.talrarix.model.ticket_book;

public class TicketTripLineModel {
  private boolean isUsaLine = false;
  private boolean isUsaLineFlag = false;
  private boolean isAustraliaLine = false;
  private boolean isEnglishLine = false;
  private boolean isMoSiKeStart = false;
  private boolean isXiZangLine = false;
  private boolean isHavLine = false;
  private boolean isBcnVieLine = false;
  private boolean isTaiWanLine = false;

  /**
   * Every flag other than isUsaLine starts false.
   */
  public TicketTripLineModel(boolean isUsaLine) {
    this.isUsaLine = isUsaLine;
  }

  private void isXiZangLine(String destination) {

  }

  /**
   * This is a substring match, so HAV anywhere in destination counts; a null destination throws
   * NullPointerException.
   */
  private void isHavLine(String destination) {
    if (destination.contains("HAV")) {
      isHavLine = true;
    }
  }

  private void isTaiWanLine(String destination) {
    // Any one of the three codes appearing anywhere in the string is enough to set the flag.
    boolean b = destination.contains("RMQ") || destination.contains("TPE") || destination.contains("TSA");
    if (b) {
      isTaiWanLine = true;
    }
  }

  private void isBcnVieLine(String start, String end) {
    // Matches both directions: start BCN with end VIE, or start VIE with end BCN; start BCN with
    // end BCN matches neither side.
    boolean b = (start.contains("BCN") && end.contains("VIE")) || (start.contains("VIE") && end.contains("BCN"));
    if (b) {
      isBcnVieLine = true;
    }
  }

  public boolean isAustraliaLine() {
    return isAustraliaLine;
  }

  public TicketTripLineModel setAustraliaLine(boolean australiaLine) {
    isAustraliaLine = australiaLine;
    return this;
  }

  public boolean isBcnVieLine() {
    return isBcnVieLine;
  }

  public TicketTripLineModel setBcnVieLine(boolean bcnVieLine) {
    isBcnVieLine = bcnVieLine;
    return this;
  }

  public boolean isEnglishLine() {
    return isEnglishLine;
  }

  public TicketTripLineModel setEnglishLine(boolean englishLine) {
    isEnglishLine = englishLine;
    return this;
  }

  public boolean isHavLine() {
    return isHavLine;
  }

  public TicketTripLineModel setHavLine(boolean havLine) {
    isHavLine = havLine;
    return this;
  }

 /**
  * Both arguments must be non-null because the checks call contains on them; start is used only by
  * the two-way pair check.
  */
 public TicketTripLineModel setLineContent(String start, String end) {
    //到西藏的线路
    isXiZangLine(end);
    //到古巴的线路
    isHavLine(end);
    isTaiWanLine(end);
    isBcnVieLine(start, end);
    return this;
 }

  public boolean isMoSiKeStart() {
    return isMoSiKeStart;
  }

  public TicketTripLineModel setMoSiKeStart(boolean moSiKeStart) {
    isMoSiKeStart = moSiKeStart;
    return this;
  }

  public boolean isTaiWanLine() {
    return isTaiWanLine;
  }

  public TicketTripLineModel setTaiWanLine(boolean taiWanLine) {
    isTaiWanLine = taiWanLine;
    return this;
  }

  public boolean isUsaLine() {
    return isUsaLine;
  }

  public boolean isUsaLineFlag() {
    return isUsaLineFlag;
  }

  public TicketTripLineModel setUsaLine(boolean usaLine) {
    isUsaLine = usaLine;
    return this;
  }

  public boolean isXiZangLine() {
    return isXiZangLine;
  }

  public TicketTripLineModel setXiZangLine(boolean xiZangLine) {
    isXiZangLine = xiZangLine;
    return this;
  }


}
