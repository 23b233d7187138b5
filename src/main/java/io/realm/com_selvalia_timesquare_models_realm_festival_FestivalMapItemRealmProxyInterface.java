/*
 * Declares accessor pairs for a festival map marker. A type String and an objectId long point at
 * some other record, and the marker adds an icon, a title and a coordinate pair.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_festival_FestivalMapItemRealmProxyInterface {
    public long realmGet$id();
    public long realmGet$festivalId();
    public String realmGet$type();
    /**
     * objectId is read together with type, because the id alone does not say which kind of record
     * it refers to.
     */
    public long realmGet$objectId();
    public String realmGet$icon();
    public String realmGet$title();
    public double realmGet$lat();
    public double realmGet$lng();
    public void realmSet$id(long value);
    public void realmSet$festivalId(long value);
    public void realmSet$type(String value);
    public void realmSet$objectId(long value);
    public void realmSet$icon(String value);
    public void realmSet$title(String value);
    public void realmSet$lat(double value);
    public void realmSet$lng(double value);
}
