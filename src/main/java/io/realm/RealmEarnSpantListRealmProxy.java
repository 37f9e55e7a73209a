/*
 * Maps the RealmEarnSpantList model onto a Realm table with three list-of-link columns, allList,
 * earnList and spanList, each holding AllEarnBurnResponseData rows. A managed instance reads and
 * writes through proxyState, whose realm and row come from the thread-local object context in
 * realm$injectObjectContext, and through column indices held in the nested ColumnInfo. Static
 * helpers build the expected schema, parse JSON from a tree or a stream, copy unmanaged objects
 * into a Realm, insert rows in bulk and make detached copies. Each helper recurses into
 * AllEarnBurnResponseDataRealmProxy for list elements and passes an identity cache along, so an
 * element reached twice is written or copied once. equals and hashCode both rest on the same three
 * values: realm path, table name and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melvator.hondadealer.api.common.commonResponse.AllEarnBurnResponseData;
import com.melvator.hondadealer.models.realm.RealmEarnSpantList;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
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

public class RealmEarnSpantListRealmProxy extends RealmEarnSpantList
    implements RealmObjectProxy, RealmEarnSpantListRealmProxyInterface {

    /**
     * Holds the table column index of each of the three list properties, looked up by name in the
     * object schema, so accessors can address columns by index.
     */
    static final class RealmEarnSpantListColumnInfo extends ColumnInfo {
        long allListColumnIndex;
        long earnListColumnIndex;
        long spanListColumnIndex;

        /**
         * super(3) reserves room for three columns, and the three addColumnDetails calls fill them
         * by property name from the "RealmEarnSpantList" object schema.
         */
        RealmEarnSpantListColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmEarnSpantList");
            this.allListColumnIndex = addColumnDetails("allList", objectSchemaInfo);
            this.earnListColumnIndex = addColumnDetails("earnList", objectSchemaInfo);
            this.spanListColumnIndex = addColumnDetails("spanList", objectSchemaInfo);
        }

        /**
         * Copies another instance's indices, passing the mutable flag to the base class.
         * copy(boolean) reaches it through copy(src, this).
         */
        RealmEarnSpantListColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmEarnSpantListColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmEarnSpantListColumnInfo src = (RealmEarnSpantListColumnInfo) rawSrc;
            final RealmEarnSpantListColumnInfo dst = (RealmEarnSpantListColumnInfo) rawDst;
            dst.allListColumnIndex = src.allListColumnIndex;
            dst.earnListColumnIndex = src.earnListColumnIndex;
            dst.spanListColumnIndex = src.spanListColumnIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Property names in declaration order, wrapped unmodifiable so callers of getFieldNames cannot
     * change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(3);
        fieldNames.add("allList");
        fieldNames.add("earnList");
        fieldNames.add("spanList");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set by realm$injectObjectContext. It supplies the column indices used by the managed getters
     * and setters.
     */
    private RealmEarnSpantListColumnInfo columnInfo;
    private ProxyState<RealmEarnSpantList> proxyState;
    /**
     * Lazily created wrappers around the row's native lists. Once set, a getter returns the same
     * RealmList instance on every call.
     */
    private RealmList<AllEarnBurnResponseData> allListRealmList;
    private RealmList<AllEarnBurnResponseData> earnListRealmList;
    private RealmList<AllEarnBurnResponseData> spanListRealmList;

    RealmEarnSpantListRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs once per proxy. The null check on proxyState makes later calls return without touching
     * the context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that the Realm fills before building a proxy. The column
        // info, realm, row, default-value flag and excluded fields all come from it, so this must
        // run while that context is populated.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmEarnSpantListColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmEarnSpantList>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<AllEarnBurnResponseData> realmGet$allList() {
        // Fails if the Realm can no longer be used, before the native row is read.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (allListRealmList != null) {
            return allListRealmList;
        } else {
            // Wraps the native list of this row's allList column. The wrapper is cached, so later
            // calls skip this lookup.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.allListColumnIndex);
            allListRealmList = new RealmList<AllEarnBurnResponseData>(AllEarnBurnResponseData.class, osList, proxyState.getRealm$realm());
            return allListRealmList;
        }
    }

    @Override
    public void realmSet$allList(RealmList<AllEarnBurnResponseData> value) {
        // While the object is still under construction, a value is stored only if default values
        // are accepted and the field isn't excluded. createOrUpdateUsingJsonObject excludes the
        // keys present in its JSON, so those lists are filled from the JSON and not from defaults.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("allList")) {
                return;
            }
            // A native list can link only managed rows. So an unmanaged input list is rebuilt,
            // with each unmanaged element copied into the Realm and null or already-managed
            // elements kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AllEarnBurnResponseData> original = value;
                value = new RealmList<AllEarnBurnResponseData>();
                for (AllEarnBurnResponseData item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm((AllEarnBurnResponseData) item));
                    }
                }
            }
        }

        // After construction, any value goes straight to the native list of the row.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.allListColumnIndex);
        int objIndex = 0;
        // When the sizes match, the links are overwritten in place, position by position. Example:
        // a native list of 3 and a value of 3 give three setRow calls, while a value of 2 empties
        // the list and appends two rows.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AllEarnBurnResponseData linkedObject = value.get(i);
                // Each element is checked before it is cast to RealmObjectProxy and its row index
                // is taken.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // The list is emptied before the null check, so setting null leaves an empty list
            // rather than a missing one.
            osList.removeAll();
            if (value == null) {
                return;
            }
            objIndex = value.size();
            for (int i = 0; i < objIndex; i++) {
                AllEarnBurnResponseData linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, cached wrapping as realmGet$allList, for the earnList column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<AllEarnBurnResponseData> realmGet$earnList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (earnListRealmList != null) {
            return earnListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.earnListColumnIndex);
            earnListRealmList = new RealmList<AllEarnBurnResponseData>(AllEarnBurnResponseData.class, osList, proxyState.getRealm$realm());
            return earnListRealmList;
        }
    }

    /**
     * Same steps as realmSet$allList: construction filtering, copying unmanaged elements, then
     * in-place overwrite or clear-and-append on the earnList column.
     */
    @Override
    public void realmSet$earnList(RealmList<AllEarnBurnResponseData> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("earnList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AllEarnBurnResponseData> original = value;
                value = new RealmList<AllEarnBurnResponseData>();
                for (AllEarnBurnResponseData item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm((AllEarnBurnResponseData) item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.earnListColumnIndex);
        int objIndex = 0;
        // The same sizes overwrite links position by position. Any other size, or null, empties
        // the list first.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AllEarnBurnResponseData linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Emptying happens before the null return, so null gives an empty earnList.
            osList.removeAll();
            if (value == null) {
                return;
            }
            objIndex = value.size();
            for (int i = 0; i < objIndex; i++) {
                AllEarnBurnResponseData linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, cached wrapping as realmGet$allList, for the spanList column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<AllEarnBurnResponseData> realmGet$spanList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (spanListRealmList != null) {
            return spanListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.spanListColumnIndex);
            spanListRealmList = new RealmList<AllEarnBurnResponseData>(AllEarnBurnResponseData.class, osList, proxyState.getRealm$realm());
            return spanListRealmList;
        }
    }

    /**
     * Same steps as realmSet$allList, applied to the spanList column.
     */
    @Override
    public void realmSet$spanList(RealmList<AllEarnBurnResponseData> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("spanList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AllEarnBurnResponseData> original = value;
                value = new RealmList<AllEarnBurnResponseData>();
                for (AllEarnBurnResponseData item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm((AllEarnBurnResponseData) item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.spanListColumnIndex);
        int objIndex = 0;
        // The same sizes overwrite links in place. Any other size, or null, empties the list
        // first.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AllEarnBurnResponseData linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Emptying happens before the null return, so null gives an empty spanList.
            osList.removeAll();
            if (value == null) {
                return;
            }
            objIndex = value.size();
            for (int i = 0; i < objIndex; i++) {
                AllEarnBurnResponseData linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the schema built once at class load, so every call gets the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against the given schema. The result becomes the columnInfo injected
     * into proxies.
     */
    public static RealmEarnSpantListColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmEarnSpantListColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RealmEarnSpantList";
    }

    /**
     * The list returned is unmodifiable and ordered as the properties are declared.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builder capacity 3 matches the three link properties added below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmEarnSpantList", 3, 0);
        // Each property is a LIST link whose targets live in the AllEarnBurnResponseData table.
        builder.addPersistedLinkProperty("allList", RealmFieldType.LIST, "AllEarnBurnResponseData");
        builder.addPersistedLinkProperty("earnList", RealmFieldType.LIST, "AllEarnBurnResponseData");
        builder.addPersistedLinkProperty("spanList", RealmFieldType.LIST, "AllEarnBurnResponseData");
        return builder.build();
    }

    /**
     * Builds a managed object from a JSON tree. Absent keys keep what construction set. A null key
     * sets the list to null, which realmSet$ turns into an empty list. An array key replaces the
     * list with one element per entry, each made by the element proxy with the same update flag.
     * Example: {"allList":[{},{}]} excludes allList, creates the object, clears allList and
     * appends two elements, while earnList and spanList keep their construction values.
     */
    public static RealmEarnSpantList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Keys present in the JSON are excluded from default values, so the setter filter skips
        // them while the object is being created.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("allList")) {
            excludeFields.add("allList");
        }
        if (json.has("earnList")) {
            excludeFields.add("earnList");
        }
        if (json.has("spanList")) {
            excludeFields.add("spanList");
        }
        // The true argument is the default-value flag that realmSet$ checks while the object is
        // under construction.
        RealmEarnSpantList obj = realm.createObjectInternal(RealmEarnSpantList.class, true, excludeFields);
        if (json.has("allList")) {
            if (json.isNull("allList")) {
                obj.realmSet$allList(null);
            } else {
                // Clearing first makes the list hold exactly the JSON array's elements, in array
                // order.
                obj.realmGet$allList().clear();
                JSONArray array = json.getJSONArray("allList");
                // getJSONObject throws JSONException if an entry isn't a JSON object, so the call
                // stops partway with earlier entries already added.
                for (int i = 0; i < array.length(); i++){
                    AllEarnBurnResponseData interLink = AllEarnBurnResponseDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i),  update);
                    obj.realmGet$allList().add(interLink);
                }
            }
        }
        if (json.has("earnList")) {
            if (json.isNull("earnList")) {
                obj.realmSet$earnList(null);
            } else {
                // Same clear-then-append as allList, so earnList ends up matching the JSON array.
                obj.realmGet$earnList().clear();
                JSONArray array = json.getJSONArray("earnList");
                for (int i = 0; i < array.length(); i++){
                    AllEarnBurnResponseData interLink = AllEarnBurnResponseDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i),  update);
                    obj.realmGet$earnList().add(interLink);
                }
            }
        }
        if (json.has("spanList")) {
            if (json.isNull("spanList")) {
                obj.realmSet$spanList(null);
            } else {
                // Same clear-then-append as allList, so spanList ends up matching the JSON array.
                obj.realmGet$spanList().clear();
                JSONArray array = json.getJSONArray("spanList");
                for (int i = 0; i < array.length(); i++){
                    AllEarnBurnResponseData interLink = AllEarnBurnResponseDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i),  update);
                    obj.realmGet$spanList().add(interLink);
                }
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object from the stream into an unmanaged instance, then copies it into the
     * Realm. Unknown keys are skipped. A null value sets the list to null. An array is read
     * element by element through the element proxy's stream parser.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static RealmEarnSpantList createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The instance is unmanaged, so these realmSet$ and realmGet$ calls use the model's own
        // fields and not a native row.
        RealmEarnSpantList obj = new RealmEarnSpantList();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("allList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$allList(null);
                } else {
                    // A fresh unmanaged list is installed before the array is read, so the
                    // realmGet$ calls in the loop append to it.
                    obj.realmSet$allList(new RealmList<AllEarnBurnResponseData>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AllEarnBurnResponseData item = AllEarnBurnResponseDataRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$allList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("earnList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$earnList(null);
                } else {
                    obj.realmSet$earnList(new RealmList<AllEarnBurnResponseData>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AllEarnBurnResponseData item = AllEarnBurnResponseDataRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$earnList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("spanList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$spanList(null);
                } else {
                    obj.realmSet$spanList(new RealmList<AllEarnBurnResponseData>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AllEarnBurnResponseData item = AllEarnBurnResponseDataRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$spanList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Skips the value of an unrecognised key so the reader stays positioned on the
                // next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The managed copy is returned, not obj. Later changes to obj do not reach the Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed version of object in this Realm. An object managed by this same Realm file
     * is returned as is. One managed on another thread is rejected. Otherwise, including one
     * managed by a different Realm file on this thread, the object is looked up in the cache or
     * copied.
     */
    public static RealmEarnSpantList copyOrUpdate(Realm realm, RealmEarnSpantList object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Managed objects are tied to their thread, so one from another thread cannot be read
            // here.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same path means the same Realm file, so the object is already stored and no copy
            // is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this object was already copied in the current operation. The earlier copy is
        // reused so it is not written twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmEarnSpantList) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and fills its lists from newObject. The object goes into the cache before
     * its lists are copied, so an element graph that leads back to it links to this row instead of
     * recursing again. A null source list leaves the new row's list as created. The update flag is
     * only passed on to the element copies.
     */
    public static RealmEarnSpantList copy(Realm realm, RealmEarnSpantList newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmEarnSpantList) cachedRealmObject;
        }
        // false turns off default values and the exclude list is empty, so only the loops below
        // set the lists.
        RealmEarnSpantList realmObject = realm.createObjectInternal(RealmEarnSpantList.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        RealmList<AllEarnBurnResponseData> allListList = newObject.realmGet$allList();
        if (allListList != null) {
            RealmList<AllEarnBurnResponseData> allListRealmList = realmObject.realmGet$allList();
            // Clearing makes the target list match the source's count and order exactly.
            allListRealmList.clear();
            for (int i = 0; i < allListList.size(); i++) {
                AllEarnBurnResponseData allListItem = allListList.get(i);
                // An element already copied earlier in this operation is linked again, not copied
                // a second time.
                AllEarnBurnResponseData cacheallList = (AllEarnBurnResponseData) cache.get(allListItem);
                if (cacheallList != null) {
                    allListRealmList.add(cacheallList);
                } else {
                    allListRealmList.add(AllEarnBurnResponseDataRealmProxy.copyOrUpdate(realm, allListItem, update, cache));
                }
            }
        }

        // Same cache-or-copy loop as allList, for earnList.
        RealmList<AllEarnBurnResponseData> earnListList = newObject.realmGet$earnList();
        if (earnListList != null) {
            RealmList<AllEarnBurnResponseData> earnListRealmList = realmObject.realmGet$earnList();
            earnListRealmList.clear();
            for (int i = 0; i < earnListList.size(); i++) {
                AllEarnBurnResponseData earnListItem = earnListList.get(i);
                AllEarnBurnResponseData cacheearnList = (AllEarnBurnResponseData) cache.get(earnListItem);
                if (cacheearnList != null) {
                    earnListRealmList.add(cacheearnList);
                } else {
                    earnListRealmList.add(AllEarnBurnResponseDataRealmProxy.copyOrUpdate(realm, earnListItem, update, cache));
                }
            }
        }

        // Same cache-or-copy loop as allList, for spanList.
        RealmList<AllEarnBurnResponseData> spanListList = newObject.realmGet$spanList();
        if (spanListList != null) {
            RealmList<AllEarnBurnResponseData> spanListRealmList = realmObject.realmGet$spanList();
            spanListRealmList.clear();
            for (int i = 0; i < spanListList.size(); i++) {
                AllEarnBurnResponseData spanListItem = spanListList.get(i);
                AllEarnBurnResponseData cachespanList = (AllEarnBurnResponseData) cache.get(spanListItem);
                if (cachespanList != null) {
                    spanListRealmList.add(cachespanList);
                } else {
                    spanListRealmList.add(AllEarnBurnResponseDataRealmProxy.copyOrUpdate(realm, spanListItem, update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes object as a new row and returns its row index. An object already managed by this
     * Realm file is not written, and its existing index is returned. The object is cached before
     * its lists are written, so elements that link back resolve to this row. Each list element's
     * index comes from the cache or from a recursive insert of the element. Null lists leave that
     * column untouched.
     */
    public static long insert(Realm realm, RealmEarnSpantList object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table and column info are looked up per call here. The iterator overload looks them up
        // once for the whole batch.
        Table table = realm.getTable(RealmEarnSpantList.class);
        long tableNativePtr = table.getNativePtr();
        RealmEarnSpantListColumnInfo columnInfo = (RealmEarnSpantListColumnInfo) realm.getSchema().getColumnInfo(RealmEarnSpantList.class);
        // Adds an empty row and returns its index, which the list links and the return value both
        // use.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        RealmList<AllEarnBurnResponseData> allListList = ((RealmEarnSpantListRealmProxyInterface) object).realmGet$allList();
        if (allListList != null) {
            // Opens the native list of the new row's allList column. Appending to it stores links
            // by target row index.
            OsList allListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.allListColumnIndex);
            for (AllEarnBurnResponseData allListItem : allListList) {
                // A cache hit means the element already has a row from this operation, so its
                // index is reused.
                Long cacheItemIndexallList = cache.get(allListItem);
                if (cacheItemIndexallList == null) {
                    cacheItemIndexallList = AllEarnBurnResponseDataRealmProxy.insert(realm, allListItem, cache);
                }
                allListOsList.addRow(cacheItemIndexallList);
            }
        }

        RealmList<AllEarnBurnResponseData> earnListList = ((RealmEarnSpantListRealmProxyInterface) object).realmGet$earnList();
        if (earnListList != null) {
            // Same append loop as allList, for earnList.
            OsList earnListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.earnListColumnIndex);
            for (AllEarnBurnResponseData earnListItem : earnListList) {
                Long cacheItemIndexearnList = cache.get(earnListItem);
                if (cacheItemIndexearnList == null) {
                    cacheItemIndexearnList = AllEarnBurnResponseDataRealmProxy.insert(realm, earnListItem, cache);
                }
                earnListOsList.addRow(cacheItemIndexearnList);
            }
        }

        RealmList<AllEarnBurnResponseData> spanListList = ((RealmEarnSpantListRealmProxyInterface) object).realmGet$spanList();
        if (spanListList != null) {
            // Same append loop as allList, for spanList.
            OsList spanListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.spanListColumnIndex);
            for (AllEarnBurnResponseData spanListItem : spanListList) {
                Long cacheItemIndexspanList = cache.get(spanListItem);
                if (cacheItemIndexspanList == null) {
                    cacheItemIndexspanList = AllEarnBurnResponseDataRealmProxy.insert(realm, spanListItem, cache);
                }
                spanListOsList.addRow(cacheItemIndexspanList);
            }
        }

        return rowIndex;
    }

    /**
     * Inserts every object from the iterator, sharing one cache across the batch. An object
     * already in the cache, such as a repeat in the iterator or one reached earlier as a link, is
     * skipped. An object already managed by this Realm records its existing index and gets no new
     * row. The cast throws ClassCastException if the iterator yields another model type.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmEarnSpantList.class);
        long tableNativePtr = table.getNativePtr();
        RealmEarnSpantListColumnInfo columnInfo = (RealmEarnSpantListColumnInfo) realm.getSchema().getColumnInfo(RealmEarnSpantList.class);
        RealmEarnSpantList object = null;
        while (objects.hasNext()) {
            object = (RealmEarnSpantList) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The existing row index is recorded so later links to this object reuse it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                // Cached before the lists are written, as in the single-object insert.
                cache.put(object, rowIndex);
                RealmList<AllEarnBurnResponseData> allListList = ((RealmEarnSpantListRealmProxyInterface) object).realmGet$allList();
                if (allListList != null) {
                    OsList allListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.allListColumnIndex);
                    for (AllEarnBurnResponseData allListItem : allListList) {
                        Long cacheItemIndexallList = cache.get(allListItem);
                        if (cacheItemIndexallList == null) {
                            cacheItemIndexallList = AllEarnBurnResponseDataRealmProxy.insert(realm, allListItem, cache);
                        }
                        allListOsList.addRow(cacheItemIndexallList);
                    }
                }

                RealmList<AllEarnBurnResponseData> earnListList = ((RealmEarnSpantListRealmProxyInterface) object).realmGet$earnList();
                if (earnListList != null) {
                    OsList earnListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.earnListColumnIndex);
                    for (AllEarnBurnResponseData earnListItem : earnListList) {
                        Long cacheItemIndexearnList = cache.get(earnListItem);
                        if (cacheItemIndexearnList == null) {
                            cacheItemIndexearnList = AllEarnBurnResponseDataRealmProxy.insert(realm, earnListItem, cache);
                        }
                        earnListOsList.addRow(cacheItemIndexearnList);
                    }
                }

                RealmList<AllEarnBurnResponseData> spanListList = ((RealmEarnSpantListRealmProxyInterface) object).realmGet$spanList();
                if (spanListList != null) {
                    OsList spanListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.spanListColumnIndex);
                    for (AllEarnBurnResponseData spanListItem : spanListList) {
                        Long cacheItemIndexspanList = cache.get(spanListItem);
                        if (cacheItemIndexspanList == null) {
                            cacheItemIndexspanList = AllEarnBurnResponseDataRealmProxy.insert(realm, spanListItem, cache);
                        }
                        spanListOsList.addRow(cacheItemIndexspanList);
                    }
                }

            }
        }
    }

    /**
     * Like the single-object insert, but elements go through insertOrUpdate and each list is
     * written by set-or-replace. When the source list has the same size as the native list, links
     * are overwritten per position. Otherwise the native list is emptied and refilled, and a null
     * source leaves it empty. Example: a native list of 2 with a source of 2 gives two setRow
     * calls, while a source of 3 gives removeAll and three addRow calls.
     */
    public static long insertOrUpdate(Realm realm, RealmEarnSpantList object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmEarnSpantList.class);
        long tableNativePtr = table.getNativePtr();
        RealmEarnSpantListColumnInfo columnInfo = (RealmEarnSpantListColumnInfo) realm.getSchema().getColumnInfo(RealmEarnSpantList.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // The native list is opened before the size comparison, because the comparison needs its
        // current size.
        OsList allListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.allListColumnIndex);
        RealmList<AllEarnBurnResponseData> allListList = ((RealmEarnSpantListRealmProxyInterface) object).realmGet$allList();
        if (allListList != null && allListList.size() == allListOsList.size()) {
            int objectCount = allListList.size();
            for (int i = 0; i < objectCount; i++) {
                AllEarnBurnResponseData allListItem = allListList.get(i);
                Long cacheItemIndexallList = cache.get(allListItem);
                if (cacheItemIndexallList == null) {
                    cacheItemIndexallList = AllEarnBurnResponseDataRealmProxy.insertOrUpdate(realm, allListItem, cache);
                }
                allListOsList.setRow(i, cacheItemIndexallList);
            }
        } else {
            // Emptying runs even for a null source list, so null leaves this column with no links.
            allListOsList.removeAll();
            if (allListList != null) {
                for (AllEarnBurnResponseData allListItem : allListList) {
                    Long cacheItemIndexallList = cache.get(allListItem);
                    if (cacheItemIndexallList == null) {
                        cacheItemIndexallList = AllEarnBurnResponseDataRealmProxy.insertOrUpdate(realm, allListItem, cache);
                    }
                    allListOsList.addRow(cacheItemIndexallList);
                }
            }
        }

        // Same set-or-replace logic as allList, for earnList.
        OsList earnListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.earnListColumnIndex);
        RealmList<AllEarnBurnResponseData> earnListList = ((RealmEarnSpantListRealmProxyInterface) object).realmGet$earnList();
        if (earnListList != null && earnListList.size() == earnListOsList.size()) {
            int objectCount = earnListList.size();
            for (int i = 0; i < objectCount; i++) {
                AllEarnBurnResponseData earnListItem = earnListList.get(i);
                Long cacheItemIndexearnList = cache.get(earnListItem);
                if (cacheItemIndexearnList == null) {
                    cacheItemIndexearnList = AllEarnBurnResponseDataRealmProxy.insertOrUpdate(realm, earnListItem, cache);
                }
                earnListOsList.setRow(i, cacheItemIndexearnList);
            }
        } else {
            earnListOsList.removeAll();
            if (earnListList != null) {
                for (AllEarnBurnResponseData earnListItem : earnListList) {
                    Long cacheItemIndexearnList = cache.get(earnListItem);
                    if (cacheItemIndexearnList == null) {
                        cacheItemIndexearnList = AllEarnBurnResponseDataRealmProxy.insertOrUpdate(realm, earnListItem, cache);
                    }
                    earnListOsList.addRow(cacheItemIndexearnList);
                }
            }
        }

        // Same set-or-replace logic as allList, for spanList.
        OsList spanListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.spanListColumnIndex);
        RealmList<AllEarnBurnResponseData> spanListList = ((RealmEarnSpantListRealmProxyInterface) object).realmGet$spanList();
        if (spanListList != null && spanListList.size() == spanListOsList.size()) {
            int objectCount = spanListList.size();
            for (int i = 0; i < objectCount; i++) {
                AllEarnBurnResponseData spanListItem = spanListList.get(i);
                Long cacheItemIndexspanList = cache.get(spanListItem);
                if (cacheItemIndexspanList == null) {
                    cacheItemIndexspanList = AllEarnBurnResponseDataRealmProxy.insertOrUpdate(realm, spanListItem, cache);
                }
                spanListOsList.setRow(i, cacheItemIndexspanList);
            }
        } else {
            spanListOsList.removeAll();
            if (spanListList != null) {
                for (AllEarnBurnResponseData spanListItem : spanListList) {
                    Long cacheItemIndexspanList = cache.get(spanListItem);
                    if (cacheItemIndexspanList == null) {
                        cacheItemIndexspanList = AllEarnBurnResponseDataRealmProxy.insertOrUpdate(realm, spanListItem, cache);
                    }
                    spanListOsList.addRow(cacheItemIndexspanList);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: one table and column-info lookup, one shared cache, skipping
     * cached objects and reusing rows of objects already managed by this Realm. Each new row's
     * three lists use the same set-or-replace rule as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmEarnSpantList.class);
        long tableNativePtr = table.getNativePtr();
        RealmEarnSpantListColumnInfo columnInfo = (RealmEarnSpantListColumnInfo) realm.getSchema().getColumnInfo(RealmEarnSpantList.class);
        RealmEarnSpantList object = null;
        while (objects.hasNext()) {
            object = (RealmEarnSpantList) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                OsList allListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.allListColumnIndex);
                RealmList<AllEarnBurnResponseData> allListList = ((RealmEarnSpantListRealmProxyInterface) object).realmGet$allList();

                // The same sizes overwrite positions. Anything else, including null, empties the
                // list first.
                if (allListList != null && allListList.size() == allListOsList.size()) {
                    int objectCount = allListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        AllEarnBurnResponseData allListItem = allListList.get(i);
                        Long cacheItemIndexallList = cache.get(allListItem);
                        if (cacheItemIndexallList == null) {
                            cacheItemIndexallList = AllEarnBurnResponseDataRealmProxy.insertOrUpdate(realm, allListItem, cache);
                        }
                        allListOsList.setRow(i, cacheItemIndexallList);
                    }
                } else {
                    allListOsList.removeAll();
                    if (allListList != null) {
                        for (AllEarnBurnResponseData allListItem : allListList) {
                            Long cacheItemIndexallList = cache.get(allListItem);
                            if (cacheItemIndexallList == null) {
                                cacheItemIndexallList = AllEarnBurnResponseDataRealmProxy.insertOrUpdate(realm, allListItem, cache);
                            }
                            allListOsList.addRow(cacheItemIndexallList);
                        }
                    }
                }

                OsList earnListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.earnListColumnIndex);
                RealmList<AllEarnBurnResponseData> earnListList = ((RealmEarnSpantListRealmProxyInterface) object).realmGet$earnList();

                // Same set-or-replace rule for earnList.
                if (earnListList != null && earnListList.size() == earnListOsList.size()) {
                    int objectCount = earnListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        AllEarnBurnResponseData earnListItem = earnListList.get(i);
                        Long cacheItemIndexearnList = cache.get(earnListItem);
                        if (cacheItemIndexearnList == null) {
                            cacheItemIndexearnList = AllEarnBurnResponseDataRealmProxy.insertOrUpdate(realm, earnListItem, cache);
                        }
                        earnListOsList.setRow(i, cacheItemIndexearnList);
                    }
                } else {
                    earnListOsList.removeAll();
                    if (earnListList != null) {
                        for (AllEarnBurnResponseData earnListItem : earnListList) {
                            Long cacheItemIndexearnList = cache.get(earnListItem);
                            if (cacheItemIndexearnList == null) {
                                cacheItemIndexearnList = AllEarnBurnResponseDataRealmProxy.insertOrUpdate(realm, earnListItem, cache);
                            }
                            earnListOsList.addRow(cacheItemIndexearnList);
                        }
                    }
                }

                OsList spanListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.spanListColumnIndex);
                RealmList<AllEarnBurnResponseData> spanListList = ((RealmEarnSpantListRealmProxyInterface) object).realmGet$spanList();

                // Same set-or-replace rule for spanList.
                if (spanListList != null && spanListList.size() == spanListOsList.size()) {
                    int objectCount = spanListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        AllEarnBurnResponseData spanListItem = spanListList.get(i);
                        Long cacheItemIndexspanList = cache.get(spanListItem);
                        if (cacheItemIndexspanList == null) {
                            cacheItemIndexspanList = AllEarnBurnResponseDataRealmProxy.insertOrUpdate(realm, spanListItem, cache);
                        }
                        spanListOsList.setRow(i, cacheItemIndexspanList);
                    }
                } else {
                    spanListOsList.removeAll();
                    if (spanListList != null) {
                        for (AllEarnBurnResponseData spanListItem : spanListList) {
                            Long cacheItemIndexspanList = cache.get(spanListItem);
                            if (cacheItemIndexspanList == null) {
                                cacheItemIndexspanList = AllEarnBurnResponseDataRealmProxy.insertOrUpdate(realm, spanListItem, cache);
                            }
                            spanListOsList.addRow(cacheItemIndexspanList);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth, copying list elements one level deeper through
     * the element proxy. Past maxDepth, or for null input, it returns null. At exactly maxDepth
     * the three lists are set to null rather than copied. Example: maxDepth 0 gives an object with
     * null lists, while maxDepth 1 gives filled lists whose elements are copied at depth 1.
     */
    public static RealmEarnSpantList createDetachedCopy(RealmEarnSpantList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmEarnSpantList unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmEarnSpantList();
            // The copy is cached with its depth before any recursion, so a cycle back to this
            // object returns the same copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmEarnSpantList)cachedObject.object;
            }
            unmanagedObject = (RealmEarnSpantList)cachedObject.object;
            // The earlier copy was cut off at a deeper level, so the same instance is refilled
            // from this shallower depth, which lets it hold more levels.
            cachedObject.minDepth = currentDepth;
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$allList(null);
        } else {
            RealmList<AllEarnBurnResponseData> managedallListList = ((RealmEarnSpantListRealmProxyInterface) realmObject).realmGet$allList();
            // A fresh unmanaged list replaces any earlier one, so a refill at a shallower depth
            // does not append to old contents.
            RealmList<AllEarnBurnResponseData> unmanagedallListList = new RealmList<AllEarnBurnResponseData>();
            unmanagedObject.realmSet$allList(unmanagedallListList);
            // Elements are copied at currentDepth + 1. This branch runs only when currentDepth <
            // maxDepth, so nextDepth never exceeds maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedallListList.size();
            for (int i = 0; i < size; i++) {
                AllEarnBurnResponseData item = AllEarnBurnResponseDataRealmProxy.createDetachedCopy(managedallListList.get(i), nextDepth, maxDepth, cache);
                unmanagedallListList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            // The depth limit is reached, so earnList is cut off as null.
            unmanagedObject.realmSet$earnList(null);
        } else {
            RealmList<AllEarnBurnResponseData> managedearnListList = ((RealmEarnSpantListRealmProxyInterface) realmObject).realmGet$earnList();
            // Same rebuild-and-recurse as allList, for earnList.
            RealmList<AllEarnBurnResponseData> unmanagedearnListList = new RealmList<AllEarnBurnResponseData>();
            unmanagedObject.realmSet$earnList(unmanagedearnListList);
            int nextDepth = currentDepth + 1;
            int size = managedearnListList.size();
            for (int i = 0; i < size; i++) {
                AllEarnBurnResponseData item = AllEarnBurnResponseDataRealmProxy.createDetachedCopy(managedearnListList.get(i), nextDepth, maxDepth, cache);
                unmanagedearnListList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            // The depth limit is reached, so spanList is cut off as null.
            unmanagedObject.realmSet$spanList(null);
        } else {
            RealmList<AllEarnBurnResponseData> managedspanListList = ((RealmEarnSpantListRealmProxyInterface) realmObject).realmGet$spanList();
            // Same rebuild-and-recurse as allList, for spanList.
            RealmList<AllEarnBurnResponseData> unmanagedspanListList = new RealmList<AllEarnBurnResponseData>();
            unmanagedObject.realmSet$spanList(unmanagedspanListList);
            int nextDepth = currentDepth + 1;
            int size = managedspanListList.size();
            for (int i = 0; i < size; i++) {
                AllEarnBurnResponseData item = AllEarnBurnResponseDataRealmProxy.createDetachedCopy(managedspanListList.get(i), nextDepth, maxDepth, cache);
                unmanagedspanListList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for example a deleted row, is not read. Only the fixed text is
        // returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists are shown by element count only. Example with sizes 2, 0, 1: RealmEarnSpantList =
        // proxy[{allList:RealmList<AllEarnBurnResponseData>[2]},{earnList:RealmList<AllEarnBurnResponseData>[0]},{spanList:RealmList<AllEarnBurnResponseData>[1]}]
        StringBuilder stringBuilder = new StringBuilder("RealmEarnSpantList = proxy[");
        {
            stringBuilder.append("{allList:");
            stringBuilder.append("RealmList<AllEarnBurnResponseData>[").append(realmGet$allList().size()).append("]");
        }
        stringBuilder.append("}");
        stringBuilder.append(",");
        {
            stringBuilder.append("{earnList:");
            stringBuilder.append("RealmList<AllEarnBurnResponseData>[").append(realmGet$earnList().size()).append("]");
        }
        stringBuilder.append("}");
        stringBuilder.append(",");
        {
            stringBuilder.append("{spanList:");
            stringBuilder.append("RealmList<AllEarnBurnResponseData>[").append(realmGet$spanList().size()).append("]");
        }
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the same three values that equals compares, so equal proxies give equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. Example: row
        // 5 contributes 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a proxy never equals an unmanaged RealmEarnSpantList or a
        // subclass instance.
        if (o == null || getClass() != o.getClass()) return false;

        RealmEarnSpantListRealmProxy aRealmEarnSpantList = (RealmEarnSpantListRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmEarnSpantList.proxyState.getRealm$realm().getPath();
        // A null path equals only a null path. Otherwise the two paths must match as strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmEarnSpantList.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal only if they point to the same row in the same table of the same
        // Realm file, whatever their list contents.
        if (proxyState.getRow$realm().getIndex() != aRealmEarnSpantList.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
