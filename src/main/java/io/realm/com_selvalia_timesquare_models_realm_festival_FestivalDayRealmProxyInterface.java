/*
 * Declares accessor pairs for one festival day. A day has a sort key, long and short titles and
 * subtitles, a description, and start and end timestamps as longs.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_festival_FestivalDayRealmProxyInterface {
    public long realmGet$id();
    public long realmGet$festivalId();
    public long realmGet$sortOrder();
    public String realmGet$titleShort();
    public String realmGet$title();
    public String realmGet$subtitle();
    public String realmGet$description();
    public String realmGet$subtitleShort();
    /**
     * Start and end are independent long fields, and neither the getters nor the setters check
     * that the end comes after the start.
     */
    public long realmGet$startTimestamp();
    public long realmGet$endTimestamp();
    public void realmSet$id(long value);
    public void realmSet$festivalId(long value);
    public void realmSet$sortOrder(long value);
    public void realmSet$titleShort(String value);
    public void realmSet$title(String value);
    public void realmSet$subtitle(String value);
    public void realmSet$description(String value);
    public void realmSet$subtitleShort(String value);
    public void realmSet$startTimestamp(long value);
    public void realmSet$endTimestamp(long value);
}
