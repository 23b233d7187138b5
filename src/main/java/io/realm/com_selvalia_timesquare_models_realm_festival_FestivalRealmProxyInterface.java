/*
 * Declares getter and setter pairs for the main festival record, the largest model here. It holds
 * display text, start and end timestamps as longs with a separate timeZone String, many image and
 * video links, social and ticket links, and feature switches. It also links to another festival
 * through a long id with its own button text. Every getter has a setter of the same type, so a new
 * field needs both.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$title();
    public String realmGet$headlines();
    public String realmGet$shareText();
    public String realmGet$displayDate();
    /**
     * The timestamps are plain longs, and the zone is a separate String, so turning them into
     * local times depends on reading timeZone as well.
     */
    public long realmGet$startTimestamp();
    public long realmGet$endTimestamp();
    public String realmGet$timeZone();
    public String realmGet$locationTitle();
    public String realmGet$imageUrl();
    public String realmGet$backgroundImageUrl();
    public String realmGet$iconUrl();
    public String realmGet$videoUrl();
    public String realmGet$homeHeaderImageUrl();
    public String realmGet$homeHeaderIconImageUrl();
    public String realmGet$twitterUrl();
    public String realmGet$ticketUrl();
    /**
     * The enable and show switches are primitive booleans, so an unset switch reads as a definite
     * value.
     */
    public boolean realmGet$enableVote();
    public String realmGet$lineUpTitle();
    /**
     * defaultView is a free-form String, so nothing in the type limits it to the views enabled by
     * the timetable or list view flags.
     */
    public String realmGet$defaultView();
    public boolean realmGet$enableTimetable();
    public boolean realmGet$enableListView();
    public boolean realmGet$showArtistMembers();
    public String realmGet$artistMembersTitle();
    public boolean realmGet$enableVoteCode();
    /**
     * linkedFestivalId is a primitive long, so "no linked festival" has to be shown by some
     * numeric value, because it cannot be null.
     */
    public long realmGet$linkedFestivalId();
    public String realmGet$linkedFestivalButtonText();
    public void realmSet$id(long value);
    public void realmSet$title(String value);
    public void realmSet$headlines(String value);
    public void realmSet$shareText(String value);
    public void realmSet$displayDate(String value);
    public void realmSet$startTimestamp(long value);
    public void realmSet$endTimestamp(long value);
    public void realmSet$timeZone(String value);
    public void realmSet$locationTitle(String value);
    public void realmSet$imageUrl(String value);
    public void realmSet$backgroundImageUrl(String value);
    public void realmSet$iconUrl(String value);
    public void realmSet$videoUrl(String value);
    public void realmSet$homeHeaderImageUrl(String value);
    public void realmSet$homeHeaderIconImageUrl(String value);
    public void realmSet$twitterUrl(String value);
    public void realmSet$ticketUrl(String value);
    public void realmSet$enableVote(boolean value);
    public void realmSet$lineUpTitle(String value);
    public void realmSet$defaultView(String value);
    public void realmSet$enableTimetable(boolean value);
    public void realmSet$enableListView(boolean value);
    public void realmSet$showArtistMembers(boolean value);
    public void realmSet$artistMembersTitle(String value);
    public void realmSet$enableVoteCode(boolean value);
    public void realmSet$linkedFestivalId(long value);
    public void realmSet$linkedFestivalButtonText(String value);
}
