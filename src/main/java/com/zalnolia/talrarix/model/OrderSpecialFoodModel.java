/*
 * Holds one flight's special-meal order: carrier, flight number, airports, departure date and a
 * list of MealsBean entries. Each entry gives a passenger name, a meal name and three description
 * texts. Both the outer class and MealsBean are Serializable, so the whole object, meals included,
 * can be written with Java serialization.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;
import java.util.List;

public class OrderSpecialFoodModel implements Serializable {
    private String ARRIVAL_AIRPORT;
    private String CARRIER_CODE;
    private String DEPARTURE_AIRPORT;
    private String DEPARTURE_DATE;
    private String FLIGHT_NO;
    /**
     * May stay null when never set; getMeals returns it as is, with no empty-list fallback.
     */
    private List<MealsBean> meals;

    public String getARRIVAL_AIRPORT() {
        return ARRIVAL_AIRPORT;
    }

    public String getCARRIER_CODE() {
        return CARRIER_CODE;
    }

    public String getDEPARTURE_AIRPORT() {
        return DEPARTURE_AIRPORT;
    }

    public String getDEPARTURE_DATE() {
        // The only null-safe getter: a missing departure date reads as an empty string, so callers
        // can put it into text without a null check. The other getters may return null.
        return DEPARTURE_DATE == null ? "" : DEPARTURE_DATE;
    }

    public String getFLIGHT_NO() {
        return FLIGHT_NO;
    }

    public List<MealsBean> getMeals() {
        return meals;
    }

    public void setARRIVAL_AIRPORT(String ARRIVAL_AIRPORT) {
        this.ARRIVAL_AIRPORT = ARRIVAL_AIRPORT;
    }

    public void setCARRIER_CODE(String CARRIER_CODE) {
        this.CARRIER_CODE = CARRIER_CODE;
    }

    public void setDEPARTURE_AIRPORT(String DEPARTURE_AIRPORT) {
        this.DEPARTURE_AIRPORT = DEPARTURE_AIRPORT;
    }

    public void setDEPARTURE_DATE(String DEPARTURE_DATE) {
        this.DEPARTURE_DATE = DEPARTURE_DATE;
    }

    public void setFLIGHT_NO(String FLIGHT_NO) {
        this.FLIGHT_NO = FLIGHT_NO;
    }

    public void setMeals(List<MealsBean> meals) {
        this.meals = meals;
    }

    /**
     * Must stay Serializable, since the meals list is written with the outer object. A
     * non-serializable element would make Java serialization throw NotSerializableException.
     */
    public static class MealsBean implements Serializable {
        private String ABANDON_DES;
        private String BAMBOO_DES;
        private String MEAL_NAME;
        private String PASSENGER_NAME;
        private String SERVICE_DES;

        public String getABANDON_DES() {
            return ABANDON_DES;
        }

        public String getBAMBOO_DES() {
            return BAMBOO_DES;
        }

        public String getMEAL_NAME() {
            return MEAL_NAME;
        }

        public String getPASSENGER_NAME() {
            return PASSENGER_NAME;
        }

        public String getSERVICE_DES() {
            return SERVICE_DES;
        }

        public void setABANDON_DES(String ABANDON_DES) {
            this.ABANDON_DES = ABANDON_DES;
        }

        public void setBAMBOO_DES(String BAMBOO_DES) {
            this.BAMBOO_DES = BAMBOO_DES;
        }

        public void setMEAL_NAME(String MEAL_NAME) {
            this.MEAL_NAME = MEAL_NAME;
        }

        public void setPASSENGER_NAME(String PASSENGER_NAME) {
            this.PASSENGER_NAME = PASSENGER_NAME;
        }

        public void setSERVICE_DES(String SERVICE_DES) {
            this.SERVICE_DES = SERVICE_DES;
        }
    }
}
