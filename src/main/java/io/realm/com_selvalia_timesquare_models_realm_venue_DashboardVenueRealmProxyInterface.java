/*
 * Declares accessor pairs for a venue's dashboard entry, with the same shape as the artist
 * dashboard entry: id, title, subtitle, a long sort key and an image link.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_venue_DashboardVenueRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$title();
    public String realmGet$subtitle();
    public long realmGet$sortOrder();
    public String realmGet$imageUrl();
    public void realmSet$id(long value);
    public void realmSet$title(String value);
    public void realmSet$subtitle(String value);
    public void realmSet$sortOrder(long value);
    public void realmSet$imageUrl(String value);
}
