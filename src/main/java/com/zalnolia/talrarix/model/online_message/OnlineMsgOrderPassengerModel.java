/*
 * Plain data holder for one passenger line of an online-message order.
 */
package com.zalnolia.talrarix.model.online_message;

public class OnlineMsgOrderPassengerModel {
    public String PASSENGER_TYPE;
    public String PASSENGER_NAME;
    public String TICKET_NO;
}
