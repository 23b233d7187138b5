/*
 * Declares getter and setter pairs for an artist's profile record: identity, display text, image
 * and video links, and location fields. All of them except id are Strings.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_artist_ArtistRealmProxyInterface {
    /**
     * The id is a primitive long, so it can never read as null; the remaining profile fields are
     * nullable Strings as far as the Java types go.
     */
    public long realmGet$id();
    public String realmGet$title();
    public String realmGet$tagLine();
    public String realmGet$imageUrl();
    public String realmGet$backgroundImageUrl();
    public String realmGet$iconUrl();
    public String realmGet$videoUrl();
    public String realmGet$city();
    public String realmGet$country();
    public String realmGet$shareText();
    public void realmSet$id(long value);
    public void realmSet$title(String value);
    public void realmSet$tagLine(String value);
    public void realmSet$imageUrl(String value);
    public void realmSet$backgroundImageUrl(String value);
    public void realmSet$iconUrl(String value);
    public void realmSet$videoUrl(String value);
    public void realmSet$city(String value);
    public void realmSet$country(String value);
    public void realmSet$shareText(String value);
}
