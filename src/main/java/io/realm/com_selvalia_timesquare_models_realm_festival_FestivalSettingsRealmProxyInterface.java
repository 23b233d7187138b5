/*
 * Declares accessor pairs for per-festival user settings, keyed by festival id: push and
 * homescreen flags, a voted flag and a list of disabled partner ids.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface {
    public long realmGet$festivalId();
    public boolean realmGet$pushEnable();
    public boolean realmGet$hasVoted();
    /**
     * Disabled partners are stored as Long ids, so turning a partner back on means removing its id
     * from this list.
     */
    public RealmList<Long> realmGet$disabledPartnersIds();
    public boolean realmGet$homescreenEnabled();
    public void realmSet$festivalId(long value);
    public void realmSet$pushEnable(boolean value);
    public void realmSet$hasVoted(boolean value);
    public void realmSet$disabledPartnersIds(RealmList<Long> value);
    public void realmSet$homescreenEnabled(boolean value);
}
