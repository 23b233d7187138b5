/*
 * Declares accessor pairs for a festival stage: ids, a long sort key and two display strings.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_festival_FestivalStageRealmProxyInterface {
    public long realmGet$id();
    public long realmGet$festivalId();
    public long realmGet$sortOrder();
    public String realmGet$subtitle();
    public String realmGet$title();
    public void realmSet$id(long value);
    public void realmSet$festivalId(long value);
    public void realmSet$sortOrder(long value);
    public void realmSet$subtitle(String value);
    public void realmSet$title(String value);
}
