/*
 * Declares accessor pairs for a festival's environmental info panel: banners, label, title, text
 * and two number and unit pairs.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface {
    public long realmGet$id();
    public long realmGet$festivalId();
    public String realmGet$topBanner();
    public String realmGet$bottomBanner();
    public String realmGet$labelTitle();
    public String realmGet$title();
    public String realmGet$text();
    /**
     * The numbers are Strings, not numeric types, so any arithmetic or formatting needs parsing
     * first, and a non-numeric value is not rejected here.
     */
    public String realmGet$numberLeft();
    public String realmGet$unitLeft();
    public String realmGet$numberRight();
    public String realmGet$unitRight();
    public void realmSet$id(long value);
    public void realmSet$festivalId(long value);
    public void realmSet$topBanner(String value);
    public void realmSet$bottomBanner(String value);
    public void realmSet$labelTitle(String value);
    public void realmSet$title(String value);
    public void realmSet$text(String value);
    public void realmSet$numberLeft(String value);
    public void realmSet$unitLeft(String value);
    public void realmSet$numberRight(String value);
    public void realmSet$unitRight(String value);
}
