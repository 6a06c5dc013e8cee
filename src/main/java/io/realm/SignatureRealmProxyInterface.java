/*
 * Declares Realm accessors for a signature record. These cover the signer's staff id, status,
 * colour, image, type, signee ids, signing time, and offline recorded and cleared stamps. Report
 * holds Signature objects in a list, and this type reads Reports back through a getter with no
 * setter.
 */
package io.realm;

import com.ixvolor.pcs.data.models.Report;

public interface SignatureRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$staffId();
    public void realmSet$staffId(int value);
    /**
     * isUneditable and isSkippable are ints rather than booleans.
     */
    public int realmGet$isUneditable();
    public void realmSet$isUneditable(int value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public String realmGet$signImage();
    public void realmSet$signImage(String value);
    public String realmGet$signatureType();
    public void realmSet$signatureType(String value);
    /**
     * signeeIds is held as a single String, not as a list.
     */
    public String realmGet$signeeIds();
    public void realmSet$signeeIds(String value);
    public long realmGet$signedAt();
    public void realmSet$signedAt(long value);
    public Long realmGet$offlineRecordedAt();
    public void realmSet$offlineRecordedAt(Long value);
    /**
     * unitId is a nullable Integer here, though most other types use a primitive int for it.
     */
    public Integer realmGet$unitId();
    public void realmSet$unitId(Integer value);
    public int realmGet$isSkippable();
    public void realmSet$isSkippable(int value);
    public Long realmGet$offlineClearedAt();
    public void realmSet$offlineClearedAt(Long value);
    /**
     * reports has only a getter, because a RealmResults is a query result rather than a stored
     * list that could be assigned.
     */
    public RealmResults<Report> realmGet$reports();
}
