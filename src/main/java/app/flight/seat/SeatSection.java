/*
 * Models a titled group of seats, where each SeatItem carries its grid row and column and a
 * TextSpanType status. Items have no setters once built; the section's title and list are set
 * through plain setters.
 */
package app.flight.seat;

import app.widget2.TextSpanType;

import java.util.List;

public class SeatSection {

    private String title;
    private List<SeatItem> seats;

    public String getTitle() {
        return title;
    }

    public List<SeatItem> getSeats() {
        return seats;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through getSeats.
     */
    public void setSeats(List<SeatItem> seats) {
        this.seats = seats;
    }

    public static class SeatItem {

        private int row;
        private String code;
        private String name;
        private String price;
        private int column;
        private TextSpanType status;

        /**
         * Code-and-name form; price stays null.
         */
        public SeatItem(int row, int column, String code, String name, TextSpanType status) {
            this.row = row;
            this.column = column;
            this.code = code;
            this.name = name;
            this.status = status;
        }

        /**
         * Price form; code and name stay null, so readers must know which constructor built an
         * item.
         */
        public SeatItem(int row, int column, String price, TextSpanType status) {
            this.row = row;
            this.column = column;
            this.price = price;
            this.status = status;
        }

        public int getColumn() {
            return column;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public int getRow() {
            return row;
        }

        public TextSpanType getStatus() {
            return status;
        }

        public String getPrice() {
            return price;
        }
    }
}
