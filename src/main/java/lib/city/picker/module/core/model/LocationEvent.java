/*
 * An immutable one-field event; nothing checks the city name for null.
 */
package lib.city.picker.module.core.model;

/**
 * 定位得到的城市名
 */
public class LocationEvent {
    public final String cityName;

    public LocationEvent(String cityName) {
        this.cityName = cityName;
    }
}
