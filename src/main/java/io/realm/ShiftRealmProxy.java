/*
 * Binds the Shift model to a Realm table: each proxy instance reads and writes one stored row
 * through the Row held in its ProxyState, using column indices looked up once per schema in
 * ShiftColumnInfo. The static methods move Shift data into the database along several paths: JSON
 * objects and streams, copy or update of an unmanaged object graph, and fast insert or
 * insertOrUpdate that write native columns directly and return row indices. These paths recurse
 * into the child proxies for the six list links and the single report link; the copy and insert
 * paths share one identity cache so an object reached twice maps to one row. createDetachedCopy
 * goes the other way, rebuilding plain Shift objects down to a chosen depth. A proxy takes its
 * realm, row and column info from the thread's object context, so callers set that context right
 * before new ShiftRealmProxy() and clear it in a finally block.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.Issue;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.ShiftEquipment;
import com.ixvolor.pcs.data.models.ShiftManpower;
import com.ixvolor.pcs.data.models.ShiftMaterial;
import com.ixvolor.pcs.data.models.ShiftWeather;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShiftRealmProxy extends Shift
    implements RealmObjectProxy, ShiftRealmProxyInterface {

    /**
     * Holds the column index of each Shift property as resolved against the realm's actual schema,
     * so accessors never look a column up by name at run time. One instance is created per schema
     * and can be duplicated as a mutable or immutable snapshot via copy(boolean).
     */
    static final class ShiftColumnInfo extends ColumnInfo {
        /**
         * One long per persisted property, in the same order as FIELD_NAMES; each is filled by
         * addColumnDetails in the schema constructor or copied field by field in copy(ColumnInfo,
         * ColumnInfo), so a new property needs a field here and a line in both places.
         */
        long idIndex;
        long unitIdIndex;
        long dateIndex;
        long shiftIndexIndex;
        long shiftStartTimeIndex;
        long shiftEndTimeIndex;
        long activitiesIndex;
        long reportIndex;
        long shiftWeathersIndex;
        long shiftMaterialsIndex;
        long shiftEquipmentsIndex;
        long shiftManpowersIndex;
        long issuesIndex;
        long offlineRecordedAtIndex;

        /**
         * Resolves every column by name against the "Shift" object schema. If the stored schema
         * lacks one of these names the lookup fails inside the library, so this list must match
         * createExpectedObjectSchemaInfo exactly.
         */
        ShiftColumnInfo(OsSchemaInfo schemaInfo) {
            // 14 is the number of columns registered below; keep it equal to the count of
            // addColumnDetails calls when a property is added or removed.
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Shift");
            // addColumnDetails records the name-to-index mapping in the base class and returns the
            // index, which is cached in the typed field so getters can use a plain long rather
            // than a map lookup.
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.unitIdIndex = addColumnDetails("unitId", objectSchemaInfo);
            this.dateIndex = addColumnDetails("date", objectSchemaInfo);
            this.shiftIndexIndex = addColumnDetails("shiftIndex", objectSchemaInfo);
            this.shiftStartTimeIndex = addColumnDetails("shiftStartTime", objectSchemaInfo);
            this.shiftEndTimeIndex = addColumnDetails("shiftEndTime", objectSchemaInfo);
            this.activitiesIndex = addColumnDetails("activities", objectSchemaInfo);
            this.reportIndex = addColumnDetails("report", objectSchemaInfo);
            this.shiftWeathersIndex = addColumnDetails("shiftWeathers", objectSchemaInfo);
            this.shiftMaterialsIndex = addColumnDetails("shiftMaterials", objectSchemaInfo);
            this.shiftEquipmentsIndex = addColumnDetails("shiftEquipments", objectSchemaInfo);
            this.shiftManpowersIndex = addColumnDetails("shiftManpowers", objectSchemaInfo);
            this.issuesIndex = addColumnDetails("issues", objectSchemaInfo);
            this.offlineRecordedAtIndex = addColumnDetails("offlineRecordedAt", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base constructor copies the shared
         * name-to-details data and the mutability flag, but knows nothing of the typed index
         * fields.
         */
        ShiftColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the subclass index fields would stay at 0 in the copy, and every
            // accessor of the copied info would read column 0.
            copy(src, this);
        }

        /**
         * Lets the base class clone this info without knowing the concrete type; the new object
         * gets the same indices and the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ShiftColumnInfo(this, mutable);
        }

        /**
         * Transfers the typed index fields from one ShiftColumnInfo to another; both arguments
         * must really be ShiftColumnInfo, otherwise the casts below throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ShiftColumnInfo src = (ShiftColumnInfo) rawSrc;
            final ShiftColumnInfo dst = (ShiftColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.unitIdIndex = src.unitIdIndex;
            dst.dateIndex = src.dateIndex;
            dst.shiftIndexIndex = src.shiftIndexIndex;
            dst.shiftStartTimeIndex = src.shiftStartTimeIndex;
            dst.shiftEndTimeIndex = src.shiftEndTimeIndex;
            dst.activitiesIndex = src.activitiesIndex;
            dst.reportIndex = src.reportIndex;
            dst.shiftWeathersIndex = src.shiftWeathersIndex;
            dst.shiftMaterialsIndex = src.shiftMaterialsIndex;
            dst.shiftEquipmentsIndex = src.shiftEquipmentsIndex;
            dst.shiftManpowersIndex = src.shiftManpowersIndex;
            dst.issuesIndex = src.issuesIndex;
            dst.offlineRecordedAtIndex = src.offlineRecordedAtIndex;
        }
    }

    /**
     * Built once at class load and returned by getExpectedObjectSchemaInfo; it describes the table
     * layout this proxy expects, which the realm compares against or uses to create the stored
     * schema.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Property names in declaration order, read-only; the static block fills it because a final
     * field built over several statements needs an initializer block.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Initial capacity 14 matches the fourteen names added below, so the list never grows.
        List<String> fieldNames = new ArrayList<String>(14);
        fieldNames.add("id");
        fieldNames.add("unitId");
        fieldNames.add("date");
        fieldNames.add("shiftIndex");
        fieldNames.add("shiftStartTime");
        fieldNames.add("shiftEndTime");
        fieldNames.add("activities");
        fieldNames.add("report");
        fieldNames.add("shiftWeathers");
        fieldNames.add("shiftMaterials");
        fieldNames.add("shiftEquipments");
        fieldNames.add("shiftManpowers");
        fieldNames.add("issues");
        fieldNames.add("offlineRecordedAt");
        // Wrapping makes getFieldNames safe to hand out: callers that try add or remove get
        // UnsupportedOperationException instead of altering the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Describes each persisted property with its storage type; the boolean triple on scalar
     * properties is primary key, indexed and required, in that order.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 14 persisted properties and 0 computed ones, matching the addPersisted calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Shift", 14, 0);
        // id is the primary key, indexed and required, which is why realmSet$id refuses changes
        // after construction and why every insert path looks rows up by id.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // Required integer: a JSON null for unitId is rejected rather than stored.
        builder.addPersistedProperty("unitId", RealmFieldType.INTEGER, false, false, true);
        // The only nullable string column; the setters and insertOrUpdate write an explicit null
        // for it instead of skipping it.
        builder.addPersistedProperty("date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shiftIndex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shiftStartTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shiftEndTime", RealmFieldType.INTEGER, false, false, true);
        // List links carry only the target class name; nullability flags do not apply, and a list
        // column always exists as a possibly empty list.
        builder.addPersistedLinkProperty("activities", RealmFieldType.LIST, "Activity");
        // Single-object link to Report; unlike the lists it can be null, and realmGet$report
        // checks for that before resolving it.
        builder.addPersistedLinkProperty("report", RealmFieldType.OBJECT, "Report");
        builder.addPersistedLinkProperty("shiftWeathers", RealmFieldType.LIST, "ShiftWeather");
        builder.addPersistedLinkProperty("shiftMaterials", RealmFieldType.LIST, "ShiftMaterial");
        builder.addPersistedLinkProperty("shiftEquipments", RealmFieldType.LIST, "ShiftEquipment");
        builder.addPersistedLinkProperty("shiftManpowers", RealmFieldType.LIST, "ShiftManpower");
        builder.addPersistedLinkProperty("issues", RealmFieldType.LIST, "Issue");
        // Nullable integer column, surfaced as java.lang.Long so Java null can represent a stored
        // null.
        builder.addPersistedProperty("offlineRecordedAt", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Set only in realm$injectObjectContext; shared column indices for the schema of the realm
     * this proxy belongs to.
     */
    private ShiftColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; after that it links this object to its realm and
     * row, and its under-construction flag decides how setters behave.
     */
    private ProxyState<Shift> proxyState;
    /**
     * These six fields cache the RealmList wrapper for each list column so repeated getter calls
     * return the same live list object; they start null and are filled on first access.
     */
    private RealmList<Activity> activitiesRealmList;
    private RealmList<ShiftWeather> shiftWeathersRealmList;
    private RealmList<ShiftMaterial> shiftMaterialsRealmList;
    private RealmList<ShiftEquipment> shiftEquipmentsRealmList;
    private RealmList<ShiftManpower> shiftManpowersRealmList;
    private RealmList<Issue> issuesRealmList;

    /**
     * proxyState must already be non-null here; realm$injectObjectContext, the only shown place
     * that sets it, draws from the thread's object context, which callers fill before calling this
     * constructor.
     */
    ShiftRealmProxy() {
        // Ends the under-construction phase: setter calls made before this line (during object
        // setup) follow the default-value rules, and all later calls write straight to the row.
        proxyState.setConstructionFinished();
    }

    /**
     * Attaches this proxy to the realm, row and settings placed in the thread-local object context
     * by the code that is creating it. The context must be set before construction; if it is
     * cleared, getColumnInfo and getRow yield whatever the cleared context holds.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the method idempotent: a second call would otherwise replace the ProxyState and
        // discard the construction flag already recorded.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so proxies built on different threads cannot pick up each
        // other's row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with Shift column info, as
        // createOrUpdateUsingJsonObject and copyOrUpdate do with getColumnInfo(Shift.class).
        this.columnInfo = (ShiftColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Shift>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Records whether values assigned during construction may be written to the row;
        // createObjectInternal calls pass true and the lookups of existing rows pass false, so an
        // existing row is not overwritten by defaults.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields that the caller will set itself; the link setters skip them during
        // construction.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key; the column holds a long and is narrowed to int, which loses nothing
     * for values written through this class's int-typed paths.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Fails if the realm is closed or used from another thread before the row is touched; each
        // getter and post-construction setter starts with this check.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Accepts a value only during construction, and then ignores it, because the row was already
     * created with its key; any later call is an error.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check comes first so a closed or wrong-thread realm is reported as such
        // instead of as a key-change error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns the stored unitId narrowed from the long column to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$unitId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.unitIdIndex);
    }

    /**
     * Same two-phase pattern as the other scalar setters: during construction the value is written
     * only when defaults are accepted; afterwards it goes straight to the row.
     */
    public void realmSet$unitId(int value) {
        // Under construction the realm is not checked; the row comes from the context the creator
        // just set up.
        if (proxyState.isUnderConstruction()) {
            // When the row already existed (acceptDefaultValue false), a default assigned during
            // construction is dropped so the stored unitId survives.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table with a trailing true, the flag the table API uses for
            // default-value writes, unlike the row setter used after construction.
            row.getTable().setLong(columnInfo.unitIdIndex, row.getIndex(), value, true);
            return;
        }

        // After construction every write checks the realm and then updates the row immediately;
        // there is no buffering.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.unitIdIndex, value);
    }

    /**
     * Returns null for a stored null, since the column was declared nullable.
     */
    @SuppressWarnings("cast")
    public String realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dateIndex);
    }

    /**
     * date is nullable, so each phase routes null to setNull and a value to setString; passing
     * null to a string setter is avoided.
     */
    public void realmSet$date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The construction-phase write also goes through the table with the default flag set,
            // for both null and non-null values.
            if (value == null) {
                row.getTable().setNull(columnInfo.dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Same null split after construction, through the row instead of the table.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dateIndex, value);
        }
    }

    /**
     * Returns shiftIndex, stored as a long and narrowed to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$shiftIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.shiftIndexIndex);
    }

    /**
     * Follows the same default and construction rules as realmSet$unitId.
     */
    public void realmSet$shiftIndex(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.shiftIndexIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.shiftIndexIndex, value);
    }

    /**
     * The column and the Java type are both long, so the cast here changes nothing.
     */
    @SuppressWarnings("cast")
    public long realmGet$shiftStartTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.shiftStartTimeIndex);
    }

    /**
     * Follows the same default and construction rules as realmSet$unitId, with a long value.
     */
    public void realmSet$shiftStartTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.shiftStartTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.shiftStartTimeIndex, value);
    }

    /**
     * Reads shiftEndTime directly as a long; no range change.
     */
    @SuppressWarnings("cast")
    public long realmGet$shiftEndTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.shiftEndTimeIndex);
    }

    /**
     * Follows the same default and construction rules as realmSet$unitId, with a long value.
     */
    public void realmSet$shiftEndTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.shiftEndTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.shiftEndTimeIndex, value);
    }

    /**
     * Returns a live RealmList over the activities column: changes made through it go straight to
     * the stored list, and the same wrapper is returned on later calls.
     */
    public RealmList<Activity> realmGet$activities() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (activitiesRealmList != null) {
            return activitiesRealmList;
        } else {
            // getModelList gives a native list handle for this row's column; wrapping it once and
            // keeping it means later calls skip native lookups.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.activitiesIndex);
            // The wrapper is tied to this realm; it stays valid only while the realm and row do,
            // and checkIfValid above guards each call.
            activitiesRealmList = new RealmList<Activity>(Activity.class, osList, proxyState.getRealm$realm());
            return activitiesRealmList;
        }
    }

    /**
     * Replaces the whole activities list. During construction unmanaged items are first copied
     * into the realm; then the stored list is rewritten either in place or by clearing and
     * re-adding, and null leaves it empty.
     */
    public void realmSet$activities(RealmList<Activity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The creator set this field itself; skipping here prevents a default list from
            // overwriting the list it is about to fill.
            if (proxyState.getExcludeFields$realm().contains("activities")) {
                return;
            }
            // An unmanaged list may hold unmanaged items with no row; they are swapped for managed
            // copies before their row indices are read below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Activity> original = value;
                value = new RealmList<Activity>();
                for (Activity item: original) {
                    // Null entries and objects already in a realm go in unchanged; only unmanaged
                    // items are copied.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm creates a new row for the item, so an unmanaged object
                        // passed twice in the list becomes two rows.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both phases end here; during construction this check runs after any copies above.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.activitiesIndex);
        // Equal sizes let each slot be overwritten in place. Example: stored list of 3, new list
        // of 3 gives three setRow calls and no removal; a new list of 2 takes the else branch.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++ ) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // Rejects objects that are unmanaged or belong to another realm before their row
                // index is used; a failure can leave earlier slots already rewritten.
                proxyState.checkValidObject(linkedObject);
                // The list stores row indices of the linked objects, so each item must be a proxy
                // with a row.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different sizes or null: the stored list is emptied first; with null it stays empty
            // rather than becoming a null link.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Items are appended in the order of value, so list order is kept.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Resolves the report link each time it is called; no wrapper is cached, so each call builds a
     * new Report object for the same row.
     */
    public Report realmGet$report() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link maps to Java null; resolving a null link would have no row to point at.
        if (proxyState.getRow$realm().isNullLink(columnInfo.reportIndex)) {
            return null;
        }
        // get builds a managed Report for the linked row; false and the empty list mean no default
        // values and no excluded fields, which suits an existing row.
        return proxyState.getRealm$realm().get(Report.class, proxyState.getRow$realm().getLink(columnInfo.reportIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the report link. During construction an unmanaged Report is first copied into
     * the realm, then linked; afterwards the value must already be managed in this realm.
     */
    public void realmSet$report(Report value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the creator has said it will set report itself, for example from JSON.
            if (proxyState.getExcludeFields$realm().contains("report")) {
                return;
            }
            // An unmanaged Report has no row to link to, so it is stored first; the copy, not the
            // passed object, becomes the link target.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null clears the link during construction as well.
                row.nullifyLink(columnInfo.reportIndex);
            } else {
                // Checked after any copy so the copy is what gets validated.
                proxyState.checkValidObject(value);
                // Links to the target's row index with the default-value flag, matching the other
                // construction-phase writes.
                row.getTable().setLink(columnInfo.reportIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction nothing is copied; a null clears the link and the method ends.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.reportIndex);
            return;
        }
        // Throws if value is unmanaged or from another realm, because only a row index can be
        // stored.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.reportIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same lazy, cached live list as activities, for the shiftWeathers column.
     */
    public RealmList<ShiftWeather> realmGet$shiftWeathers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (shiftWeathersRealmList != null) {
            return shiftWeathersRealmList;
        } else {
            // Native list handle for this row's shiftWeathers column, wrapped once.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.shiftWeathersIndex);
            shiftWeathersRealmList = new RealmList<ShiftWeather>(ShiftWeather.class, osList, proxyState.getRealm$realm());
            return shiftWeathersRealmList;
        }
    }

    /**
     * Replaces the shiftWeathers list with the same copy, in-place and clear-and-add rules as
     * realmSet$activities.
     */
    public void realmSet$shiftWeathers(RealmList<ShiftWeather> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped during construction when the caller fills shiftWeathers itself.
            if (proxyState.getExcludeFields$realm().contains("shiftWeathers")) {
                return;
            }
            // Unmanaged weather items are copied into the realm so each has a row index.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ShiftWeather> original = value;
                value = new RealmList<ShiftWeather>();
                for (ShiftWeather item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.shiftWeathersIndex);
        // Same-size lists are rewritten slot by slot; otherwise the stored list is cleared and
        // refilled.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++ ) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // With value null the list is left empty and the method returns.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, cached live list as activities, for shiftMaterials.
     */
    public RealmList<ShiftMaterial> realmGet$shiftMaterials() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (shiftMaterialsRealmList != null) {
            return shiftMaterialsRealmList;
        } else {
            // Native list handle for this row's shiftMaterials column, wrapped once.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.shiftMaterialsIndex);
            shiftMaterialsRealmList = new RealmList<ShiftMaterial>(ShiftMaterial.class, osList, proxyState.getRealm$realm());
            return shiftMaterialsRealmList;
        }
    }

    /**
     * Replaces the shiftMaterials list using the same rules as realmSet$activities.
     */
    public void realmSet$shiftMaterials(RealmList<ShiftMaterial> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped during construction when the caller fills shiftMaterials itself.
            if (proxyState.getExcludeFields$realm().contains("shiftMaterials")) {
                return;
            }
            // Unmanaged material items are copied into the realm before linking.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ShiftMaterial> original = value;
                value = new RealmList<ShiftMaterial>();
                for (ShiftMaterial item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.shiftMaterialsIndex);
        // In-place rewrite when sizes match, otherwise clear and append.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++ ) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing first means a null or shorter value never leaves stale trailing links.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, cached live list as activities, for shiftEquipments.
     */
    public RealmList<ShiftEquipment> realmGet$shiftEquipments() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (shiftEquipmentsRealmList != null) {
            return shiftEquipmentsRealmList;
        } else {
            // Native list handle for this row's shiftEquipments column, wrapped once.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.shiftEquipmentsIndex);
            shiftEquipmentsRealmList = new RealmList<ShiftEquipment>(ShiftEquipment.class, osList, proxyState.getRealm$realm());
            return shiftEquipmentsRealmList;
        }
    }

    /**
     * Replaces the shiftEquipments list using the same rules as realmSet$activities.
     */
    public void realmSet$shiftEquipments(RealmList<ShiftEquipment> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped during construction when the caller fills shiftEquipments itself.
            if (proxyState.getExcludeFields$realm().contains("shiftEquipments")) {
                return;
            }
            // Unmanaged equipment items are copied into the realm before linking.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ShiftEquipment> original = value;
                value = new RealmList<ShiftEquipment>();
                for (ShiftEquipment item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.shiftEquipmentsIndex);
        // In-place rewrite when sizes match, otherwise clear and append.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++ ) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Null or a size change empties the stored list before refilling it.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, cached live list as activities, for shiftManpowers.
     */
    public RealmList<ShiftManpower> realmGet$shiftManpowers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (shiftManpowersRealmList != null) {
            return shiftManpowersRealmList;
        } else {
            // Native list handle for this row's shiftManpowers column, wrapped once.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.shiftManpowersIndex);
            shiftManpowersRealmList = new RealmList<ShiftManpower>(ShiftManpower.class, osList, proxyState.getRealm$realm());
            return shiftManpowersRealmList;
        }
    }

    /**
     * Replaces the shiftManpowers list using the same rules as realmSet$activities.
     */
    public void realmSet$shiftManpowers(RealmList<ShiftManpower> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped during construction when the caller fills shiftManpowers itself.
            if (proxyState.getExcludeFields$realm().contains("shiftManpowers")) {
                return;
            }
            // Unmanaged manpower items are copied into the realm before linking.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ShiftManpower> original = value;
                value = new RealmList<ShiftManpower>();
                for (ShiftManpower item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.shiftManpowersIndex);
        // In-place rewrite when sizes match, otherwise clear and append.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++ ) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Null or a size change empties the stored list before refilling it.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, cached live list as activities, for issues.
     */
    public RealmList<Issue> realmGet$issues() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (issuesRealmList != null) {
            return issuesRealmList;
        } else {
            // Native list handle for this row's issues column, wrapped once.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.issuesIndex);
            issuesRealmList = new RealmList<Issue>(Issue.class, osList, proxyState.getRealm$realm());
            return issuesRealmList;
        }
    }

    /**
     * Replaces the issues list using the same rules as realmSet$activities.
     */
    public void realmSet$issues(RealmList<Issue> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped during construction when the caller fills issues itself.
            if (proxyState.getExcludeFields$realm().contains("issues")) {
                return;
            }
            // Unmanaged issue items are copied into the realm before linking.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Issue> original = value;
                value = new RealmList<Issue>();
                for (Issue item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.issuesIndex);
        // In-place rewrite when sizes match, otherwise clear and append.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++ ) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Null or a size change empties the stored list before refilling it.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Nullable long: a stored null returns Java null, otherwise the stored value is boxed.
     */
    @SuppressWarnings("cast")
    public Long realmGet$offlineRecordedAt() {
        proxyState.getRealm$realm().checkIfValid();
        // The null test comes first so a stored null is not read as a number.
        if (proxyState.getRow$realm().isNull(columnInfo.offlineRecordedAtIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.offlineRecordedAtIndex);
    }

    /**
     * Nullable long setter; null and non-null are routed separately in both phases, like
     * realmSet$date.
     */
    public void realmSet$offlineRecordedAt(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // During construction a null is also written with the default flag, so a null
                // default clears the column on a new row.
                row.getTable().setNull(columnInfo.offlineRecordedAtIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.offlineRecordedAtIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.offlineRecordedAtIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.offlineRecordedAtIndex, value);
        }
    }

    /**
     * Exposes the schema built at class load; the same instance is returned each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info for a given schema; indices can differ between realm files, so this
     * runs per schema rather than once per class.
     */
    public static ShiftColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShiftColumnInfo(schemaInfo);
    }

    /**
     * Name of the stored class, matching the name passed to the schema builder and
     * getObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "Shift";
    }

    /**
     * Returns the shared read-only name list.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed Shift from a JSON object. With update true and an existing row
     * for the JSON id, that row is reused; otherwise a new row is created, which requires an "id"
     * key. Keys that are absent leave stored values untouched, and link fields are filled by the
     * child proxies' own JSON methods.
     */
    @SuppressWarnings("cast")
    public static Shift createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 7 is the number of link fields (six lists plus report) that can be added below.
        final List<String> excludeFields = new ArrayList<String>(7);
        Shift obj = null;
        // Only in update mode is an existing row looked up; without it a duplicate id fails in
        // createObjectInternal.
        if (update) {
            Table table = realm.getTable(Shift.class);
            final ShiftColumnInfo columnInfo = (ShiftColumnInfo) realm.getSchema().getColumnInfo(Shift.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // A null or missing id yields no lookup and therefore a new object; json.isNull is
            // also true when the key is absent.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            // Table.NO_MATCH means no row holds this id, so the method falls through to creation.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the context to the found row with acceptDefaultValue false, so
                    // defaults assigned during construction do not overwrite stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Shift.class), false, Collections.<String> emptyList());
                    // The constructor reads the context set just above; it must be built between
                    // set and clear.
                    obj = new io.realm.ShiftRealmProxy();
                } finally {
                    // Clearing in finally keeps a thrown constructor from leaving this row in the
                    // thread's context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        // Creation path, also taken in update mode when no row matched.
        if (obj == null) {
            // Each link key present in the JSON is excluded from default values because it is set
            // below; without this a default list would be written and then cleared again.
            if (json.has("activities")) {
                excludeFields.add("activities");
            }
            if (json.has("report")) {
                excludeFields.add("report");
            }
            if (json.has("shiftWeathers")) {
                excludeFields.add("shiftWeathers");
            }
            if (json.has("shiftMaterials")) {
                excludeFields.add("shiftMaterials");
            }
            if (json.has("shiftEquipments")) {
                excludeFields.add("shiftEquipments");
            }
            if (json.has("shiftManpowers")) {
                excludeFields.add("shiftManpowers");
            }
            if (json.has("issues")) {
                excludeFields.add("issues");
            }
            // The key must exist even though its value may be null; a missing key throws below
            // before any row is created.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.ShiftRealmProxy) realm.createObjectInternal(Shift.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ShiftRealmProxy) realm.createObjectInternal(Shift.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Thrown before any row exists, so a JSON object without an id adds nothing.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Both the reused and the new object are ShiftRealmProxy instances, so the setters below
        // write straight to the row.
        final ShiftRealmProxyInterface objProxy = (ShiftRealmProxyInterface) obj;
        // Only present keys are applied; an explicit null for a required field throws, which can
        // leave a new row partly filled.
        if (json.has("unitId")) {
            if (json.isNull("unitId")) {
                // unitId is required in the schema, so JSON null is refused rather than stored.
                throw new IllegalArgumentException("Trying to set non-nullable field 'unitId' to null.");
            } else {
                objProxy.realmSet$unitId((int) json.getInt("unitId"));
            }
        }
        // date is nullable, so JSON null clears the stored value.
        if (json.has("date")) {
            if (json.isNull("date")) {
                objProxy.realmSet$date(null);
            } else {
                objProxy.realmSet$date((String) json.getString("date"));
            }
        }
        // Same required-field rule as unitId.
        if (json.has("shiftIndex")) {
            if (json.isNull("shiftIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shiftIndex' to null.");
            } else {
                objProxy.realmSet$shiftIndex((int) json.getInt("shiftIndex"));
            }
        }
        // Same required-field rule; the value is read as a long.
        if (json.has("shiftStartTime")) {
            if (json.isNull("shiftStartTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shiftStartTime' to null.");
            } else {
                objProxy.realmSet$shiftStartTime((long) json.getLong("shiftStartTime"));
            }
        }
        // Same required-field rule as shiftStartTime.
        if (json.has("shiftEndTime")) {
            if (json.isNull("shiftEndTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shiftEndTime' to null.");
            } else {
                objProxy.realmSet$shiftEndTime((long) json.getLong("shiftEndTime"));
            }
        }
        // A JSON null clears the list; an array replaces its contents with children built in
        // order.
        if (json.has("activities")) {
            if (json.isNull("activities")) {
                // The setter with null empties the stored list; the list link itself cannot become
                // null.
                objProxy.realmSet$activities(null);
            } else {
                // Clearing first makes the array the whole new content, including in update mode.
                objProxy.realmGet$activities().clear();
                JSONArray array = json.getJSONArray("activities");
                for (int i = 0; i < array.length(); i++) {
                    // Each element goes through the child proxy with the same update flag, so
                    // children are also created or updated by their own keys.
                    Activity item = ActivityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$activities().add(item);
                }
            }
        }
        // A JSON null removes the report link; an object is created or updated by the Report proxy
        // and then linked.
        if (json.has("report")) {
            if (json.isNull("report")) {
                objProxy.realmSet$report(null);
            } else {
                // The child method returns a managed Report, which realmSet$report can link
                // without copying.
                Report reportObj = ReportRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("report"), update);
                objProxy.realmSet$report(reportObj);
            }
        }
        // Same replace-or-clear handling as activities, for shiftWeathers.
        if (json.has("shiftWeathers")) {
            if (json.isNull("shiftWeathers")) {
                objProxy.realmSet$shiftWeathers(null);
            } else {
                // Cleared so only the array's elements remain afterwards.
                objProxy.realmGet$shiftWeathers().clear();
                JSONArray array = json.getJSONArray("shiftWeathers");
                for (int i = 0; i < array.length(); i++) {
                    ShiftWeather item = ShiftWeatherRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$shiftWeathers().add(item);
                }
            }
        }
        // Same replace-or-clear handling as activities, for shiftMaterials.
        if (json.has("shiftMaterials")) {
            if (json.isNull("shiftMaterials")) {
                objProxy.realmSet$shiftMaterials(null);
            } else {
                objProxy.realmGet$shiftMaterials().clear();
                JSONArray array = json.getJSONArray("shiftMaterials");
                for (int i = 0; i < array.length(); i++) {
                    ShiftMaterial item = ShiftMaterialRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$shiftMaterials().add(item);
                }
            }
        }
        // Same replace-or-clear handling as activities, for shiftEquipments.
        if (json.has("shiftEquipments")) {
            if (json.isNull("shiftEquipments")) {
                objProxy.realmSet$shiftEquipments(null);
            } else {
                objProxy.realmGet$shiftEquipments().clear();
                JSONArray array = json.getJSONArray("shiftEquipments");
                for (int i = 0; i < array.length(); i++) {
                    ShiftEquipment item = ShiftEquipmentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$shiftEquipments().add(item);
                }
            }
        }
        // Same replace-or-clear handling as activities, for shiftManpowers.
        if (json.has("shiftManpowers")) {
            if (json.isNull("shiftManpowers")) {
                objProxy.realmSet$shiftManpowers(null);
            } else {
                objProxy.realmGet$shiftManpowers().clear();
                JSONArray array = json.getJSONArray("shiftManpowers");
                for (int i = 0; i < array.length(); i++) {
                    ShiftManpower item = ShiftManpowerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$shiftManpowers().add(item);
                }
            }
        }
        // Same replace-or-clear handling as activities, for issues.
        if (json.has("issues")) {
            if (json.isNull("issues")) {
                objProxy.realmSet$issues(null);
            } else {
                objProxy.realmGet$issues().clear();
                JSONArray array = json.getJSONArray("issues");
                for (int i = 0; i < array.length(); i++) {
                    Issue item = IssueRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$issues().add(item);
                }
            }
        }
        // Nullable long: JSON null clears it, otherwise the value is stored as a long.
        if (json.has("offlineRecordedAt")) {
            if (json.isNull("offlineRecordedAt")) {
                objProxy.realmSet$offlineRecordedAt(null);
            } else {
                objProxy.realmSet$offlineRecordedAt((long) json.getLong("offlineRecordedAt"));
            }
        }
        // Returns the managed object, whether it was reused or created.
        return obj;
    }

    /**
     * android.util.JsonReader appeared in API level 11, hence the annotation.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static Shift createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values are gathered on a new unmanaged Shift; the Shift row is created only by
        // copyToRealm at the end, after the whole JSON object has been read.
        Shift obj = new Shift();
        final ShiftRealmProxyInterface objProxy = (ShiftRealmProxyInterface) obj;
        // Set when an "id" name is read; checked after the object ends, since keys may come in any
        // order.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        // One name per pass; unknown names are skipped so extra JSON keys do no harm.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before throwing so the reader is not left mid-value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // Called on a plain Shift, not a proxy, so the key is kept rather than
                    // ignored.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("unitId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'unitId' to null.");
                } else {
                    objProxy.realmSet$unitId((int) reader.nextInt());
                }
            } else if (name.equals("date")) {
                // date is nullable, so a JSON null is accepted and stored as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                } else {
                    objProxy.realmSet$date((String) reader.nextString());
                }
            } else if (name.equals("shiftIndex")) {
                // shiftIndex is required; a null token throws after being skipped.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shiftIndex' to null.");
                } else {
                    objProxy.realmSet$shiftIndex((int) reader.nextInt());
                }
            } else if (name.equals("shiftStartTime")) {
                // shiftStartTime is required; a null token throws after being skipped.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shiftStartTime' to null.");
                } else {
                    objProxy.realmSet$shiftStartTime((long) reader.nextLong());
                }
            } else if (name.equals("shiftEndTime")) {
                // shiftEndTime is required; a null token throws after being skipped.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shiftEndTime' to null.");
                } else {
                    objProxy.realmSet$shiftEndTime((long) reader.nextLong());
                }
            } else if (name.equals("activities")) {
                // A null token sets the list to null on the unmanaged object; otherwise a fresh
                // list is filled element by element.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$activities(null);
                } else {
                    // A new list is installed first so the loop below appends to it, not to a list
                    // left from earlier.
                    objProxy.realmSet$activities(new RealmList<Activity>());
                    // The reader must be inside the array; each child call consumes one whole
                    // element object.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The child proxy reads one element from the same reader, so the reader
                        // moves past it.
                        Activity item = ActivityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$activities().add(item);
                    }
                    // Closes the array so the next pass reads the next name.
                    reader.endArray();
                }
            } else if (name.equals("report")) {
                // JSON null leaves report unset on the unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$report(null);
                } else {
                    // The child parses its own object from the shared reader.
                    Report reportObj = ReportRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$report(reportObj);
                }
            } else if (name.equals("shiftWeathers")) {
                // Same null-or-array handling as activities, for shiftWeathers.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$shiftWeathers(null);
                } else {
                    objProxy.realmSet$shiftWeathers(new RealmList<ShiftWeather>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ShiftWeather item = ShiftWeatherRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$shiftWeathers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("shiftMaterials")) {
                // Same null-or-array handling as activities, for shiftMaterials.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$shiftMaterials(null);
                } else {
                    objProxy.realmSet$shiftMaterials(new RealmList<ShiftMaterial>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ShiftMaterial item = ShiftMaterialRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$shiftMaterials().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("shiftEquipments")) {
                // Same null-or-array handling as activities, for shiftEquipments.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$shiftEquipments(null);
                } else {
                    objProxy.realmSet$shiftEquipments(new RealmList<ShiftEquipment>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ShiftEquipment item = ShiftEquipmentRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$shiftEquipments().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("shiftManpowers")) {
                // Same null-or-array handling as activities, for shiftManpowers.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$shiftManpowers(null);
                } else {
                    objProxy.realmSet$shiftManpowers(new RealmList<ShiftManpower>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ShiftManpower item = ShiftManpowerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$shiftManpowers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("issues")) {
                // Same null-or-array handling as activities, for issues.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$issues(null);
                } else {
                    objProxy.realmSet$issues(new RealmList<Issue>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Issue item = IssueRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$issues().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("offlineRecordedAt")) {
                // Nullable long; JSON null stores null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$offlineRecordedAt(null);
                } else {
                    objProxy.realmSet$offlineRecordedAt((long) reader.nextLong());
                }
            } else {
                // skipValue discards a whole nested value for an unknown name, so unrelated
                // objects or arrays are passed over.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so a missing id throws without any Shift
        // row being written.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm turns the unmanaged graph into rows and returns the managed copy; the
        // unmanaged obj is not returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed Shift for object: the same object if it already belongs to this realm, a
     * cached result if this walk has seen it, an updated existing row if update is true and the id
     * exists, or a new copy otherwise.
     */
    public static Shift copyOrUpdate(Realm realm, Shift object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only proxies can already be managed; a plain Shift skips this block.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy with no realm is treated like an unmanaged object and copied.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // Managed objects are confined to their thread, so one from another thread is
                // refused outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file means already stored here; it is returned unchanged, not copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result for the whole walk; a hit
        // returns that result and stops infinite recursion on cyclic links.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Shift) cachedRealmObject;
        }
        Shift realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row holds the id, so
        // the call falls back to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Shift.class);
            final ShiftColumnInfo columnInfo = (ShiftColumnInfo) realm.getSchema().getColumnInfo(Shift.class);
            long pkColumnIndex = columnInfo.idIndex;
            // The source's id picks the row to update; the lookup uses the indexed primary key
            // column.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((ShiftRealmProxyInterface) object).realmGet$id());
            // No existing row: a new one will be created by copy.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context binds the new proxy to the found row with defaults refused, so
                    // construction cannot overwrite stored fields.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Shift.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.ShiftRealmProxy();
                    // Caching before update runs means children that link back to this Shift
                    // receive this proxy instead of triggering another update.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally so a failed construction does not leave this row in the
                    // thread's context.
                    objectContext.clear();
                }
            }
        }
        // update overwrites all non-key fields on the found row; copy builds a new row. Both share
        // the cache.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row for newObject using its id and fills every field from it, copying or
     * updating linked objects through their proxies. A duplicate id fails at createObjectInternal.
     */
    public static Shift copy(Realm realm, Shift newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A hit means this object was already copied in the current walk; its earlier copy is
        // reused.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Shift) cachedRealmObject;
        }
        // false for acceptDefaultValue means values assigned during construction are dropped; the
        // fields are all set from the source below.
        Shift realmObject = realm.createObjectInternal(Shift.class, ((ShiftRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Cached right after creation and before children, so a child linking back to this Shift
        // finds the new row instead of copying it again.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ShiftRealmProxyInterface realmObjectSource = (ShiftRealmProxyInterface) newObject;
        ShiftRealmProxyInterface realmObjectCopy = (ShiftRealmProxyInterface) realmObject;
        // Scalar fields are copied one by one; id is not, because it was used to create the row.
        realmObjectCopy.realmSet$unitId(realmObjectSource.realmGet$unitId());
        realmObjectCopy.realmSet$date(realmObjectSource.realmGet$date());
        realmObjectCopy.realmSet$shiftIndex(realmObjectSource.realmGet$shiftIndex());
        realmObjectCopy.realmSet$shiftStartTime(realmObjectSource.realmGet$shiftStartTime());
        realmObjectCopy.realmSet$shiftEndTime(realmObjectSource.realmGet$shiftEndTime());

        // A null source list leaves the new row's list untouched (empty); otherwise its items are
        // copied in order.
        RealmList<Activity> activitiesList = realmObjectSource.realmGet$activities();
        if (activitiesList != null) {
            RealmList<Activity> activitiesRealmList = realmObjectCopy.realmGet$activities();
            // Clearing guards against items already added to the new row during construction.
            activitiesRealmList.clear();
            for (int i = 0; i < activitiesList.size(); i++) {
                Activity activitiesItem = activitiesList.get(i);
                // Items already handled in this walk are linked, not copied again; a list holding
                // the same item twice gets the same row twice.
                Activity cacheactivities = (Activity) cache.get(activitiesItem);
                if (cacheactivities != null) {
                    activitiesRealmList.add(cacheactivities);
                } else {
                    // Uncached items go through copyOrUpdate, so an item that already belongs to
                    // this realm is linked as-is.
                    activitiesRealmList.add(ActivityRealmProxy.copyOrUpdate(realm, activitiesList.get(i), update, cache));
                }
            }
        }

        // The report link follows the same cache-then-copyOrUpdate order as list items.
        Report reportObj = realmObjectSource.realmGet$report();
        if (reportObj == null) {
            // Explicit null so the new row's link matches a source without a report.
            realmObjectCopy.realmSet$report(null);
        } else {
            Report cachereport = (Report) cache.get(reportObj);
            if (cachereport != null) {
                realmObjectCopy.realmSet$report(cachereport);
            } else {
                realmObjectCopy.realmSet$report(ReportRealmProxy.copyOrUpdate(realm, reportObj, update, cache));
            }
        }

        // Same cached copy of each item as activities, for shiftWeathers.
        RealmList<ShiftWeather> shiftWeathersList = realmObjectSource.realmGet$shiftWeathers();
        if (shiftWeathersList != null) {
            RealmList<ShiftWeather> shiftWeathersRealmList = realmObjectCopy.realmGet$shiftWeathers();
            shiftWeathersRealmList.clear();
            for (int i = 0; i < shiftWeathersList.size(); i++) {
                ShiftWeather shiftWeathersItem = shiftWeathersList.get(i);
                ShiftWeather cacheshiftWeathers = (ShiftWeather) cache.get(shiftWeathersItem);
                if (cacheshiftWeathers != null) {
                    shiftWeathersRealmList.add(cacheshiftWeathers);
                } else {
                    shiftWeathersRealmList.add(ShiftWeatherRealmProxy.copyOrUpdate(realm, shiftWeathersList.get(i), update, cache));
                }
            }
        }

        // Same cached copy of each item as activities, for shiftMaterials.
        RealmList<ShiftMaterial> shiftMaterialsList = realmObjectSource.realmGet$shiftMaterials();
        if (shiftMaterialsList != null) {
            RealmList<ShiftMaterial> shiftMaterialsRealmList = realmObjectCopy.realmGet$shiftMaterials();
            shiftMaterialsRealmList.clear();
            for (int i = 0; i < shiftMaterialsList.size(); i++) {
                ShiftMaterial shiftMaterialsItem = shiftMaterialsList.get(i);
                ShiftMaterial cacheshiftMaterials = (ShiftMaterial) cache.get(shiftMaterialsItem);
                if (cacheshiftMaterials != null) {
                    shiftMaterialsRealmList.add(cacheshiftMaterials);
                } else {
                    shiftMaterialsRealmList.add(ShiftMaterialRealmProxy.copyOrUpdate(realm, shiftMaterialsList.get(i), update, cache));
                }
            }
        }

        // Same cached copy of each item as activities, for shiftEquipments.
        RealmList<ShiftEquipment> shiftEquipmentsList = realmObjectSource.realmGet$shiftEquipments();
        if (shiftEquipmentsList != null) {
            RealmList<ShiftEquipment> shiftEquipmentsRealmList = realmObjectCopy.realmGet$shiftEquipments();
            shiftEquipmentsRealmList.clear();
            for (int i = 0; i < shiftEquipmentsList.size(); i++) {
                ShiftEquipment shiftEquipmentsItem = shiftEquipmentsList.get(i);
                ShiftEquipment cacheshiftEquipments = (ShiftEquipment) cache.get(shiftEquipmentsItem);
                if (cacheshiftEquipments != null) {
                    shiftEquipmentsRealmList.add(cacheshiftEquipments);
                } else {
                    shiftEquipmentsRealmList.add(ShiftEquipmentRealmProxy.copyOrUpdate(realm, shiftEquipmentsList.get(i), update, cache));
                }
            }
        }

        // Same cached copy of each item as activities, for shiftManpowers.
        RealmList<ShiftManpower> shiftManpowersList = realmObjectSource.realmGet$shiftManpowers();
        if (shiftManpowersList != null) {
            RealmList<ShiftManpower> shiftManpowersRealmList = realmObjectCopy.realmGet$shiftManpowers();
            shiftManpowersRealmList.clear();
            for (int i = 0; i < shiftManpowersList.size(); i++) {
                ShiftManpower shiftManpowersItem = shiftManpowersList.get(i);
                ShiftManpower cacheshiftManpowers = (ShiftManpower) cache.get(shiftManpowersItem);
                if (cacheshiftManpowers != null) {
                    shiftManpowersRealmList.add(cacheshiftManpowers);
                } else {
                    shiftManpowersRealmList.add(ShiftManpowerRealmProxy.copyOrUpdate(realm, shiftManpowersList.get(i), update, cache));
                }
            }
        }

        // Same cached copy of each item as activities, for issues.
        RealmList<Issue> issuesList = realmObjectSource.realmGet$issues();
        if (issuesList != null) {
            RealmList<Issue> issuesRealmList = realmObjectCopy.realmGet$issues();
            issuesRealmList.clear();
            for (int i = 0; i < issuesList.size(); i++) {
                Issue issuesItem = issuesList.get(i);
                Issue cacheissues = (Issue) cache.get(issuesItem);
                if (cacheissues != null) {
                    issuesRealmList.add(cacheissues);
                } else {
                    issuesRealmList.add(IssueRealmProxy.copyOrUpdate(realm, issuesList.get(i), update, cache));
                }
            }
        }

        // Copied last, after all links; order among fields does not affect the result.
        realmObjectCopy.realmSet$offlineRecordedAt(realmObjectSource.realmGet$offlineRecordedAt());
        // Returns the managed object, not the source.
        return realmObject;
    }

    /**
     * Writes one object straight into native columns without creating a proxy and returns its row
     * index. The id must not exist yet, children are inserted first when not in the cache, and
     * null optional values are simply not written because the row is new.
     */
    public static long insert(Realm realm, Shift object, Map<RealmModel, Long> cache) {
        // An object already stored in this realm is not written again; its row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Shift.class);
        // The native table pointer lets the static native setters skip Java-side checks per
        // column.
        long tableNativePtr = table.getNativePtr();
        ShiftColumnInfo columnInfo = (ShiftColumnInfo) realm.getSchema().getColumnInfo(Shift.class);
        long pkColumnIndex = columnInfo.idIndex;
        ShiftRealmProxyInterface object_Shift = (ShiftRealmProxyInterface) object;
        // Boxing the int id means this null check never finds null, so a lookup always runs.
        Integer realmGet$id = object_Shift.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (realmGet$id != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_Shift.realmGet$id());
        }
        // A new row is created with its primary key already set; other columns keep their defaults
        // until written below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_Shift.realmGet$id());
        } else {
            // insert never overwrites: a matching id throws, unlike insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(realmGet$id);
        }
        // Recorded before children are inserted, so a child that links back to this object reuses
        // the row index instead of inserting again.
        cache.put(object, rowIndex);
        // The trailing false on these native writes marks them as ordinary, not default, values.
        Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, object_Shift.realmGet$unitId(), false);
        java.lang.String realmGet$date = object_Shift.realmGet$date();
        // A null date is skipped; the new row's column stays at its initial value.
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.shiftIndexIndex, rowIndex, object_Shift.realmGet$shiftIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shiftStartTimeIndex, rowIndex, object_Shift.realmGet$shiftStartTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shiftEndTimeIndex, rowIndex, object_Shift.realmGet$shiftEndTime(), false);

        // Each list item's row index comes from the cache or from inserting that item now; the
        // index is then appended to this row's list.
        RealmList<Activity> activitiesList = object_Shift.realmGet$activities();
        if (activitiesList != null) {
            // An OsList built on the new row's column; appending to it writes the link list
            // directly.
            OsList activitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.activitiesIndex);
            for (Activity activitiesItem : activitiesList) {
                Long cacheItemIndexactivities = cache.get(activitiesItem);
                if (cacheItemIndexactivities == null) {
                    // The child's insert also records the item in the cache, so later occurrences
                    // reuse it.
                    cacheItemIndexactivities = ActivityRealmProxy.insert(realm, activitiesItem, cache);
                }
                activitiesOsList.addRow(cacheItemIndexactivities);
            }
        }

        // The report is inserted if needed and linked by row index; a null report leaves the link
        // empty.
        Report reportObj = object_Shift.realmGet$report();
        if (reportObj != null) {
            Long cachereport = cache.get(reportObj);
            if (cachereport == null) {
                cachereport = ReportRealmProxy.insert(realm, reportObj, cache);
            }
            // Links by row index with the non-default flag.
            Table.nativeSetLink(tableNativePtr, columnInfo.reportIndex, rowIndex, cachereport, false);
        }

        // Same insert-or-reuse handling as activities, for shiftWeathers.
        RealmList<ShiftWeather> shiftWeathersList = object_Shift.realmGet$shiftWeathers();
        if (shiftWeathersList != null) {
            OsList shiftWeathersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shiftWeathersIndex);
            for (ShiftWeather shiftWeathersItem : shiftWeathersList) {
                Long cacheItemIndexshiftWeathers = cache.get(shiftWeathersItem);
                if (cacheItemIndexshiftWeathers == null) {
                    cacheItemIndexshiftWeathers = ShiftWeatherRealmProxy.insert(realm, shiftWeathersItem, cache);
                }
                shiftWeathersOsList.addRow(cacheItemIndexshiftWeathers);
            }
        }

        // Same insert-or-reuse handling as activities, for shiftMaterials.
        RealmList<ShiftMaterial> shiftMaterialsList = object_Shift.realmGet$shiftMaterials();
        if (shiftMaterialsList != null) {
            OsList shiftMaterialsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shiftMaterialsIndex);
            for (ShiftMaterial shiftMaterialsItem : shiftMaterialsList) {
                Long cacheItemIndexshiftMaterials = cache.get(shiftMaterialsItem);
                if (cacheItemIndexshiftMaterials == null) {
                    cacheItemIndexshiftMaterials = ShiftMaterialRealmProxy.insert(realm, shiftMaterialsItem, cache);
                }
                shiftMaterialsOsList.addRow(cacheItemIndexshiftMaterials);
            }
        }

        // Same insert-or-reuse handling as activities, for shiftEquipments.
        RealmList<ShiftEquipment> shiftEquipmentsList = object_Shift.realmGet$shiftEquipments();
        if (shiftEquipmentsList != null) {
            OsList shiftEquipmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shiftEquipmentsIndex);
            for (ShiftEquipment shiftEquipmentsItem : shiftEquipmentsList) {
                Long cacheItemIndexshiftEquipments = cache.get(shiftEquipmentsItem);
                if (cacheItemIndexshiftEquipments == null) {
                    cacheItemIndexshiftEquipments = ShiftEquipmentRealmProxy.insert(realm, shiftEquipmentsItem, cache);
                }
                shiftEquipmentsOsList.addRow(cacheItemIndexshiftEquipments);
            }
        }

        // Same insert-or-reuse handling as activities, for shiftManpowers.
        RealmList<ShiftManpower> shiftManpowersList = object_Shift.realmGet$shiftManpowers();
        if (shiftManpowersList != null) {
            OsList shiftManpowersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shiftManpowersIndex);
            for (ShiftManpower shiftManpowersItem : shiftManpowersList) {
                Long cacheItemIndexshiftManpowers = cache.get(shiftManpowersItem);
                if (cacheItemIndexshiftManpowers == null) {
                    cacheItemIndexshiftManpowers = ShiftManpowerRealmProxy.insert(realm, shiftManpowersItem, cache);
                }
                shiftManpowersOsList.addRow(cacheItemIndexshiftManpowers);
            }
        }

        // Same insert-or-reuse handling as activities, for issues.
        RealmList<Issue> issuesList = object_Shift.realmGet$issues();
        if (issuesList != null) {
            OsList issuesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.issuesIndex);
            for (Issue issuesItem : issuesList) {
                Long cacheItemIndexissues = cache.get(issuesItem);
                if (cacheItemIndexissues == null) {
                    cacheItemIndexissues = IssueRealmProxy.insert(realm, issuesItem, cache);
                }
                issuesOsList.addRow(cacheItemIndexissues);
            }
        }

        // Written only when non-null; on a new row null is left as is.
        Long realmGet$offlineRecordedAt = object_Shift.realmGet$offlineRecordedAt();
        if (realmGet$offlineRecordedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.offlineRecordedAtIndex, rowIndex, realmGet$offlineRecordedAt, false);
        }
        // The row index is what callers, and parents linking to this Shift, store.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, pointer and column info are fetched once, then each object
     * gets the same treatment as the single insert. Nothing is returned; row indices end up in the
     * cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Shift.class);
        long tableNativePtr = table.getNativePtr();
        ShiftColumnInfo columnInfo = (ShiftColumnInfo) realm.getSchema().getColumnInfo(Shift.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already written earlier in this batch, or reached as children, are skipped;
            // this also drops duplicates within the iterator.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already stored in this realm only get their row index recorded.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            ShiftRealmProxyInterface object_Shift = (ShiftRealmProxyInterface) object;
            // As in the single insert, the boxed int id is never null, so a lookup always runs.
            Integer realmGet$id = object_Shift.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (realmGet$id != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_Shift.realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_Shift.realmGet$id());
            } else {
                // A duplicate id aborts the batch with an exception; rows written earlier in the
                // loop remain.
                Table.throwDuplicatePrimaryKeyException(realmGet$id);
            }
            // Cached before children are inserted, so back-links reuse this row.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, object_Shift.realmGet$unitId(), false);
            java.lang.String realmGet$date = object_Shift.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.shiftIndexIndex, rowIndex, object_Shift.realmGet$shiftIndex(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.shiftStartTimeIndex, rowIndex, object_Shift.realmGet$shiftStartTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.shiftEndTimeIndex, rowIndex, object_Shift.realmGet$shiftEndTime(), false);

            RealmList<Activity> activitiesList = object_Shift.realmGet$activities();
            if (activitiesList != null) {
                OsList activitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.activitiesIndex);
                for (Activity activitiesItem : activitiesList) {
                    Long cacheItemIndexactivities = cache.get(activitiesItem);
                    if (cacheItemIndexactivities == null) {
                        cacheItemIndexactivities = ActivityRealmProxy.insert(realm, activitiesItem, cache);
                    }
                    activitiesOsList.addRow(cacheItemIndexactivities);
                }
            }

            Report reportObj = object_Shift.realmGet$report();
            if (reportObj != null) {
                Long cachereport = cache.get(reportObj);
                if (cachereport == null) {
                    cachereport = ReportRealmProxy.insert(realm, reportObj, cache);
                }
                // Links via the Table wrapper rather than the static native call used in the
                // single insert; both store the report's row index with the non-default flag.
                table.setLink(columnInfo.reportIndex, rowIndex, cachereport, false);
            }

            RealmList<ShiftWeather> shiftWeathersList = object_Shift.realmGet$shiftWeathers();
            if (shiftWeathersList != null) {
                OsList shiftWeathersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shiftWeathersIndex);
                for (ShiftWeather shiftWeathersItem : shiftWeathersList) {
                    Long cacheItemIndexshiftWeathers = cache.get(shiftWeathersItem);
                    if (cacheItemIndexshiftWeathers == null) {
                        cacheItemIndexshiftWeathers = ShiftWeatherRealmProxy.insert(realm, shiftWeathersItem, cache);
                    }
                    shiftWeathersOsList.addRow(cacheItemIndexshiftWeathers);
                }
            }

            RealmList<ShiftMaterial> shiftMaterialsList = object_Shift.realmGet$shiftMaterials();
            if (shiftMaterialsList != null) {
                OsList shiftMaterialsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shiftMaterialsIndex);
                for (ShiftMaterial shiftMaterialsItem : shiftMaterialsList) {
                    Long cacheItemIndexshiftMaterials = cache.get(shiftMaterialsItem);
                    if (cacheItemIndexshiftMaterials == null) {
                        cacheItemIndexshiftMaterials = ShiftMaterialRealmProxy.insert(realm, shiftMaterialsItem, cache);
                    }
                    shiftMaterialsOsList.addRow(cacheItemIndexshiftMaterials);
                }
            }

            RealmList<ShiftEquipment> shiftEquipmentsList = object_Shift.realmGet$shiftEquipments();
            if (shiftEquipmentsList != null) {
                OsList shiftEquipmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shiftEquipmentsIndex);
                for (ShiftEquipment shiftEquipmentsItem : shiftEquipmentsList) {
                    Long cacheItemIndexshiftEquipments = cache.get(shiftEquipmentsItem);
                    if (cacheItemIndexshiftEquipments == null) {
                        cacheItemIndexshiftEquipments = ShiftEquipmentRealmProxy.insert(realm, shiftEquipmentsItem, cache);
                    }
                    shiftEquipmentsOsList.addRow(cacheItemIndexshiftEquipments);
                }
            }

            RealmList<ShiftManpower> shiftManpowersList = object_Shift.realmGet$shiftManpowers();
            if (shiftManpowersList != null) {
                OsList shiftManpowersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shiftManpowersIndex);
                for (ShiftManpower shiftManpowersItem : shiftManpowersList) {
                    Long cacheItemIndexshiftManpowers = cache.get(shiftManpowersItem);
                    if (cacheItemIndexshiftManpowers == null) {
                        cacheItemIndexshiftManpowers = ShiftManpowerRealmProxy.insert(realm, shiftManpowersItem, cache);
                    }
                    shiftManpowersOsList.addRow(cacheItemIndexshiftManpowers);
                }
            }

            RealmList<Issue> issuesList = object_Shift.realmGet$issues();
            if (issuesList != null) {
                OsList issuesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.issuesIndex);
                for (Issue issuesItem : issuesList) {
                    Long cacheItemIndexissues = cache.get(issuesItem);
                    if (cacheItemIndexissues == null) {
                        cacheItemIndexissues = IssueRealmProxy.insert(realm, issuesItem, cache);
                    }
                    issuesOsList.addRow(cacheItemIndexissues);
                }
            }

            // Same non-null-only write as in the single insert.
            Long realmGet$offlineRecordedAt = object_Shift.realmGet$offlineRecordedAt();
            if (realmGet$offlineRecordedAt != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.offlineRecordedAtIndex, rowIndex, realmGet$offlineRecordedAt, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and every column is overwritten,
     * including explicit nulls and list rewrites, so stale values from the old row do not survive.
     */
    public static long insertOrUpdate(Realm realm, Shift object, Map<RealmModel, Long> cache) {
        // Already stored here: nothing is written and the row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Shift.class);
        long tableNativePtr = table.getNativePtr();
        ShiftColumnInfo columnInfo = (ShiftColumnInfo) realm.getSchema().getColumnInfo(Shift.class);
        long pkColumnIndex = columnInfo.idIndex;
        ShiftRealmProxyInterface object_Shift = (ShiftRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        // Boxed id, so the null test always passes and the lookup always runs.
        Object primaryKeyValue = ((ShiftRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ShiftRealmProxyInterface) object).realmGet$id());
        }
        // Only a missing id creates a row; a found id is reused with no duplicate error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ShiftRealmProxyInterface) object).realmGet$id());
        }
        // Cached before children so back-links resolve to this row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, object_Shift.realmGet$unitId(), false);
        java.lang.String realmGet$date = object_Shift.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
        } else {
            // The row may be reused, so a null date must be written explicitly; skipping it would
            // keep the old date.
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.shiftIndexIndex, rowIndex, object_Shift.realmGet$shiftIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shiftStartTimeIndex, rowIndex, object_Shift.realmGet$shiftStartTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shiftEndTimeIndex, rowIndex, object_Shift.realmGet$shiftEndTime(), false);

        // The OsList is built before the source list is read so the two sizes can be compared.
        OsList activitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.activitiesIndex);
        RealmList<Activity> activitiesList = object_Shift.realmGet$activities();
        // Same sizes: overwrite each slot in place. Example: stored 2, source 2 gives two setRow
        // calls; stored 3, source 2 clears and appends 2.
        if (activitiesList != null && activitiesList.size() == activitiesOsList.size()) {
            int objectCount = activitiesList.size();
            for (int i = 0; i < objectCount; i++) {
                Activity activitiesItem = activitiesList.get(i);
                Long cacheItemIndexactivities = cache.get(activitiesItem);
                if (cacheItemIndexactivities == null) {
                    cacheItemIndexactivities = ActivityRealmProxy.insertOrUpdate(realm, activitiesItem, cache);
                }
                // Each slot gets the row index of the cached or freshly upserted item.
                activitiesOsList.setRow(i, cacheItemIndexactivities);
            }
        } else {
            // Different size or null source: emptied first; a null source leaves it empty.
            activitiesOsList.removeAll();
            if (activitiesList != null) {
                for (Activity activitiesItem : activitiesList) {
                    Long cacheItemIndexactivities = cache.get(activitiesItem);
                    if (cacheItemIndexactivities == null) {
                        cacheItemIndexactivities = ActivityRealmProxy.insertOrUpdate(realm, activitiesItem, cache);
                    }
                    activitiesOsList.addRow(cacheItemIndexactivities);
                }
            }
        }

        Report reportObj = object_Shift.realmGet$report();
        if (reportObj != null) {
            Long cachereport = cache.get(reportObj);
            if (cachereport == null) {
                cachereport = ReportRealmProxy.insertOrUpdate(realm, reportObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.reportIndex, rowIndex, cachereport, false);
        } else {
            // A reused row may hold an old report link, so a null report clears it explicitly.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.reportIndex, rowIndex);
        }

        // Same in-place-or-rebuild handling as activities, for shiftWeathers.
        OsList shiftWeathersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shiftWeathersIndex);
        RealmList<ShiftWeather> shiftWeathersList = object_Shift.realmGet$shiftWeathers();
        if (shiftWeathersList != null && shiftWeathersList.size() == shiftWeathersOsList.size()) {
            int objectCount = shiftWeathersList.size();
            for (int i = 0; i < objectCount; i++) {
                ShiftWeather shiftWeathersItem = shiftWeathersList.get(i);
                Long cacheItemIndexshiftWeathers = cache.get(shiftWeathersItem);
                if (cacheItemIndexshiftWeathers == null) {
                    cacheItemIndexshiftWeathers = ShiftWeatherRealmProxy.insertOrUpdate(realm, shiftWeathersItem, cache);
                }
                shiftWeathersOsList.setRow(i, cacheItemIndexshiftWeathers);
            }
        } else {
            shiftWeathersOsList.removeAll();
            if (shiftWeathersList != null) {
                for (ShiftWeather shiftWeathersItem : shiftWeathersList) {
                    Long cacheItemIndexshiftWeathers = cache.get(shiftWeathersItem);
                    if (cacheItemIndexshiftWeathers == null) {
                        cacheItemIndexshiftWeathers = ShiftWeatherRealmProxy.insertOrUpdate(realm, shiftWeathersItem, cache);
                    }
                    shiftWeathersOsList.addRow(cacheItemIndexshiftWeathers);
                }
            }
        }

        // Same in-place-or-rebuild handling as activities, for shiftMaterials.
        OsList shiftMaterialsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shiftMaterialsIndex);
        RealmList<ShiftMaterial> shiftMaterialsList = object_Shift.realmGet$shiftMaterials();
        if (shiftMaterialsList != null && shiftMaterialsList.size() == shiftMaterialsOsList.size()) {
            int objectCount = shiftMaterialsList.size();
            for (int i = 0; i < objectCount; i++) {
                ShiftMaterial shiftMaterialsItem = shiftMaterialsList.get(i);
                Long cacheItemIndexshiftMaterials = cache.get(shiftMaterialsItem);
                if (cacheItemIndexshiftMaterials == null) {
                    cacheItemIndexshiftMaterials = ShiftMaterialRealmProxy.insertOrUpdate(realm, shiftMaterialsItem, cache);
                }
                shiftMaterialsOsList.setRow(i, cacheItemIndexshiftMaterials);
            }
        } else {
            shiftMaterialsOsList.removeAll();
            if (shiftMaterialsList != null) {
                for (ShiftMaterial shiftMaterialsItem : shiftMaterialsList) {
                    Long cacheItemIndexshiftMaterials = cache.get(shiftMaterialsItem);
                    if (cacheItemIndexshiftMaterials == null) {
                        cacheItemIndexshiftMaterials = ShiftMaterialRealmProxy.insertOrUpdate(realm, shiftMaterialsItem, cache);
                    }
                    shiftMaterialsOsList.addRow(cacheItemIndexshiftMaterials);
                }
            }
        }

        // Same in-place-or-rebuild handling as activities, for shiftEquipments.
        OsList shiftEquipmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shiftEquipmentsIndex);
        RealmList<ShiftEquipment> shiftEquipmentsList = object_Shift.realmGet$shiftEquipments();
        if (shiftEquipmentsList != null && shiftEquipmentsList.size() == shiftEquipmentsOsList.size()) {
            int objectCount = shiftEquipmentsList.size();
            for (int i = 0; i < objectCount; i++) {
                ShiftEquipment shiftEquipmentsItem = shiftEquipmentsList.get(i);
                Long cacheItemIndexshiftEquipments = cache.get(shiftEquipmentsItem);
                if (cacheItemIndexshiftEquipments == null) {
                    cacheItemIndexshiftEquipments = ShiftEquipmentRealmProxy.insertOrUpdate(realm, shiftEquipmentsItem, cache);
                }
                shiftEquipmentsOsList.setRow(i, cacheItemIndexshiftEquipments);
            }
        } else {
            shiftEquipmentsOsList.removeAll();
            if (shiftEquipmentsList != null) {
                for (ShiftEquipment shiftEquipmentsItem : shiftEquipmentsList) {
                    Long cacheItemIndexshiftEquipments = cache.get(shiftEquipmentsItem);
                    if (cacheItemIndexshiftEquipments == null) {
                        cacheItemIndexshiftEquipments = ShiftEquipmentRealmProxy.insertOrUpdate(realm, shiftEquipmentsItem, cache);
                    }
                    shiftEquipmentsOsList.addRow(cacheItemIndexshiftEquipments);
                }
            }
        }

        // Same in-place-or-rebuild handling as activities, for shiftManpowers.
        OsList shiftManpowersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shiftManpowersIndex);
        RealmList<ShiftManpower> shiftManpowersList = object_Shift.realmGet$shiftManpowers();
        if (shiftManpowersList != null && shiftManpowersList.size() == shiftManpowersOsList.size()) {
            int objectCount = shiftManpowersList.size();
            for (int i = 0; i < objectCount; i++) {
                ShiftManpower shiftManpowersItem = shiftManpowersList.get(i);
                Long cacheItemIndexshiftManpowers = cache.get(shiftManpowersItem);
                if (cacheItemIndexshiftManpowers == null) {
                    cacheItemIndexshiftManpowers = ShiftManpowerRealmProxy.insertOrUpdate(realm, shiftManpowersItem, cache);
                }
                shiftManpowersOsList.setRow(i, cacheItemIndexshiftManpowers);
            }
        } else {
            shiftManpowersOsList.removeAll();
            if (shiftManpowersList != null) {
                for (ShiftManpower shiftManpowersItem : shiftManpowersList) {
                    Long cacheItemIndexshiftManpowers = cache.get(shiftManpowersItem);
                    if (cacheItemIndexshiftManpowers == null) {
                        cacheItemIndexshiftManpowers = ShiftManpowerRealmProxy.insertOrUpdate(realm, shiftManpowersItem, cache);
                    }
                    shiftManpowersOsList.addRow(cacheItemIndexshiftManpowers);
                }
            }
        }

        // Same in-place-or-rebuild handling as activities, for issues.
        OsList issuesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.issuesIndex);
        RealmList<Issue> issuesList = object_Shift.realmGet$issues();
        if (issuesList != null && issuesList.size() == issuesOsList.size()) {
            int objectCount = issuesList.size();
            for (int i = 0; i < objectCount; i++) {
                Issue issuesItem = issuesList.get(i);
                Long cacheItemIndexissues = cache.get(issuesItem);
                if (cacheItemIndexissues == null) {
                    cacheItemIndexissues = IssueRealmProxy.insertOrUpdate(realm, issuesItem, cache);
                }
                issuesOsList.setRow(i, cacheItemIndexissues);
            }
        } else {
            issuesOsList.removeAll();
            if (issuesList != null) {
                for (Issue issuesItem : issuesList) {
                    Long cacheItemIndexissues = cache.get(issuesItem);
                    if (cacheItemIndexissues == null) {
                        cacheItemIndexissues = IssueRealmProxy.insertOrUpdate(realm, issuesItem, cache);
                    }
                    issuesOsList.addRow(cacheItemIndexissues);
                }
            }
        }

        Long realmGet$offlineRecordedAt = object_Shift.realmGet$offlineRecordedAt();
        if (realmGet$offlineRecordedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.offlineRecordedAtIndex, rowIndex, realmGet$offlineRecordedAt, false);
        } else {
            // Explicit null so a reused row loses any old offlineRecordedAt value.
            Table.nativeSetNull(tableNativePtr, columnInfo.offlineRecordedAtIndex, rowIndex, false);
        }
        // Returns the reused or new row index.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: shared table lookups, then per object the same
     * overwrite-everything logic, with row indices left in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Shift.class);
        long tableNativePtr = table.getNativePtr();
        ShiftColumnInfo columnInfo = (ShiftColumnInfo) realm.getSchema().getColumnInfo(Shift.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already handled in this batch or as children are skipped, so duplicates in
            // the iterator are written once.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects stored in this realm only have their row index recorded.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            ShiftRealmProxyInterface object_Shift = (ShiftRealmProxyInterface) object;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((ShiftRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ShiftRealmProxyInterface) object).realmGet$id());
            }
            // New row only when the id is absent; otherwise the found row is overwritten.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ShiftRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, object_Shift.realmGet$unitId(), false);
            java.lang.String realmGet$date = object_Shift.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
            } else {
                // Null written explicitly because the row may be reused.
                Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.shiftIndexIndex, rowIndex, object_Shift.realmGet$shiftIndex(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.shiftStartTimeIndex, rowIndex, object_Shift.realmGet$shiftStartTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.shiftEndTimeIndex, rowIndex, object_Shift.realmGet$shiftEndTime(), false);

            // Compared against the stored list to choose in-place rewrite or clear-and-append, as
            // in the single insertOrUpdate.
            OsList activitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.activitiesIndex);
            RealmList<Activity> activitiesList = object_Shift.realmGet$activities();
            if (activitiesList != null && activitiesList.size() == activitiesOsList.size()) {
                int objectCount = activitiesList.size();
                for (int i = 0; i < objectCount; i++) {
                    Activity activitiesItem = activitiesList.get(i);
                    Long cacheItemIndexactivities = cache.get(activitiesItem);
                    if (cacheItemIndexactivities == null) {
                        cacheItemIndexactivities = ActivityRealmProxy.insertOrUpdate(realm, activitiesItem, cache);
                    }
                    activitiesOsList.setRow(i, cacheItemIndexactivities);
                }
            } else {
                // Emptied when sizes differ or the source is null.
                activitiesOsList.removeAll();
                if (activitiesList != null) {
                    for (Activity activitiesItem : activitiesList) {
                        Long cacheItemIndexactivities = cache.get(activitiesItem);
                        if (cacheItemIndexactivities == null) {
                            cacheItemIndexactivities = ActivityRealmProxy.insertOrUpdate(realm, activitiesItem, cache);
                        }
                        activitiesOsList.addRow(cacheItemIndexactivities);
                    }
                }
            }

            Report reportObj = object_Shift.realmGet$report();
            if (reportObj != null) {
                Long cachereport = cache.get(reportObj);
                if (cachereport == null) {
                    cachereport = ReportRealmProxy.insertOrUpdate(realm, reportObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.reportIndex, rowIndex, cachereport, false);
            } else {
                // Clears any old report link on a reused row.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.reportIndex, rowIndex);
            }

            // Same in-place-or-rebuild handling as activities, for shiftWeathers.
            OsList shiftWeathersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shiftWeathersIndex);
            RealmList<ShiftWeather> shiftWeathersList = object_Shift.realmGet$shiftWeathers();
            if (shiftWeathersList != null && shiftWeathersList.size() == shiftWeathersOsList.size()) {
                int objectCount = shiftWeathersList.size();
                for (int i = 0; i < objectCount; i++) {
                    ShiftWeather shiftWeathersItem = shiftWeathersList.get(i);
                    Long cacheItemIndexshiftWeathers = cache.get(shiftWeathersItem);
                    if (cacheItemIndexshiftWeathers == null) {
                        cacheItemIndexshiftWeathers = ShiftWeatherRealmProxy.insertOrUpdate(realm, shiftWeathersItem, cache);
                    }
                    shiftWeathersOsList.setRow(i, cacheItemIndexshiftWeathers);
                }
            } else {
                shiftWeathersOsList.removeAll();
                if (shiftWeathersList != null) {
                    for (ShiftWeather shiftWeathersItem : shiftWeathersList) {
                        Long cacheItemIndexshiftWeathers = cache.get(shiftWeathersItem);
                        if (cacheItemIndexshiftWeathers == null) {
                            cacheItemIndexshiftWeathers = ShiftWeatherRealmProxy.insertOrUpdate(realm, shiftWeathersItem, cache);
                        }
                        shiftWeathersOsList.addRow(cacheItemIndexshiftWeathers);
                    }
                }
            }

            // Same in-place-or-rebuild handling as activities, for shiftMaterials.
            OsList shiftMaterialsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shiftMaterialsIndex);
            RealmList<ShiftMaterial> shiftMaterialsList = object_Shift.realmGet$shiftMaterials();
            if (shiftMaterialsList != null && shiftMaterialsList.size() == shiftMaterialsOsList.size()) {
                int objectCount = shiftMaterialsList.size();
                for (int i = 0; i < objectCount; i++) {
                    ShiftMaterial shiftMaterialsItem = shiftMaterialsList.get(i);
                    Long cacheItemIndexshiftMaterials = cache.get(shiftMaterialsItem);
                    if (cacheItemIndexshiftMaterials == null) {
                        cacheItemIndexshiftMaterials = ShiftMaterialRealmProxy.insertOrUpdate(realm, shiftMaterialsItem, cache);
                    }
                    shiftMaterialsOsList.setRow(i, cacheItemIndexshiftMaterials);
                }
            } else {
                shiftMaterialsOsList.removeAll();
                if (shiftMaterialsList != null) {
                    for (ShiftMaterial shiftMaterialsItem : shiftMaterialsList) {
                        Long cacheItemIndexshiftMaterials = cache.get(shiftMaterialsItem);
                        if (cacheItemIndexshiftMaterials == null) {
                            cacheItemIndexshiftMaterials = ShiftMaterialRealmProxy.insertOrUpdate(realm, shiftMaterialsItem, cache);
                        }
                        shiftMaterialsOsList.addRow(cacheItemIndexshiftMaterials);
                    }
                }
            }

            // Same in-place-or-rebuild handling as activities, for shiftEquipments.
            OsList shiftEquipmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shiftEquipmentsIndex);
            RealmList<ShiftEquipment> shiftEquipmentsList = object_Shift.realmGet$shiftEquipments();
            if (shiftEquipmentsList != null && shiftEquipmentsList.size() == shiftEquipmentsOsList.size()) {
                int objectCount = shiftEquipmentsList.size();
                for (int i = 0; i < objectCount; i++) {
                    ShiftEquipment shiftEquipmentsItem = shiftEquipmentsList.get(i);
                    Long cacheItemIndexshiftEquipments = cache.get(shiftEquipmentsItem);
                    if (cacheItemIndexshiftEquipments == null) {
                        cacheItemIndexshiftEquipments = ShiftEquipmentRealmProxy.insertOrUpdate(realm, shiftEquipmentsItem, cache);
                    }
                    shiftEquipmentsOsList.setRow(i, cacheItemIndexshiftEquipments);
                }
            } else {
                shiftEquipmentsOsList.removeAll();
                if (shiftEquipmentsList != null) {
                    for (ShiftEquipment shiftEquipmentsItem : shiftEquipmentsList) {
                        Long cacheItemIndexshiftEquipments = cache.get(shiftEquipmentsItem);
                        if (cacheItemIndexshiftEquipments == null) {
                            cacheItemIndexshiftEquipments = ShiftEquipmentRealmProxy.insertOrUpdate(realm, shiftEquipmentsItem, cache);
                        }
                        shiftEquipmentsOsList.addRow(cacheItemIndexshiftEquipments);
                    }
                }
            }

            // Same in-place-or-rebuild handling as activities, for shiftManpowers.
            OsList shiftManpowersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shiftManpowersIndex);
            RealmList<ShiftManpower> shiftManpowersList = object_Shift.realmGet$shiftManpowers();
            if (shiftManpowersList != null && shiftManpowersList.size() == shiftManpowersOsList.size()) {
                int objectCount = shiftManpowersList.size();
                for (int i = 0; i < objectCount; i++) {
                    ShiftManpower shiftManpowersItem = shiftManpowersList.get(i);
                    Long cacheItemIndexshiftManpowers = cache.get(shiftManpowersItem);
                    if (cacheItemIndexshiftManpowers == null) {
                        cacheItemIndexshiftManpowers = ShiftManpowerRealmProxy.insertOrUpdate(realm, shiftManpowersItem, cache);
                    }
                    shiftManpowersOsList.setRow(i, cacheItemIndexshiftManpowers);
                }
            } else {
                shiftManpowersOsList.removeAll();
                if (shiftManpowersList != null) {
                    for (ShiftManpower shiftManpowersItem : shiftManpowersList) {
                        Long cacheItemIndexshiftManpowers = cache.get(shiftManpowersItem);
                        if (cacheItemIndexshiftManpowers == null) {
                            cacheItemIndexshiftManpowers = ShiftManpowerRealmProxy.insertOrUpdate(realm, shiftManpowersItem, cache);
                        }
                        shiftManpowersOsList.addRow(cacheItemIndexshiftManpowers);
                    }
                }
            }

            // Same in-place-or-rebuild handling as activities, for issues.
            OsList issuesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.issuesIndex);
            RealmList<Issue> issuesList = object_Shift.realmGet$issues();
            if (issuesList != null && issuesList.size() == issuesOsList.size()) {
                int objectCount = issuesList.size();
                for (int i = 0; i < objectCount; i++) {
                    Issue issuesItem = issuesList.get(i);
                    Long cacheItemIndexissues = cache.get(issuesItem);
                    if (cacheItemIndexissues == null) {
                        cacheItemIndexissues = IssueRealmProxy.insertOrUpdate(realm, issuesItem, cache);
                    }
                    issuesOsList.setRow(i, cacheItemIndexissues);
                }
            } else {
                issuesOsList.removeAll();
                if (issuesList != null) {
                    for (Issue issuesItem : issuesList) {
                        Long cacheItemIndexissues = cache.get(issuesItem);
                        if (cacheItemIndexissues == null) {
                            cacheItemIndexissues = IssueRealmProxy.insertOrUpdate(realm, issuesItem, cache);
                        }
                        issuesOsList.addRow(cacheItemIndexissues);
                    }
                }
            }

            Long realmGet$offlineRecordedAt = object_Shift.realmGet$offlineRecordedAt();
            if (realmGet$offlineRecordedAt != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.offlineRecordedAtIndex, rowIndex, realmGet$offlineRecordedAt, false);
            } else {
                // Null written explicitly on a possibly reused row.
                Table.nativeSetNull(tableNativePtr, columnInfo.offlineRecordedAtIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds a plain Shift holding the row's values, following links down to maxDepth; links
     * beyond it are null. Example: maxDepth 0 copies only scalar fields, sets every list to null,
     * and the report call at depth 1 returns null.
     */
    public static Shift createDetachedCopy(Shift realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The depth guard stops recursion; null input also yields null, which lets the report call
        // pass a missing link straight through.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its plain copy and the shallowest depth at which
        // it was filled.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Shift unmanagedObject;
        if (cachedObject == null) {
            // A first visit creates the copy and caches it before filling it, so cyclic links
            // resolve to this same instance.
            unmanagedObject = new Shift();
            // Reference the Shift instance always as the same instance for a given depth
            // to match to previous or future usages of the same row
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Seen at the same or a shallower depth already: that copy is at least as complete, so
            // it is reused. Example: filled at depth 1, reached again at depth 2, returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (Shift) cachedObject.object;
            }
            // Reached now at a shallower depth than before, so the same instance is refilled below
            // with deeper links.
            unmanagedObject = (Shift) cachedObject.object;
            // Reset the min depth of this instance to match the new one since it has lesser depth
            cachedObject.minDepth = currentDepth;
        }
        ShiftRealmProxyInterface unmanagedCopy = (ShiftRealmProxyInterface) unmanagedObject;
        ShiftRealmProxyInterface realmSource = (ShiftRealmProxyInterface) realmObject;
        // Scalar values, including the id, are copied onto the plain object.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$unitId(realmSource.realmGet$unitId());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$shiftIndex(realmSource.realmGet$shiftIndex());
        unmanagedCopy.realmSet$shiftStartTime(realmSource.realmGet$shiftStartTime());
        unmanagedCopy.realmSet$shiftEndTime(realmSource.realmGet$shiftEndTime());

        // Deep copy of activities
        if (currentDepth == maxDepth) {
            // At maxDepth lists are not followed, so the copy holds null instead of an empty list.
            unmanagedCopy.realmSet$activities(null);
        } else {
            // The managed list is read only after deciding to recurse.
            RealmList<Activity> managedactivitiesList = realmSource.realmGet$activities();
            RealmList<Activity> unmanagedactivitiesList = new RealmList<Activity>();
            unmanagedCopy.realmSet$activities(unmanagedactivitiesList);
            // Children are copied one level deeper; a child at maxDepth gets its own lists set to
            // null.
            int nextDepth = currentDepth + 1;
            int size = managedactivitiesList.size();
            for (int i = 0; i < size; i++) {
                // Items pass through the shared cache, so repeats resolve to the same plain
                // instance.
                Activity item = ActivityRealmProxy.createDetachedCopy(managedactivitiesList.get(i), nextDepth, maxDepth, cache);
                unmanagedactivitiesList.add(item);
            }
        }

        // Deep copy of report
        unmanagedCopy.realmSet$report(ReportRealmProxy.createDetachedCopy(realmSource.realmGet$report(), currentDepth + 1, maxDepth, cache));

        // Deep copy of shiftWeathers
        if (currentDepth == maxDepth) {
            // Same depth rule as activities: null at maxDepth.
            unmanagedCopy.realmSet$shiftWeathers(null);
        } else {
            // Each weather item is copied one level deeper through the shared cache.
            RealmList<ShiftWeather> managedshiftWeathersList = realmSource.realmGet$shiftWeathers();
            RealmList<ShiftWeather> unmanagedshiftWeathersList = new RealmList<ShiftWeather>();
            unmanagedCopy.realmSet$shiftWeathers(unmanagedshiftWeathersList);
            int nextDepth = currentDepth + 1;
            int size = managedshiftWeathersList.size();
            for (int i = 0; i < size; i++) {
                ShiftWeather item = ShiftWeatherRealmProxy.createDetachedCopy(managedshiftWeathersList.get(i), nextDepth, maxDepth, cache);
                unmanagedshiftWeathersList.add(item);
            }
        }

        // Deep copy of shiftMaterials
        if (currentDepth == maxDepth) {
            // Same depth rule: null at maxDepth.
            unmanagedCopy.realmSet$shiftMaterials(null);
        } else {
            // Each material item is copied one level deeper through the shared cache.
            RealmList<ShiftMaterial> managedshiftMaterialsList = realmSource.realmGet$shiftMaterials();
            RealmList<ShiftMaterial> unmanagedshiftMaterialsList = new RealmList<ShiftMaterial>();
            unmanagedCopy.realmSet$shiftMaterials(unmanagedshiftMaterialsList);
            int nextDepth = currentDepth + 1;
            int size = managedshiftMaterialsList.size();
            for (int i = 0; i < size; i++) {
                ShiftMaterial item = ShiftMaterialRealmProxy.createDetachedCopy(managedshiftMaterialsList.get(i), nextDepth, maxDepth, cache);
                unmanagedshiftMaterialsList.add(item);
            }
        }

        // Deep copy of shiftEquipments
        if (currentDepth == maxDepth) {
            // Same depth rule: null at maxDepth.
            unmanagedCopy.realmSet$shiftEquipments(null);
        } else {
            // Each equipment item is copied one level deeper through the shared cache.
            RealmList<ShiftEquipment> managedshiftEquipmentsList = realmSource.realmGet$shiftEquipments();
            RealmList<ShiftEquipment> unmanagedshiftEquipmentsList = new RealmList<ShiftEquipment>();
            unmanagedCopy.realmSet$shiftEquipments(unmanagedshiftEquipmentsList);
            int nextDepth = currentDepth + 1;
            int size = managedshiftEquipmentsList.size();
            for (int i = 0; i < size; i++) {
                ShiftEquipment item = ShiftEquipmentRealmProxy.createDetachedCopy(managedshiftEquipmentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedshiftEquipmentsList.add(item);
            }
        }

        // Deep copy of shiftManpowers
        if (currentDepth == maxDepth) {
            // Same depth rule: null at maxDepth.
            unmanagedCopy.realmSet$shiftManpowers(null);
        } else {
            // Each manpower item is copied one level deeper through the shared cache.
            RealmList<ShiftManpower> managedshiftManpowersList = realmSource.realmGet$shiftManpowers();
            RealmList<ShiftManpower> unmanagedshiftManpowersList = new RealmList<ShiftManpower>();
            unmanagedCopy.realmSet$shiftManpowers(unmanagedshiftManpowersList);
            int nextDepth = currentDepth + 1;
            int size = managedshiftManpowersList.size();
            for (int i = 0; i < size; i++) {
                ShiftManpower item = ShiftManpowerRealmProxy.createDetachedCopy(managedshiftManpowersList.get(i), nextDepth, maxDepth, cache);
                unmanagedshiftManpowersList.add(item);
            }
        }

        // Deep copy of issues
        if (currentDepth == maxDepth) {
            // Same depth rule: null at maxDepth.
            unmanagedCopy.realmSet$issues(null);
        } else {
            // Each issue item is copied one level deeper through the shared cache.
            RealmList<Issue> managedissuesList = realmSource.realmGet$issues();
            RealmList<Issue> unmanagedissuesList = new RealmList<Issue>();
            unmanagedCopy.realmSet$issues(unmanagedissuesList);
            int nextDepth = currentDepth + 1;
            int size = managedissuesList.size();
            for (int i = 0; i < size; i++) {
                Issue item = IssueRealmProxy.createDetachedCopy(managedissuesList.get(i), nextDepth, maxDepth, cache);
                unmanagedissuesList.add(item);
            }
        }

        // A stored null stays null in the copy.
        unmanagedCopy.realmSet$offlineRecordedAt(realmSource.realmGet$offlineRecordedAt());

        // The same instance is returned for repeated visits, so identity in the plain graph
        // mirrors identity of rows.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of an existing managed Shift with the values of newObject; id is left
     * alone since it matched. Linked objects always go through copyOrUpdate with update true,
     * whatever flag the outer call had.
     */
    static Shift update(Realm realm, Shift realmObject, Shift newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ShiftRealmProxyInterface realmObjectTarget = (ShiftRealmProxyInterface) realmObject;
        ShiftRealmProxyInterface realmObjectSource = (ShiftRealmProxyInterface) newObject;
        // Each setter writes to the row at once; the target is past construction.
        realmObjectTarget.realmSet$unitId(realmObjectSource.realmGet$unitId());
        realmObjectTarget.realmSet$date(realmObjectSource.realmGet$date());
        realmObjectTarget.realmSet$shiftIndex(realmObjectSource.realmGet$shiftIndex());
        realmObjectTarget.realmSet$shiftStartTime(realmObjectSource.realmGet$shiftStartTime());
        realmObjectTarget.realmSet$shiftEndTime(realmObjectSource.realmGet$shiftEndTime());
        // Both lists are read up front; the target list is live, so edits below apply to the
        // stored list.
        RealmList<Activity> activitiesList = realmObjectSource.realmGet$activities();
        RealmList<Activity> activitiesRealmList = realmObjectTarget.realmGet$activities();
        if (activitiesList != null && activitiesList.size() == activitiesRealmList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = activitiesList.size();
            for (int i = 0; i < objects; i++) {
                Activity activitiesItem = activitiesList.get(i);
                Activity cacheactivities = (Activity) cache.get(activitiesItem);
                if (cacheactivities != null) {
                    // Cached items, already copied or updated in this walk, are linked directly.
                    activitiesRealmList.set(i, cacheactivities);
                } else {
                    // Uncached items are upserted by their own proxy and placed in slot i.
                    activitiesRealmList.set(i, ActivityRealmProxy.copyOrUpdate(realm, activitiesList.get(i), true, cache));
                }
            }
        } else {
            // In other cases, we need to clear the receiver list and copy over all elements
            activitiesRealmList.clear();
            // A null source leaves the target list empty after the clear above.
            if (activitiesList != null) {
                for (int i = 0; i < activitiesList.size(); i++) {
                    Activity activitiesItem = activitiesList.get(i);
                    Activity cacheactivities = (Activity) cache.get(activitiesItem);
                    if (cacheactivities != null) {
                        activitiesRealmList.add(cacheactivities);
                    } else {
                        activitiesRealmList.add(ActivityRealmProxy.copyOrUpdate(realm, activitiesList.get(i), true, cache));
                    }
                }
            }
        }

        // The report follows the cache-then-copyOrUpdate rule; a null source clears the link.
        Report reportObj = realmObjectSource.realmGet$report();
        if (reportObj == null) {
            // Clearing is needed here because the target row may hold an old report.
            realmObjectTarget.realmSet$report(null);
        } else {
            Report cachereport = (Report) cache.get(reportObj);
            if (cachereport != null) {
                realmObjectTarget.realmSet$report(cachereport);
            } else {
                // Updated or created with update true, like the list items.
                realmObjectTarget.realmSet$report(ReportRealmProxy.copyOrUpdate(realm, reportObj, true, cache));
            }
        }
        // Same in-place or rebuild rule as activities, for shiftWeathers.
        RealmList<ShiftWeather> shiftWeathersList = realmObjectSource.realmGet$shiftWeathers();
        RealmList<ShiftWeather> shiftWeathersRealmList = realmObjectTarget.realmGet$shiftWeathers();
        if (shiftWeathersList != null && shiftWeathersList.size() == shiftWeathersRealmList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = shiftWeathersList.size();
            for (int i = 0; i < objects; i++) {
                ShiftWeather shiftWeathersItem = shiftWeathersList.get(i);
                ShiftWeather cacheshiftWeathers = (ShiftWeather) cache.get(shiftWeathersItem);
                if (cacheshiftWeathers != null) {
                    shiftWeathersRealmList.set(i, cacheshiftWeathers);
                } else {
                    shiftWeathersRealmList.set(i, ShiftWeatherRealmProxy.copyOrUpdate(realm, shiftWeathersList.get(i), true, cache));
                }
            }
        } else {
            // In other cases, we need to clear the receiver list and copy over all elements
            shiftWeathersRealmList.clear();
            if (shiftWeathersList != null) {
                for (int i = 0; i < shiftWeathersList.size(); i++) {
                    ShiftWeather shiftWeathersItem = shiftWeathersList.get(i);
                    ShiftWeather cacheshiftWeathers = (ShiftWeather) cache.get(shiftWeathersItem);
                    if (cacheshiftWeathers != null) {
                        shiftWeathersRealmList.add(cacheshiftWeathers);
                    } else {
                        shiftWeathersRealmList.add(ShiftWeatherRealmProxy.copyOrUpdate(realm, shiftWeathersList.get(i), true, cache));
                    }
                }
            }
        }

        // Same in-place or rebuild rule as activities, for shiftMaterials.
        RealmList<ShiftMaterial> shiftMaterialsList = realmObjectSource.realmGet$shiftMaterials();
        RealmList<ShiftMaterial> shiftMaterialsRealmList = realmObjectTarget.realmGet$shiftMaterials();
        if (shiftMaterialsList != null && shiftMaterialsList.size() == shiftMaterialsRealmList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = shiftMaterialsList.size();
            for (int i = 0; i < objects; i++) {
                ShiftMaterial shiftMaterialsItem = shiftMaterialsList.get(i);
                ShiftMaterial cacheshiftMaterials = (ShiftMaterial) cache.get(shiftMaterialsItem);
                if (cacheshiftMaterials != null) {
                    shiftMaterialsRealmList.set(i, cacheshiftMaterials);
                } else {
                    shiftMaterialsRealmList.set(i, ShiftMaterialRealmProxy.copyOrUpdate(realm, shiftMaterialsList.get(i), true, cache));
                }
            }
        } else {
            // In other cases, we need to clear the receiver list and copy over all elements
            shiftMaterialsRealmList.clear();
            if (shiftMaterialsList != null) {
                for (int i = 0; i < shiftMaterialsList.size(); i++) {
                    ShiftMaterial shiftMaterialsItem = shiftMaterialsList.get(i);
                    ShiftMaterial cacheshiftMaterials = (ShiftMaterial) cache.get(shiftMaterialsItem);
                    if (cacheshiftMaterials != null) {
                        shiftMaterialsRealmList.add(cacheshiftMaterials);
                    } else {
                        shiftMaterialsRealmList.add(ShiftMaterialRealmProxy.copyOrUpdate(realm, shiftMaterialsList.get(i), true, cache));
                    }
                }
            }
        }

        // Same in-place or rebuild rule as activities, for shiftEquipments.
        RealmList<ShiftEquipment> shiftEquipmentsList = realmObjectSource.realmGet$shiftEquipments();
        RealmList<ShiftEquipment> shiftEquipmentsRealmList = realmObjectTarget.realmGet$shiftEquipments();
        if (shiftEquipmentsList != null && shiftEquipmentsList.size() == shiftEquipmentsRealmList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = shiftEquipmentsList.size();
            for (int i = 0; i < objects; i++) {
                ShiftEquipment shiftEquipmentsItem = shiftEquipmentsList.get(i);
                ShiftEquipment cacheshiftEquipments = (ShiftEquipment) cache.get(shiftEquipmentsItem);
                if (cacheshiftEquipments != null) {
                    shiftEquipmentsRealmList.set(i, cacheshiftEquipments);
                } else {
                    shiftEquipmentsRealmList.set(i, ShiftEquipmentRealmProxy.copyOrUpdate(realm, shiftEquipmentsList.get(i), true, cache));
                }
            }
        } else {
            // In other cases, we need to clear the receiver list and copy over all elements
            shiftEquipmentsRealmList.clear();
            if (shiftEquipmentsList != null) {
                for (int i = 0; i < shiftEquipmentsList.size(); i++) {
                    ShiftEquipment shiftEquipmentsItem = shiftEquipmentsList.get(i);
                    ShiftEquipment cacheshiftEquipments = (ShiftEquipment) cache.get(shiftEquipmentsItem);
                    if (cacheshiftEquipments != null) {
                        shiftEquipmentsRealmList.add(cacheshiftEquipments);
                    } else {
                        shiftEquipmentsRealmList.add(ShiftEquipmentRealmProxy.copyOrUpdate(realm, shiftEquipmentsList.get(i), true, cache));
                    }
                }
            }
        }

        // Same in-place or rebuild rule as activities, for shiftManpowers.
        RealmList<ShiftManpower> shiftManpowersList = realmObjectSource.realmGet$shiftManpowers();
        RealmList<ShiftManpower> shiftManpowersRealmList = realmObjectTarget.realmGet$shiftManpowers();
        if (shiftManpowersList != null && shiftManpowersList.size() == shiftManpowersRealmList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = shiftManpowersList.size();
            for (int i = 0; i < objects; i++) {
                ShiftManpower shiftManpowersItem = shiftManpowersList.get(i);
                ShiftManpower cacheshiftManpowers = (ShiftManpower) cache.get(shiftManpowersItem);
                if (cacheshiftManpowers != null) {
                    shiftManpowersRealmList.set(i, cacheshiftManpowers);
                } else {
                    shiftManpowersRealmList.set(i, ShiftManpowerRealmProxy.copyOrUpdate(realm, shiftManpowersList.get(i), true, cache));
                }
            }
        } else {
            // In other cases, we need to clear the receiver list and copy over all elements
            shiftManpowersRealmList.clear();
            if (shiftManpowersList != null) {
                for (int i = 0; i < shiftManpowersList.size(); i++) {
                    ShiftManpower shiftManpowersItem = shiftManpowersList.get(i);
                    ShiftManpower cacheshiftManpowers = (ShiftManpower) cache.get(shiftManpowersItem);
                    if (cacheshiftManpowers != null) {
                        shiftManpowersRealmList.add(cacheshiftManpowers);
                    } else {
                        shiftManpowersRealmList.add(ShiftManpowerRealmProxy.copyOrUpdate(realm, shiftManpowersList.get(i), true, cache));
                    }
                }
            }
        }

        // Same in-place or rebuild rule as activities, for issues.
        RealmList<Issue> issuesList = realmObjectSource.realmGet$issues();
        RealmList<Issue> issuesRealmList = realmObjectTarget.realmGet$issues();
        if (issuesList != null && issuesList.size() == issuesRealmList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = issuesList.size();
            for (int i = 0; i < objects; i++) {
                Issue issuesItem = issuesList.get(i);
                Issue cacheissues = (Issue) cache.get(issuesItem);
                if (cacheissues != null) {
                    issuesRealmList.set(i, cacheissues);
                } else {
                    issuesRealmList.set(i, IssueRealmProxy.copyOrUpdate(realm, issuesList.get(i), true, cache));
                }
            }
        } else {
            // In other cases, we need to clear the receiver list and copy over all elements
            issuesRealmList.clear();
            if (issuesList != null) {
                for (int i = 0; i < issuesList.size(); i++) {
                    Issue issuesItem = issuesList.get(i);
                    Issue cacheissues = (Issue) cache.get(issuesItem);
                    if (cacheissues != null) {
                        issuesRealmList.add(cacheissues);
                    } else {
                        issuesRealmList.add(IssueRealmProxy.copyOrUpdate(realm, issuesList.get(i), true, cache));
                    }
                }
            }
        }

        // Null from the source clears the stored value.
        realmObjectTarget.realmSet$offlineRecordedAt(realmObjectSource.realmGet$offlineRecordedAt());
        // Returns the updated managed object passed in.
        return realmObject;
    }

    /**
     * Describes the row's current values; lists show only their size and report only whether it is
     * set, so printing never walks the linked graph.
     */
    @Override
    public String toString() {
        // A deleted row or closed realm gives a fixed string instead of an exception from the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Format example: "Shift = proxy[{id:1},{unitId:2},...,{offlineRecordedAt:null}]".
        StringBuilder stringBuilder = new StringBuilder("Shift = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitId:");
        stringBuilder.append(realmGet$unitId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shiftIndex:");
        stringBuilder.append(realmGet$shiftIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shiftStartTime:");
        stringBuilder.append(realmGet$shiftStartTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shiftEndTime:");
        stringBuilder.append(realmGet$shiftEndTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activities:");
        // Only the size is printed, for example RealmList<Activity>[3].
        stringBuilder.append("RealmList<Activity>[").append(realmGet$activities().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{report:");
        // The linked report is not printed, only whether it exists.
        stringBuilder.append(realmGet$report() != null ? "Report" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shiftWeathers:");
        stringBuilder.append("RealmList<ShiftWeather>[").append(realmGet$shiftWeathers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shiftMaterials:");
        stringBuilder.append("RealmList<ShiftMaterial>[").append(realmGet$shiftMaterials().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shiftEquipments:");
        stringBuilder.append("RealmList<ShiftEquipment>[").append(realmGet$shiftEquipments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shiftManpowers:");
        stringBuilder.append("RealmList<ShiftManpower>[").append(realmGet$shiftManpowers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{issues:");
        stringBuilder.append("RealmList<Issue>[").append(realmGet$issues().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offlineRecordedAt:");
        // Null is printed as the text null.
        stringBuilder.append(realmGet$offlineRecordedAt() != null ? realmGet$offlineRecordedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the library access to this proxy's realm and row; the copy and insert methods above
     * read it from other proxies.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derives the hash from realm path, table name and row index, matching equals, so two proxies
     * for the same row hash alike.
     */
    @Override
    public int hashCode() {
        // A path or table name of null contributes 0 instead of throwing.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination over the three parts.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Example: index 5 adds 5; index 4294967297 (2^32+1)
        // gives 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same realm
     * file, regardless of object identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a plain Shift never equals a proxy, even with the same
        // values.
        if (o == null || getClass() != o.getClass()) return false;

        ShiftRealmProxy aShift = (ShiftRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aShift.proxyState.getRealm$realm().getPath();
        // Null-safe comparison of realm paths; different files mean different rows.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aShift.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table: the row index settles it.
        if (proxyState.getRow$realm().getIndex() != aShift.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
