/*
 * Plain holder for one passenger type's count, ticket mileage, international flag and three tax
 * amounts. Every value comes through the constructor, which overwrites the zero initializers.
 */
package com.zalnolia.talrarix.model.mileage_ticket;

public class MileageDetailModel {

    public int personNumber = 0;
    public int ticketMileage = 0;
    public String isInternational;
    public String personType;
    public int taxesOverPrice = 0;
    public int taxesOverOtherPrice = 0;
    public int taxesOverOilPrice = 0;


    public MileageDetailModel(int personNumber, int ticketMileage, String isInternational, String personType, int taxesOverPrice, int taxesOverOtherPrice, int taxesOverOilPrice) {
        this.personNumber = personNumber;
        this.ticketMileage = ticketMileage;
        this.isInternational = isInternational;
        this.personType = personType;
        this.taxesOverPrice = taxesOverPrice;
        this.taxesOverOtherPrice = taxesOverOtherPrice;
        this.taxesOverOilPrice = taxesOverOilPrice;
    }
}
