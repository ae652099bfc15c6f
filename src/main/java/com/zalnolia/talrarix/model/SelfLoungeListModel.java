/*
 * Serializable holder for one record of fourteen independent fields: thirteen strings and one int,
 * roomNum. Each getter returns the stored value exactly as the matching setter last received it,
 * with no checks, trimming or conversion. No field is derived from another, so setters may be
 * called in any order, and a field that was never set reads back as null, or 0 for roomNum.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;

public class SelfLoungeListModel implements Serializable {

    private String officialName;
    private String portCode;        //港站
    private String portName;
    private String domain;
    private String terminal;
    private String position;
    /**
     * roomNum is the only primitive field, so it reads 0 when never set rather than null, and
     * callers cannot tell an unset value from a real zero.
     */
    private int roomNum;
    private String roomCode;
    private String roomName;
    private String gates;
    /**
     * openTime and cabinRate are raw strings; nothing here parses them or checks a range, so any
     * format rule belongs to whoever fills or reads them.
     */
    private String openTime;
    private String cabinRate;
    private String passType;
    private String introduce;

    /**
     * Getters hand back the stored value directly; an unset string field comes back as null, not
     * an empty string.
     */
    public String getCabinRate() {
        return cabinRate;
    }

    public String getDomain() {
        return domain;
    }

    public String getGates() {
        return gates;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getOfficialName() {
        return officialName;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getPassType() {
        return passType;
    }

    public String getPortCode() {
        return portCode;
    }

    public String getPortName() {
        return portName;
    }

    public String getPosition() {
        return position;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setCabinRate(String cabinRate) {
        this.cabinRate = cabinRate;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setGates(String gates) {
        this.gates = gates;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setOfficialName(String officialName) {
        this.officialName = officialName;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setPassType(String passType) {
        this.passType = passType;
    }

    public void setPortCode(String portCode) {
        this.portCode = portCode;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

}
