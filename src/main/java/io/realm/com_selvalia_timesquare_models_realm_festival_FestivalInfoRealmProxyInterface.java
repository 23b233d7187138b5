/*
 * Declares getter and setter pairs for one festival information screen. It carries a screen type,
 * text, media links, a location title, a map position, two String fields for recommendations and
 * sponsors, and a long sort key.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_festival_FestivalInfoRealmProxyInterface {
    public long realmGet$id();
    public long realmGet$festivalId();
    public String realmGet$screenType();
    public String realmGet$title();
    public String realmGet$text();
    public String realmGet$imageUrl();
    public String realmGet$videoUrl();
    public String realmGet$locationTitle();
    /**
     * The latitude and longitude are primitive doubles, so a screen without a location still reads
     * some numeric value.
     */
    public double realmGet$lat();
    public double realmGet$lng();
    public String realmGet$recommendationsJson();
    /**
     * Sponsors, like recommendations, are held as a single String, so callers must parse it
     * themselves.
     */
    public String realmGet$sponsorsJson();
    public long realmGet$sortOrder();
    public void realmSet$id(long value);
    public void realmSet$festivalId(long value);
    public void realmSet$screenType(String value);
    public void realmSet$title(String value);
    public void realmSet$text(String value);
    public void realmSet$imageUrl(String value);
    public void realmSet$videoUrl(String value);
    public void realmSet$locationTitle(String value);
    public void realmSet$lat(double value);
    public void realmSet$lng(double value);
    public void realmSet$recommendationsJson(String value);
    public void realmSet$sponsorsJson(String value);
    public void realmSet$sortOrder(long value);
}
