/*
 * Declares Realm accessor pairs for a favorite: the favorited object's long id and int type code,
 * plus a title, subtitle and image url.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_FavoriteRealmProxyInterface {
    public long realmGet$objectId();
    public void realmSet$objectId(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public int realmGet$objectType();
    public void realmSet$objectType(int value);
}
