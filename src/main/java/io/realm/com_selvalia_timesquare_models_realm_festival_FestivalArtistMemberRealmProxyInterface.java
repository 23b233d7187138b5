/*
 * Declares getter and setter pairs for a festival artist member record. It has text and media
 * fields plus a list of long artist ids tied to a festival id.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_festival_FestivalArtistMemberRealmProxyInterface {
    public long realmGet$id();
    public long realmGet$festivalId();
    public String realmGet$title();
    public String realmGet$text();
    public String realmGet$imageUrl();
    public String realmGet$videoUrl();
    /**
     * The artist links are kept as raw Long ids in a RealmList, so the type alone does not stop an
     * id from pointing at no record.
     */
    public RealmList<Long> realmGet$artistsIds();
    public void realmSet$id(long value);
    public void realmSet$festivalId(long value);
    public void realmSet$title(String value);
    public void realmSet$text(String value);
    public void realmSet$imageUrl(String value);
    public void realmSet$videoUrl(String value);
    public void realmSet$artistsIds(RealmList<Long> value);
}
