/*
 * Declares getter and setter pairs for a venue event. It carries text and media fields, a long
 * start timestamp with a separate display date String, ticket and pricing details, flags, genre
 * ids, links as a String and a published timestamp. A getter and its setter share a type, so both
 * change together.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_venue_VenueEventRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$title();
    public String realmGet$stageTitle();
    public String realmGet$text();
    public String realmGet$shareText();
    public String realmGet$imageUrl();
    public long realmGet$venueId();
    public long realmGet$startTimestamp();
    public String realmGet$displayDate();
    public String realmGet$ticketUrl();
    /**
     * Age, door price and ticket price are Strings, so they are shown as given and must be parsed
     * before any numeric comparison.
     */
    public String realmGet$minimumAge();
    public boolean realmGet$isFree();
    /**
     * Genres are kept as Long ids that refer to genre records, not as titles.
     */
    public RealmList<Long> realmGet$genres();
    public String realmGet$doorPrice();
    public String realmGet$ticketPrice();
    /**
     * isFree and soldOut are separate primitive booleans, and the code does not stop both from
     * being true at once.
     */
    public boolean realmGet$soldOut();
    public String realmGet$linksJson();
    public String realmGet$videoUrl();
    public long realmGet$publishedDateTimestamp();
    public void realmSet$id(long value);
    public void realmSet$title(String value);
    public void realmSet$stageTitle(String value);
    public void realmSet$text(String value);
    public void realmSet$shareText(String value);
    public void realmSet$imageUrl(String value);
    public void realmSet$venueId(long value);
    public void realmSet$startTimestamp(long value);
    public void realmSet$displayDate(String value);
    public void realmSet$ticketUrl(String value);
    public void realmSet$minimumAge(String value);
    public void realmSet$isFree(boolean value);
    public void realmSet$genres(RealmList<Long> value);
    public void realmSet$doorPrice(String value);
    public void realmSet$ticketPrice(String value);
    public void realmSet$soldOut(boolean value);
    public void realmSet$linksJson(String value);
    public void realmSet$videoUrl(String value);
    public void realmSet$publishedDateTimestamp(long value);
}
