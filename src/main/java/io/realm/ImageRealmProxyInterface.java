/*
 * Declares Realm accessor pairs for an image record; every numeric field, id included, is a boxed
 * Integer, so each can be null, alongside url, media type and title strings.
 */
package io.realm;

public interface ImageRealmProxyInterface {
    Integer realmGet$id();
    String realmGet$url();
    String realmGet$mediaType();
    String realmGet$title();

    Integer realmGet$width();
    Integer realmGet$height();
    Integer realmGet$fileSize();

    void realmSet$id(Integer id);
    void realmSet$url(String url);
    void realmSet$mediaType(String mediaType);
    void realmSet$title(String title);

    void realmSet$width(Integer width);
    void realmSet$height(Integer height);
    void realmSet$fileSize(Integer fileSize);
}
