/*
 * Declares paired Realm accessors for a ring record: its unit, sequence number, ring number, build
 * date and shift, and two parallel groups of segment fields.
 */
package io.realm;

public interface RingRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$unitId();
    public void realmSet$unitId(int value);
    public String realmGet$sequenceNumber();
    public void realmSet$sequenceNumber(String value);
    public int realmGet$number();
    public void realmSet$number(int value);
    public String realmGet$builtdate();
    public void realmSet$builtdate(String value);
    /**
     * The Integer fields (builtShift and the segment ids and key positions) are boxed, so each may
     * be null. A plain int such as number can never be null.
     */
    public Integer realmGet$builtShift();
    public void realmSet$builtShift(Integer value);
    /**
     * The design group (segment id, key position, name) is repeated below as an actual group with
     * the same three field types.
     */
    public Integer realmGet$designSegmentId();
    public void realmSet$designSegmentId(Integer value);
    public Integer realmGet$designKeyPosition();
    public void realmSet$designKeyPosition(Integer value);
    public String realmGet$designSegmentName();
    public void realmSet$designSegmentName(String value);
    public Integer realmGet$actualSegmentId();
    public void realmSet$actualSegmentId(Integer value);
    public Integer realmGet$actualKeyPosition();
    public void realmSet$actualKeyPosition(Integer value);
    public String realmGet$actualSegmentName();
    public void realmSet$actualSegmentName(String value);
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    /**
     * updatedAt is a long here, while builtdate is a String.
     */
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
}
