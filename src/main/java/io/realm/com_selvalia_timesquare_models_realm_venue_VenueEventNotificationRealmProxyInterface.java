/*
 * Declares getter and setter pairs for a scheduled venue event notification, pairing an event id
 * and a venue id with a title, a message and a time.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_venue_VenueEventNotificationRealmProxyInterface {
    /**
     * The id is an int, while the linked event and venue ids are longs.
     */
    public int realmGet$id();
    public long realmGet$venueEventId();
    public long realmGet$venueId();
    public String realmGet$notificationTitle();
    public String realmGet$notificationMessage();
    public long realmGet$notificationTime();
    public void realmSet$id(int value);
    public void realmSet$venueEventId(long value);
    public void realmSet$venueId(long value);
    public void realmSet$notificationTitle(String value);
    public void realmSet$notificationMessage(String value);
    public void realmSet$notificationTime(long value);
}
