/*
 * Holds one flight segment of a passenger's boarding-pass special-service reply as strings, and is
 * Serializable so whole instances can be passed around. Two static factories build instances from
 * JSON through the key names in Attr. newInstance reads every field from a single object.
 * newInstanceList pairs one passenger object with each element of a segment array, giving one
 * instance per segment. is_inter lies outside this path: no factory, constructor argument or
 * toString touches it, so it changes only through its setter.
 */
package com.neu.talrarix.model;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电子登机牌（登机牌--特殊服务查询返回报文）
 */
@NBSInstrumented
public class SpecialServiceList implements Serializable{

    /**
     * A fixed value stops the JVM from computing one from the class shape, so adding a field does
     * not by itself cause a UID mismatch for data written earlier.
     */
    private static final long serialVersionUID = 1L;
    // 姓
    private String surname;
    // 名
    private String givenname;
    // 证件号码
    private String certid;
    // 证件类型
    private String certtype;
    // 出发机场三字
    private String departureairportname;
    // 出发日期
    private String departuredate;
    // 出发时间
    private String departuretime;
    // 出发航站楼
    private String departureterminal;
    // 到达机场三字
    private String arrivalairportname;
    // 到达日期
    private String arrivaldate;
    // 到达时间
    private String arrivaltime;
    // 到达航站楼
    private String arrivalterminal;
    // 承运航空公司
    private String airlinecode;
    // 航班号
    private String flightnumber;
    // ssr会员卡号
    private String couponnumber;
    // 舱等代码
    private String cabin;
    // 舱等名称
    private String cabinname;
    // 值机状态(ticketed:已值机，uncheck:未值机)
    private String couponstatus;
    //星期
    private String weekday;
    //票号
    private String ticketNumber;
    //值机航班标识
    private String fromFlag;

    /**
     * is_inter stays null unless setIs_inter is called, because neither factory nor the full
     * constructor sets it.
     */
    public String getIs_inter() {
        return is_inter;
    }

    public void setIs_inter(String is_inter) {
        this.is_inter = is_inter;
    }

    /**
     * Declared after its accessors; Java allows fields in any order, so this has no effect on
     * behaviour.
     */
    private String is_inter;

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getFromFlag() {
        return fromFlag;
    }

