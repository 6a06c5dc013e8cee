/*
 * Declares paired Realm accessors for a report record. It holds scalar details such as title,
 * code, status text and colour, date, shift index and availability window. It also holds a
 * RealmList of Signature objects as its assignees. Signature declares a getter that returns Report
 * results, so the two types refer to each other.
 */
package io.realm;

import com.ixvolor.pcs.data.models.Signature;

public interface ReportRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$unitId();
    public void realmSet$unitId(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$statusColor();
    public void realmSet$statusColor(String value);
    public String realmGet$latestStatus();
    public void realmSet$latestStatus(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    /**
     * updatedAt is a long here, while date, disposedAt and the availability bounds are Strings, so
     * time values in this type come in two forms.
     */
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
    public int realmGet$shiftIndex();
    public void realmSet$shiftIndex(int value);
    public String realmGet$disposedAt();
    public void realmSet$disposedAt(String value);
    /**
     * The assignees are a RealmList of Signature model objects, which is a link to other objects
     * rather than a copy of scalar values.
     */
    public RealmList<Signature> realmGet$reportAssignees();
    public void realmSet$reportAssignees(RealmList<Signature> value);
    public int realmGet$parentId();
    public void realmSet$parentId(int value);
    public String realmGet$parentType();
    public void realmSet$parentType(String value);
    public String realmGet$reportType();
    public void realmSet$reportType(String value);
    /**
     * showOfflineIndicator is a real boolean, but isSignCompleted below is an int, so the two
     * flags are read differently.
     */
    public boolean realmGet$showOfflineIndicator();
    public void realmSet$showOfflineIndicator(boolean value);
    public int realmGet$isSignCompleted();
    public void realmSet$isSignCompleted(int value);
    public String realmGet$availableFrom();
    public void realmSet$availableFrom(String value);
    public String realmGet$availableTo();
    public void realmSet$availableTo(String value);
    /**
     * offlineRecordedAt is a boxed Long and so may be null, unlike the primitive fields, which
     * always hold a number.
     */
    public Long realmGet$offlineRecordedAt();
    public void realmSet$offlineRecordedAt(Long value);
}
