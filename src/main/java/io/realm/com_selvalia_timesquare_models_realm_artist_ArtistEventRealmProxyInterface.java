/*
 * Declares the read and write accessor pairs for a stored artist event record. Every realmGet$
 * method has a realmSet$ partner of the same type, so adding, renaming or retyping a field means
 * changing both methods together.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_artist_ArtistEventRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$title();
    public String realmGet$stageTitle();
    public long realmGet$artistId();
    public long realmGet$startTimestamp();
    public String realmGet$displayDate();
    public String realmGet$ticketUrl();
    public boolean realmGet$isFree();
    /**
     * The linked app reference is a bare long, and its kind is a separate String, so the two
     * values have to be set together to stay consistent.
     */
    public long realmGet$linkedAppId();
    public String realmGet$linkedAppType();
    public void realmSet$id(long value);
    public void realmSet$title(String value);
    public void realmSet$stageTitle(String value);
    public void realmSet$artistId(long value);
    public void realmSet$startTimestamp(long value);
    public void realmSet$displayDate(String value);
    public void realmSet$ticketUrl(String value);
    public void realmSet$isFree(boolean value);
    public void realmSet$linkedAppId(long value);
    public void realmSet$linkedAppType(String value);
}