    public void setFromFlag(String fromFlag) {
        this.fromFlag = fromFlag;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getGivenname() {
        return givenname;
    }

    public void setGivenname(String givenname) {
        this.givenname = givenname;
    }

    public String getCertid() {
        return certid;
    }

    public void setCertid(String certid) {
        this.certid = certid;
    }

    public String getCerttype() {
        return certtype;
    }

    public void setCerttype(String certtype) {
        this.certtype = certtype;
    }

    public String getDepartureairportname() {
        return departureairportname;
    }

    public void setDepartureairportname(String departureairportname) {
        this.departureairportname = departureairportname;
    }

    public String getDeparturedate() {
        return departuredate;
    }

    public void setDeparturedate(String departuredate) {
        this.departuredate = departuredate;
    }

    public String getDeparturetime() {
        return departuretime;
    }

    public void setDeparturetime(String departuretime) {
        this.departuretime = departuretime;
    }

    public String getDepartureterminal() {
        return departureterminal;
    }

    public void setDepartureterminal(String departureterminal) {
        this.departureterminal = departureterminal;
    }

    public String getArrivalairportname() {
        return arrivalairportname;
    }

    public void setArrivalairportname(String arrivalairportname) {
        this.arrivalairportname = arrivalairportname;
    }

    public String getArrivaldate() {
        return arrivaldate;
    }

    public void setArrivaldate(String arrivaldate) {
        this.arrivaldate = arrivaldate;
    }

    public String getArrivaltime() {
        return arrivaltime;
    }

    public void setArrivaltime(String arrivaltime) {
        this.arrivaltime = arrivaltime;
    }

    public String getArrivalterminal() {
        return arrivalterminal;
    }

    public void setArrivalterminal(String arrivalterminal) {
        this.arrivalterminal = arrivalterminal;
    }

    public String getAirlinecode() {
        return airlinecode;
    }

    public void setAirlinecode(String airlinecode) {
        this.airlinecode = airlinecode;
    }

    public String getFlightnumber() {
        return flightnumber;
    }

    public void setFlightnumber(String flightnumber) {
        this.flightnumber = flightnumber;
    }

    public String getCouponnumber() {
        return couponnumber;
    }

    public void setCouponnumber(String couponnumber) {
        this.couponnumber = couponnumber;
    }

    public String getCabin() {
        return cabin;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public String getCabinname() {
        return cabinname;
    }

    public void setCabinname(String cabinname) {
        this.cabinname = cabinname;
    }

    public String getCouponstatus() {
        return couponstatus;
    }

    public void setCouponstatus(String couponstatus) {
        this.couponstatus = couponstatus;
    }

    /**
     * Leaves every field null. newInstance returns this shape when parsing fails, which differs
     * from a parsed but empty object whose missing keys come back as "".
     */
    public SpecialServiceList() {
    }

    /**
     * All 21 arguments are Strings taken by position in field order, so swapping two of them still
     * compiles and fills the wrong fields silently.
     */
    public SpecialServiceList(String surname, String givenname, String certid, String certtype,
                              String departureairportname, String departuredate, String departuretime,
                              String departureterminal, String arrivalairportname, String arrivaldate,
                              String arrivaltime, String arrivalterminal, String airlinecode,
                              String flightnumber, String couponnumber, String cabin,
                              String cabinname, String couponstatus,String weekday, String ticketNumber, String fromFlag) {
        super();
        this.surname = surname;
        this.givenname = givenname;
        this.certid = certid;
        this.certtype = certtype;
        this.departureairportname = departureairportname;
        this.departuredate = departuredate;
        this.departuretime = departuretime;
        this.departureterminal = departureterminal;
        this.arrivalairportname = arrivalairportname;
        this.arrivaldate = arrivaldate;
        this.arrivaltime = arrivaltime;
        this.arrivalterminal = arrivalterminal;
        this.airlinecode = airlinecode;
        this.flightnumber = flightnumber;
        this.couponnumber = couponnumber;
        this.cabin = cabin;
        this.cabinname = cabinname;
        this.couponstatus = couponstatus;
        this.weekday = weekday;
        this.ticketNumber = ticketNumber;
        this.fromFlag = fromFlag;
    }

    /**
     * Each key equals the field name it fills. org.json keys are case-sensitive, so ticketNumber
     * and fromFlag must arrive in that camel case while the rest are all lower case. is_inter has
     * no key here.
     */
    public static class Attr {
        public static final String surname = "surname";
        public static final String givenname = "givenname";
        public static final String certid = "certid";
        public static final String certtype = "certtype";
        public static final String departureairportname = "departureairportname";
        public static final String departuredate = "departuredate";
        public static final String departuretime = "departuretime";
        public static final String departureterminal = "departureterminal";
        public static final String arrivalairportname = "arrivalairportname";
        public static final String arrivaldate = "arrivaldate";
        public static final String arrivaltime = "arrivaltime";
        public static final String arrivalterminal = "arrivalterminal";
        public static final String airlinecode = "airlinecode";
        public static final String flightnumber = "flightnumber";
        public static final String couponnumber = "couponnumber";
        public static final String cabin = "cabin";
        public static final String cabinname = "cabinname";
        public static final String couponstatus = "couponstatus";
        public static final String weekday = "weekday";
        public static final String ticketNumber = "ticketNumber";
        public static final String fromFlag = "fromFlag";
    }
    /**
     * Reads one JSON object text into a new instance. optString yields "" for an absent key, so
     * {"surname":"A"} gives surname "A" and an empty string in each of the other 20 fields.
     */
    public static SpecialServiceList newInstance(String jsondata) {
        try {
            // Parses the whole text as a JSON object; text that is not an object throws the
            // JSONException caught below.
            JSONObject json = NBSJSONObjectInstrumentation.init(jsondata);
            String surname = json.optString(Attr.surname);
            String givenname = json.optString(Attr.givenname);
            String certid = json.optString(Attr.certid);
            String certtype = json.optString(Attr.certtype);
            String departureairportname = json.optString(Attr.departureairportname);
            String departuredate = json.optString(Attr.departuredate);
            String departuretime = json.optString(Attr.departuretime);
            String departureterminal = json.optString(Attr.departureterminal);
            String arrivalairportname = json.optString(Attr.arrivalairportname);
            String arrivaldate = json.optString(Attr.arrivaldate);
            String arrivaltime = json.optString(Attr.arrivaltime);
            String arrivalterminal = json.optString(Attr.arrivalterminal);
            String airlinecode = json.optString(Attr.airlinecode);
            String flightnumber = json.optString(Attr.flightnumber);
            String couponnumber = json.optString(Attr.couponnumber);
            String cabin = json.optString(Attr.cabin);
            String cabinname = json.optString(Attr.cabinname);
            String couponstatus = json.optString(Attr.couponstatus);
            String weekday = json.optString(Attr.weekday);
            String ticketNumber = json.optString(Attr.ticketNumber);
            String fromFlag = json.optString(Attr.fromFlag);
            return new SpecialServiceList(surname, givenname, certid, certtype, departureairportname,
                    departuredate, departuretime, departureterminal, arrivalairportname,
                    arrivaldate, arrivaltime, arrivalterminal, airlinecode, flightnumber,
                    couponnumber, cabin, cabinname, couponstatus,weekday,ticketNumber,fromFlag);
        } catch (JSONException e) {
            // Only the stack trace is printed; no error reaches the caller beyond the all-null
            // instance returned next.
            e.printStackTrace();
            return new SpecialServiceList();
        }

    }
    /**
     * jsondataList is the text of a segment array and json is an already parsed passenger object.
     * The result has one entry per array element, in array order, and every entry carries the same
     * passenger fields. An empty array gives an empty list. json is only read inside the loop, so
     * a null json throws a NullPointerException once the array has an element, and this method
     * does not catch that.
     */
    public static ArrayList<SpecialServiceList> newInstanceList(String jsondataList,JSONObject json) {
        ArrayList<SpecialServiceList> list = new ArrayList<SpecialServiceList>();
        try {
            // Text that is not a JSON array throws here, and the method then returns the
            // still-empty list.
            JSONArray  jsonArray = NBSJSONArrayInstrumentation.init(jsondataList);
            // The length is read once; the loop never changes the array.
            int length = jsonArray.length();
            for(int i = 0; i < length; i++){
                // A non-object element throws and ends the loop, and the entries built so far are
                // kept. [{...},5,{...}] yields a list of one.
                JSONObject jsonobject = jsonArray.getJSONObject(i);

                // 乘客信息取自 json，航段信息取自数组元素
                String surname = json.optString(Attr.surname);
                String givenname = json.optString(Attr.givenname);
                // Only this factory upper-cases the ID, so "e12345678" becomes "E12345678" here
                // while newInstance keeps it as sent.
                String certid = json.optString(Attr.certid).toUpperCase();
                String certtype = json.optString(Attr.certtype);
                String departureairportname = jsonobject.optString(Attr.departureairportname);
                String departuredate = jsonobject.optString(Attr.departuredate);
                String departuretime = jsonobject.optString(Attr.departuretime);
                String departureterminal = jsonobject.optString(Attr.departureterminal);
                String arrivalairportname = jsonobject.optString(Attr.arrivalairportname);
                String arrivaldate = jsonobject.optString(Attr.arrivaldate);
                String arrivaltime = jsonobject.optString(Attr.arrivaltime);
                String arrivalterminal = jsonobject.optString(Attr.arrivalterminal);
                String airlinecode = jsonobject.optString(Attr.airlinecode);
                String flightnumber = jsonobject.optString(Attr.flightnumber);
                String couponnumber = jsonobject.optString(Attr.couponnumber);
                String cabin = jsonobject.optString(Attr.cabin);
                String cabinname = jsonobject.optString(Attr.cabinname);
                String couponstatus = jsonobject.optString(Attr.couponstatus);
                String weekday = jsonobject.optString(Attr.weekday);
                String ticketNumber = jsonobject.optString(Attr.ticketNumber);
                String fromFlag = jsonobject.optString(Attr.fromFlag);
                SpecialServiceList specialServiceList = new SpecialServiceList(surname, givenname, certid, certtype, departureairportname,
                        departuredate, departuretime, departureterminal, arrivalairportname,
                        arrivaldate, arrivaltime, arrivalterminal, airlinecode, flightnumber,couponnumber, cabin,
                        cabinname, couponstatus,weekday,ticketNumber,fromFlag);
                // Each segment becomes its own instance, so passenger fields are copied into every
                // entry, not shared through one object.
                list.add(specialServiceList);
            }
        } catch (JSONException e) {

        }
        // Also reached after a caught JSONException, so a short or empty list can mean either a
        // short input or a parse failure partway through.
        return list;
    }

    /**
     * Lists the 21 constructor fields; is_inter is not printed.
     */
    @Override
    public String toString() {
        return "SpecialServiceList [surname=" + surname + ", givenname=" + givenname + ", certid="
                + certid + ", certtype=" + certtype + ",departureairportname ="
                + departureairportname + ", departuredate=" + departuredate
                + ",departuretime=" + departuretime + ", departureterminal="
                + departureterminal + ", arrivalairportname=" + arrivalairportname
                + ", arrivaldate=" + arrivaldate + ",arrivaltime =" + arrivaltime
                + ", arrivalterminal=" + arrivalterminal + ",airlinecode=" + airlinecode
                + ", flightnumber=" + flightnumber + ", couponnumber="
                + couponnumber + ", cabin=" + cabin + ",cabinname =" + cabinname
                + ", couponstatus=" + couponstatus + ", weekday=" + weekday
                + ", ticketNumber=" + ticketNumber + ", fromFlag=" + fromFlag  + "]";

    }



}
