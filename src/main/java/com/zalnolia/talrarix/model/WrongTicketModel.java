/*
 * Carries ticket details between Android components via Parcel: a code, a PNR, original and new
 * passenger names, ticket numbers and a list of flight segments in the nested FlightModel. Each
 * class has a Parcel constructor and a writeToParcel that must handle the same fields in the same
 * sequence. That sequence differs from the field declarations, and the flight list goes second,
 * straight after code. Both classes have only protected constructors, so code outside the package
 * and subclasses obtains instances through CREATOR. All scalar values are plain strings and are
 * never validated.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WrongTicketModel implements Parcelable {

    private String code;
    /**
     * Kept as a String, not a boolean; any value, including null, round-trips unchanged.
     */
    private String isNI;
    private String pnr;
    private String surname;
    private String surnameNew;
    private String givenname;
    private String givenNameNew;
    private String pnrCerNow;
    private String ticketNumbers;
    /**
     * May be null: writeTypedList writes a null marker for a null list, and createTypedArrayList
     * turns that marker back into null rather than an empty list.
     */
    private List<FlightModel> flightList;
    /**
     * Parcelable requires this public static field by name; the framework calls createFromParcel
     * to rebuild an instance and newArray to allocate an array of null slots.
     */
    public static final Parcelable.Creator<WrongTicketModel> CREATOR = new Parcelable.Creator<WrongTicketModel>() {
        @Override
        public WrongTicketModel createFromParcel(Parcel in) {
            return new WrongTicketModel(in);
        }

        @Override
        public WrongTicketModel[] newArray(int size) {
            return new WrongTicketModel[size];
        }
    };

    public String getTicketNumbers() {
        return ticketNumbers;
    }

    public void setTicketNumbers(String ticketNumbers) {
        this.ticketNumbers = ticketNumbers;
    }

    public void setSurnameNew(String surnameNew) {
        this.surnameNew = surnameNew;
    }

    public void setGivenNameNew(String givenNameNew) {
        this.givenNameNew = givenNameNew;
    }

    /**
     * The reads must mirror writeToParcel exactly: code, flightList, isNI, pnr, givenname,
     * givenNameNew, surname, surnameNew, pnrCerNow, ticketNumbers. All but the list are strings,
     * so swapping two reads would not fail; it would silently put values into the wrong fields.
     */
    protected WrongTicketModel(Parcel in) {
        code = in.readString();
        // Reads the element count, then builds each element through FlightModel.CREATOR, so
        // FlightModel's own read sequence runs once per segment.
        flightList = in.createTypedArrayList(FlightModel.CREATOR);
        isNI = in.readString();
        pnr = in.readString();
        givenname = in.readString();
        givenNameNew = in.readString();
        surname = in.readString();
        surnameNew = in.readString();
        pnrCerNow = in.readString();
        ticketNumbers = in.readString();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIsNI() {
        return isNI;
    }

    public void setIsNI(String isNI) {
        this.isNI = isNI;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getSurnameNew() {
        return surnameNew;
    }

    public String getGivenname() {
        return givenname;
    }

    public void setGivenname(String givenname) {
        this.givenname = givenname;
    }

    public String getGivenNameNew() {
        return givenNameNew;
    }

    public List<FlightModel> getFlightList() {
        return flightList;
    }

    public String getPnrCerNow() {
        return pnrCerNow;
    }

    public void setPnrCerNow(String pnrCerNow) {
        this.pnrCerNow = pnrCerNow;
    }

    public void setFlightList(List<FlightModel> flightList) {
        this.flightList = flightList;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        // Writes the count, then each segment's own fields via FlightModel.writeToParcel; for a
        // null list it writes only the null marker.
        dest.writeTypedList(flightList);
        dest.writeString(isNI);
        dest.writeString(pnr);
        dest.writeString(givenname);
        dest.writeString(givenNameNew);
        dest.writeString(surname);
        dest.writeString(surnameNew);
        dest.writeString(pnrCerNow);
        dest.writeString(ticketNumbers);
    }

    /**
     * One flight segment made of string fields only; it is parceled as an element of the outer
     * flightList.
     */
    public static class FlightModel implements Parcelable {

        private String meal;
        private String departureTime;
        private String classOfService;
        private String arrivalAirportCode;
        private String departureAirportCode;
        private String flightNumber;
        private String classOfServiceName;
        private String arrivalTerminal;
        private String couponStatus;
        private String departureDate;
        /**
         * The field keeps its spelling; its getter and setter use the same name, getToalTime and
         * setToalTime.
         */
        private String toalTime;
        private String departureTerminal;
        private String arrivalDate;
        private String arrivalTime;
        private String airlineCode;
        public static final Creator<FlightModel> CREATOR = new Creator<FlightModel>() {
            @Override
            public FlightModel createFromParcel(Parcel in) {
                return new FlightModel(in);
            }

            @Override
            public FlightModel[] newArray(int size) {
                return new FlightModel[size];
            }
        };

        /**
         * Reads in the same sequence as this class's writeToParcel (departureTime first,
         * departureAirportCode last), not in declaration order.
         */
        protected FlightModel(Parcel in) {
            departureTime = in.readString();
            classOfService = in.readString();
            arrivalAirportCode = in.readString();
            departureTerminal = in.readString();
            toalTime = in.readString();
            classOfServiceName = in.readString();
            arrivalDate = in.readString();
            flightNumber = in.readString();
            meal = in.readString();
            arrivalTime = in.readString();
            couponStatus = in.readString();
            airlineCode = in.readString();
            departureDate = in.readString();
            arrivalTerminal = in.readString();
            departureAirportCode = in.readString();
        }

        public String getMeal() {
            return meal;
        }

        public void setMeal(String meal) {
            this.meal = meal;
        }

        public String getDepartureTime() {
            return departureTime;
        }

        public void setDepartureTime(String departureTime) {
            this.departureTime = departureTime;
        }

        public String getClassOfService() {
            return classOfService;
        }

        public void setClassOfService(String classOfService) {
            this.classOfService = classOfService;
        }

        public String getArrivalAirportCode() {
            return arrivalAirportCode;
        }

        public void setArrivalAirportCode(String arrivalAirportCode) {
            this.arrivalAirportCode = arrivalAirportCode;
        }

        public String getDepartureAirportCode() {
            return departureAirportCode;
        }

        public void setDepartureAirportCode(String departureAirportCode) {
            this.departureAirportCode = departureAirportCode;
        }

        public String getFlightNumber() {
            return flightNumber;
        }

        public void setFlightNumber(String flightNumber) {
            this.flightNumber = flightNumber;
        }

        public String getClassOfServiceName() {
            return classOfServiceName;
        }

        public void setClassOfServiceName(String classOfServiceName) {
            this.classOfServiceName = classOfServiceName;
        }

        public String getArrivalTerminal() {
            // Unlike the other getters, this returns "" instead of null. The raw field is still
            // what gets parceled, so a null value stays null after a round trip.
            if (arrivalTerminal == null)
                return "";
            return arrivalTerminal;
        }

        public void setArrivalTerminal(String arrivalTerminal) {
            this.arrivalTerminal = arrivalTerminal;
        }

        public String getCouponStatus() {
            return couponStatus;
        }

        public void setCouponStatus(String couponStatus) {
            this.couponStatus = couponStatus;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        public void setDepartureDate(String departureDate) {
            this.departureDate = departureDate;
        }

        public String getToalTime() {
            return toalTime;
        }

        public void setToalTime(String toalTime) {
            this.toalTime = toalTime;
        }

        public String getDepartureTerminal() {
            // Same null-to-empty rule as getArrivalTerminal; the other getters return null when
            // unset.
            if (departureTerminal == null)
                return "";
            return departureTerminal;
        }

        public void setDepartureTerminal(String departureTerminal) {
            this.departureTerminal = departureTerminal;
        }

        public String getArrivalDate() {
            return arrivalDate;
        }

        public void setArrivalDate(String arrivalDate) {
            this.arrivalDate = arrivalDate;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public String getAirlineCode() {
            return airlineCode;
        }

        public void setAirlineCode(String airlineCode) {
            this.airlineCode = airlineCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fifteen strings in a fixed sequence that the Parcel constructor above reads back one
            // for one.
            dest.writeString(departureTime);
            dest.writeString(classOfService);
            dest.writeString(arrivalAirportCode);
            dest.writeString(departureTerminal);
            dest.writeString(toalTime);
            dest.writeString(classOfServiceName);
            dest.writeString(arrivalDate);
            dest.writeString(flightNumber);
            dest.writeString(meal);
            dest.writeString(arrivalTime);
            dest.writeString(couponStatus);
            dest.writeString(airlineCode);
            dest.writeString(departureDate);
            dest.writeString(arrivalTerminal);
            dest.writeString(departureAirportCode);
        }
    }

}
