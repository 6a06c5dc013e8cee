/*
 * Declares get and set pairs for an issue status's integer id and its display-name and color
 * strings.
 */
package io.realm;

public interface IssueStatusRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$color();
    public void realmSet$color(String value);
}
