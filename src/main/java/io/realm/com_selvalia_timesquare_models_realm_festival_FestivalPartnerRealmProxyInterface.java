/*
 * Declares accessor pairs for a festival partner: ids, a long sort key, a title and an image link.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_festival_FestivalPartnerRealmProxyInterface {
    public long realmGet$id();
    public long realmGet$festivalId();
    public long realmGet$sortOrder();
    public String realmGet$title();
    public String realmGet$imageUrl();
    public void realmSet$id(long value);
    public void realmSet$festivalId(long value);
    public void realmSet$sortOrder(long value);
    public void realmSet$title(String value);
    public void realmSet$imageUrl(String value);
}
