/*
 * Wraps a list of orders, each Order being a flat holder of order, flight, city, passenger-name
 * and flag values, mostly strings with three int fields. There is no logic apart from
 * Order.toString, which prints every field.
 */
package com.neu.airchina.model;

import java.util.List;

/**
 * 【待办/已过期订单】最外层
 */

public class AllOrderList {
    /**
     * Null until assigned; no empty list is created.
     */
    public List<Order> orderList;

    /**
     * Order is an inner (non-static) class, so an instance needs an enclosing AllOrderList, e.g.
     * list.new Order().
     */
    public class Order {

        /**
         * orderPrices : 1
         * departureCity : DCS
         * orderDate : 2016-09-02
         * flightNumber : CA123
         * orderStatus : 1
         * arrivalCity : BJS
         * flightCom : CA
         * printTicketFlag : 0
         * roundTrip : 0
         * countNumber : 1
         * stopFlag : 0
         * realflightcom : MU
         * realflightnum : 5116
         * orderType : 0
         */

        public String lastName;
        public String departureCity;
        public String countNumber;
        public String firstName;
        public String realflightcom;
        public String realflightnum;
        /**
         * roundTrip, stopFlag and orderStatus are ints and read as 0 when never set, while the
         * String fields read as null, so a 0 here cannot be told apart from an absent value.
         */
        public int roundTrip;
        public int stopFlag;
        public String orderDate;
        public String flightNumber;
        public int orderStatus;
        public String arrivalCity;
        public String orderPrices;
        public String error;
        public String flightCom;
        public String printTicketFlag;
        public String orderNumber;
        public String orderType;

        @Override
        public String toString() {
            // Strings are printed in single quotes and the int fields without them, in an order
            // different from the declarations.
            return "Order{" +
                    "lastName='" + lastName + '\'' +
                    ", orderPrices='" + orderPrices + '\'' +
                    ", departureCity='" + departureCity + '\'' +
                    ", error='" + error + '\'' +
                    ", orderDate='" + orderDate + '\'' +
                    ", flightNumber='" + flightNumber + '\'' +
                    ", orderStatus=" + orderStatus +
                    ", arrivalCity='" + arrivalCity + '\'' +
                    ", flightCom='" + flightCom + '\'' +
                    ", printTicketFlag='" + printTicketFlag + '\'' +
                    ", orderNumber='" + orderNumber + '\'' +
                    ", roundTrip=" + roundTrip +
                    ", countNumber='" + countNumber + '\'' +
                    ", firstName='" + firstName + '\'' +
                    ", stopFlag=" + stopFlag +
                    ", realflightcom='" + realflightcom + '\'' +
                    ", realflightnum='" + realflightnum + '\'' +
                    ", orderType='" + orderType + '\'' +
                    '}';
        }
    }

}
