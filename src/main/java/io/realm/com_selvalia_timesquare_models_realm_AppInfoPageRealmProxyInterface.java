/*
 * Declares the accessor pairs Realm uses for an app info page record: id, title, text, image url,
 * menu, sort order and screen type, each read through realmGet$ and written through realmSet$.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_AppInfoPageRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$menu();
    public void realmSet$menu(String value);
    public long realmGet$sortOrder();
    public void realmSet$sortOrder(long value);
    public String realmGet$screenType();
    public void realmSet$screenType(String value);
}
