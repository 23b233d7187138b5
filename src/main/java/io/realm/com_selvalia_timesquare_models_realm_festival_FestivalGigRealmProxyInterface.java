/*
 * Declares accessor pairs for one festival gig. It links festival, artist, stage and day ids as
 * longs, and it also keeps the stage title, start and end timestamps, a display date String and a
 * ticket link.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_festival_FestivalGigRealmProxyInterface {
    public long realmGet$id();
    public long realmGet$festivalId();
    public long realmGet$artistId();
    public long realmGet$stageId();
    /**
     * The stage title sits beside the stageId, so if a stage is renamed, this copy can differ from
     * the stage record unless both are written.
     */
    public String realmGet$stageTitle();
    public long realmGet$dayId();
    public String realmGet$title();
    public long realmGet$startTimestamp();
    public long realmGet$endTimestamp();
    public String realmGet$displayDate();
    public String realmGet$ticketUrl();
    public void realmSet$id(long value);
    public void realmSet$festivalId(long value);
    public void realmSet$artistId(long value);
    public void realmSet$stageId(long value);
    public void realmSet$stageTitle(String value);
    public void realmSet$dayId(long value);
    public void realmSet$title(String value);
    public void realmSet$startTimestamp(long value);
    public void realmSet$endTimestamp(long value);
    public void realmSet$displayDate(String value);
    public void realmSet$ticketUrl(String value);
}
