/*
 * Declares getter and setter pairs for a scheduled gig notification, linking a gig id and a
 * festival id to a title, a message and a time.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_festival_FestivalGigNotificationRealmProxyInterface {
    /**
     * The id is an int, while the linked gig and festival ids are longs, so the two kinds of id
     * cannot be used interchangeably without a conversion.
     */
    public int realmGet$id();
    public long realmGet$festivalGigId();
    public long realmGet$festivalId();
    public String realmGet$notificationTitle();
    public String realmGet$notificationMessage();
    public long realmGet$notificationTime();
    public void realmSet$id(int value);
    public void realmSet$festivalGigId(long value);
    public void realmSet$festivalId(long value);
    public void realmSet$notificationTitle(String value);
    public void realmSet$notificationMessage(String value);
    public void realmSet$notificationTime(long value);
}
