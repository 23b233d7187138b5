/*
 * Declares getter and setter pairs for one artist information screen record. The record mixes
 * text, media links, a map position and a sort key. A change to any field's type must be made in
 * both its realmGet$ and realmSet$ methods.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_artist_ArtistInfoRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$screenType();
    public String realmGet$title();
    public String realmGet$text();
    public String realmGet$imageUrl();
    public String realmGet$videoUrl();
    public String realmGet$locationTitle();
    /**
     * The coordinates are primitive doubles, so an unset position reads as a number rather than
     * null.
     */
    public double realmGet$lat();
    public double realmGet$lng();
    /**
     * Recommendations are held as one String, so any structure inside it has to be parsed by the
     * caller.
     */
    public String realmGet$recommendationsJson();
    public long realmGet$artistId();
    public long realmGet$sortOrder();
    public void realmSet$id(long value);
    public void realmSet$screenType(String value);
    public void realmSet$title(String value);
    public void realmSet$text(String value);
    public void realmSet$imageUrl(String value);
    public void realmSet$videoUrl(String value);
    public void realmSet$locationTitle(String value);
    public void realmSet$lat(double value);
    public void realmSet$lng(double value);
    public void realmSet$recommendationsJson(String value);
    public void realmSet$artistId(long value);
    public void realmSet$sortOrder(long value);
}
