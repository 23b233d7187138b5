/*
 * Declares accessor pairs for a festival's artist category. The category holds its member artists
 * as a list of long ids rather than as object references.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_festival_FestivalArtistCategoryRealmProxyInterface {
    public long realmGet$id();
    public long realmGet$festivalId();
    public String realmGet$title();
    /**
     * The list holds only Long ids, so finding the artists themselves needs a separate lookup by
     * id.
     */
    public RealmList<Long> realmGet$artistsIds();
    public long realmGet$sortOrder();
    public void realmSet$id(long value);
    public void realmSet$festivalId(long value);
    public void realmSet$title(String value);
    public void realmSet$artistsIds(RealmList<Long> value);
    public void realmSet$sortOrder(long value);
}
