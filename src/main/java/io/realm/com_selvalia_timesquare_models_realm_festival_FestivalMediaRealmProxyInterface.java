/*
 * Declares accessor pairs for a festival media entry. It mirrors the artist media record, but it
 * is scoped by festivalId instead of artistId.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_festival_FestivalMediaRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$type();
    public String realmGet$title();
    public long realmGet$sortOrder();
    public long realmGet$festivalId();
    public String realmGet$contentJson();
    public void realmSet$id(String value);
    public void realmSet$type(String value);
    public void realmSet$title(String value);
    public void realmSet$sortOrder(long value);
    public void realmSet$festivalId(long value);
    public void realmSet$contentJson(String value);
}
