/*
 * Declares accessor pairs for an event genre. The genre is scoped to a venue through a long
 * venueId.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_venue_VenueEventGenreRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$title();
    public long realmGet$venueId();
    public void realmSet$id(long value);
    public void realmSet$title(String value);
    public void realmSet$venueId(long value);
}
