/*
 * Declares accessor pairs for per-artist preference flags, keyed by the artist's long id.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_artist_ArtistSettingsRealmProxyInterface {
    public long realmGet$artistId();
    /**
     * Both flags are primitive booleans, so each one always reads as true or false.
     */
    public boolean realmGet$pushEnable();
    public boolean realmGet$homescreenEnabled();
    public void realmSet$artistId(long value);
    public void realmSet$pushEnable(boolean value);
    public void realmSet$homescreenEnabled(boolean value);
}
