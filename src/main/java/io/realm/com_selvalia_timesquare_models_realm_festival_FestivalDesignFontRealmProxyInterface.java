/*
 * Declares accessor pairs for a festival design font, keyed by a String with an update time and a
 * download link.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_festival_FestivalDesignFontRealmProxyInterface {
    public String realmGet$key();
    /**
     * updatedAt is a long, so callers can compare it numerically against a newer value.
     */
    public long realmGet$updatedAt();
    public String realmGet$downloadUrl();
    public void realmSet$key(String value);
    public void realmSet$updatedAt(long value);
    public void realmSet$downloadUrl(String value);
}
