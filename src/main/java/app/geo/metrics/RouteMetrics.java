/*
 * Carries route figures. Only fare and tax have setters; segment count, distance in km and the
 * label are read-only here, and no constructor sets them.
 */
package app.geo.metrics;

public class RouteMetrics {
    private int segmentCount;
    private float distanceKm;
    private CharSequence label;

    private float fare;
    private float tax;

    public int getSegmentCount() {
        return segmentCount;
    }

    public float getFare() {
        return fare;
    }

    public CharSequence getLabel() {
        return label;
    }

    public float getDistanceKm() {
        return distanceKm;
    }

    public float getTax() {
        return tax;
    }

    public void setFare(float fare) {
        this.fare = fare;
    }

    public void setTax(float tax) {
        this.tax = tax;
    }
}
