/*
 * Declares paired Realm accessors for a post record: its owning unit, a parentId and parentType
 * pair, its posting time, its type, text content, name, file and thumbnail URLs, and an update
 * stamp.
 */
package io.realm;

public interface PostRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$unitId();
    public void realmSet$unitId(int value);
    public int realmGet$parentId();
    public void realmSet$parentId(int value);
    public String realmGet$parentType();
    public void realmSet$parentType(String value);
    /**
     * postedAt is a long, but updatedAt further down is a String, so the two times are stored in
     * different forms and cannot be compared directly.
     */
    public long realmGet$postedAt();
    public void realmSet$postedAt(long value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$fileUrl();
    public void realmSet$fileUrl(String value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
}
