/*
 * Holds map display settings with defaults, and only the level can be changed, through setLevel.
 */
package map.marker;

public class MapDisplayConfig {

    private int level = 3;
    private float ratio = 0.3f;
    private float maxSize = 10;
    private double lat = 0.0d;
    private double lng = 0.0d;

    public void setLevel(int level) {
        this.level = level;
    }
}
