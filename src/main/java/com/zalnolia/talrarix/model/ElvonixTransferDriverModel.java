/*
 * Holds one status snapshot of a booked trip: order status and description, cancel and complete
 * flags, and the vehicle's position, heading, distance, tolls and remaining time. Most getters
 * return the stored text as is. The heading, latitude and longitude are kept as strings but parsed
 * on each read into float or double, falling back to 0 when the text is missing or malformed.
 * Unlike the detail model, this class does not implement Serializable.
 */
package com.zalnolia.talrarix.model;

/**
 * 约车详情 轮询接口
 */
public class ElvonixTransferDriverModel {
    private String coordServerType;   //坐标系统
    private String cancelFlag;//取消标志
    private String descrip;//工单状态描述
    private String iconStatus;//工单状态码
    private String orderStatus;//工单状态
    private String completeFlag;  // 完成标志
    private String ifCancel;
    private String carForward;  // 车头朝向
    private String siteFlag;
    private String distance;   // 与起点距离
    private String tolls;   //过路费
    private String instruction;  //标注说明
    private String longitude;  // 经度
    private String latitude;  // 纬度
    private String duration;   //距离出发点剩余时间

    public String getCancelFlag() {
        return cancelFlag;
    }

    public float getCarForward() {
        // "90" gives 90.0f. null throws NullPointerException, and an empty or non-numeric string
        // throws NumberFormatException; both return 0, which reads the same as a real heading of
        // 0.
        try {
            return Float.parseFloat(carForward);
        } catch (Exception e) {
            return 0F;
        }
    }

    public String getCompleteFlag() {
        return completeFlag;
    }

    public String getCoordServerType() {
        return coordServerType;
    }

    public String getDescrip() {
        return descrip;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * The accessor pair is named getIcontatus/setIcontatus rather than after the iconStatus field,
     * so code using these accessors must use that spelling.
     */
    public String getIcontatus() {
        return iconStatus;
    }

    public String getIfCancel() {
        return ifCancel;
    }

    public String getInstruction() {
        return instruction;
    }

    public double getLatitude() {
        // Missing or malformed text yields 0.0 here and in getLongitude. An absent position
        // therefore reads as latitude 0 and longitude 0, and these getters alone cannot tell it
        // from a real point at those values.
        try {
            return Double.parseDouble(latitude);
        } catch (Exception e) {
            return 0D;
        }
    }

    public double getLongitude() {
        try {
            return Double.parseDouble(longitude);
        } catch (Exception e) {
            return 0D;
        }
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getSiteFlag() {
        return siteFlag;
    }

    public String getTolls() {
        return tolls;
    }

    public void setCancelFlag(String cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    public void setCarForward(String carForward) {
        this.carForward = carForward;
    }

    public void setCompleteFlag(String completeFlag) {
        this.completeFlag = completeFlag;
    }

    public void setCoordServerType(String coordServerType) {
        this.coordServerType = coordServerType;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setIcontatus(String icontatus) {
        this.iconStatus = icontatus;
    }

    public void setIfCancel(String ifCancel) {
        this.ifCancel = ifCancel;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setSiteFlag(String siteFlag) {
        this.siteFlag = siteFlag;
    }

    public void setTolls(String tolls) {
        this.tolls = tolls;
    }
}
