/*
 * Declares accessor pairs for an artist media entry. Unlike most records here, its id is a String,
 * and its content is kept as a single String field.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_artist_ArtistMediaRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$type();
    public String realmGet$title();
    public long realmGet$sortOrder();
    public long realmGet$artistId();
    public String realmGet$contentJson();
    public void realmSet$id(String value);
    public void realmSet$type(String value);
    public void realmSet$title(String value);
    public void realmSet$sortOrder(long value);
    public void realmSet$artistId(long value);
    public void realmSet$contentJson(String value);
}
