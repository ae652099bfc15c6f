/*
 * Holds groups of date strings and reduces each group to one departure date. The first group
 * yields its first entry and every later group yields its last entry. getDepDates walks the groups
 * in order through getDate.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TicketDateModel implements Serializable {
    private final List<DateModel> dateModels;


    public TicketDateModel(List<DateModel> dateModels) {
        this.dateModels = dateModels;
    }

    /**
     * Index 0 returns that group's first entry and any other index returns its last entry. A
     * one-date group gives the same date either way.
     */
    public String getDate(int i) {
        if (i == 0) {
            return dateModels.get(i).getFirstDate();
        } else {
            return dateModels.get(i).getLastDate();
        }
    }

    public List<DateModel> getDateModels() {
        return dateModels;
    }

    /**
     * Example: the groups [a, b] and [c, d] give [a, d].
     */
    public List<String> getDepDates() {
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < dateModels.size(); i++) {
            dates.add(getDate(i));
        }
        return dates;
    }

    public static class DateModel implements Serializable {
        private final List<String> dates;

        public DateModel(List<String> dates) {
            this.dates = dates;
        }

        public List<String> getDates() {
            return dates;
        }

        public String getFirstDate() {
            return dates.get(0);
        }

        public String getLastDate() {
            return dates.get(dates.size() - 1);
        }
    }
}
