/*
 * Groups meal entries under a category id and name. Each ListBean holds one meal's name,
 * description and type as strings.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;
import java.util.List;

public class TicketFoodModel implements Serializable {
    public String bigId;
    public String bigName;
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public String MEAL_NAME;
        public String MEAL_DES;
        public String MEAL_TYPE;
    }
}
