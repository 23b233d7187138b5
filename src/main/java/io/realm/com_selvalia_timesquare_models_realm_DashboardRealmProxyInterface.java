/*
 * Declares Realm accessor pairs for dashboard data: a showVenues flag and four string fields for
 * festivals, venues, artists and app info.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_DashboardRealmProxyInterface {
    public boolean realmGet$showVenues();
    public void realmSet$showVenues(boolean value);
    public String realmGet$festivals();
    public void realmSet$festivals(String value);
    public String realmGet$venues();
    public void realmSet$venues(String value);
    public String realmGet$artists();
    public void realmSet$artists(String value);
    public String realmGet$appInfo();
    public void realmSet$appInfo(String value);
}
