/*
 * Declares accessor pairs for a festival artist record, and it is the widest of the artist models.
 * Besides text and media Strings, it holds links as one String and three separate RealmList<Long>
 * id lists for members, categories and partners.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface {
    public long realmGet$id();
    public long realmGet$festivalId();
    public String realmGet$title();
    public String realmGet$text();
    public String realmGet$imageUrl();
    public String realmGet$shareText();
    public String realmGet$videoUrl();
    public String realmGet$iconUrl();
    public String realmGet$linksJson();
    /**
     * The three id lists are independent fields, so updating, for example, the members does not
     * touch the categories or partners.
     */
    public RealmList<Long> realmGet$membersIds();
    public RealmList<Long> realmGet$categoriesIds();
    public RealmList<Long> realmGet$partnersIds();
    /**
     * canBeVotedOn is a primitive boolean, so it defaults to a definite value rather than null.
     */
    public boolean realmGet$canBeVotedOn();
    public void realmSet$id(long value);
    public void realmSet$festivalId(long value);
    public void realmSet$title(String value);
    public void realmSet$text(String value);
    public void realmSet$imageUrl(String value);
    public void realmSet$shareText(String value);
    public void realmSet$videoUrl(String value);
    public void realmSet$iconUrl(String value);
    public void realmSet$linksJson(String value);
    public void realmSet$membersIds(RealmList<Long> value);
    public void realmSet$categoriesIds(RealmList<Long> value);
    public void realmSet$partnersIds(RealmList<Long> value);
    public void realmSet$canBeVotedOn(boolean value);
}
