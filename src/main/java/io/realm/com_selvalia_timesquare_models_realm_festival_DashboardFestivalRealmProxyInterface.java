/*
 * Declares accessor pairs for a festival's dashboard entry. It resembles the artist entry, but it
 * carries an icon link and an end timestamp held as a long.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_festival_DashboardFestivalRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$title();
    public String realmGet$subtitle();
    public long realmGet$sortOrder();
    public String realmGet$iconUrl();
    public long realmGet$endTimestamp();
    public void realmSet$id(long value);
    public void realmSet$title(String value);
    public void realmSet$subtitle(String value);
    public void realmSet$sortOrder(long value);
    public void realmSet$iconUrl(String value);
    public void realmSet$endTimestamp(long value);
}
