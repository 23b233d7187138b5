/*
 * Declares getter and setter pairs for an artist shop item. The price is a String rather than a
 * number.
 */
package io.realm;

public interface com_selvalia_timesquare_models_realm_artist_ArtistShopItemRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$title();
    public String realmGet$itemPrice();
    public String realmGet$text();
    public String realmGet$itemUrl();
    /**
     * sortOrder here is an int, while the other records use long, so code that compares or copies
     * it across types has to widen or narrow it.
     */
    public int realmGet$sortOrder();
    public String realmGet$imageUrl();
    public long realmGet$artistId();
    public void realmSet$id(long value);
    public void realmSet$title(String value);
    public void realmSet$itemPrice(String value);
    public void realmSet$text(String value);
    public void realmSet$itemUrl(String value);
    public void realmSet$sortOrder(int value);
    public void realmSet$imageUrl(String value);
    public void realmSet$artistId(long value);
}
