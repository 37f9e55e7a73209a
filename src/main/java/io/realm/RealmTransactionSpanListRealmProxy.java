/*
 * Maps the RealmTransactionSpanList model onto a Realm table and back; its three fields allList,
 * creditList and debitList are each a list of links to TransactionDataBean rows. Each instance
 * proxies one stored row. realm$injectObjectContext must fill proxyState and columnInfo before the
 * constructor body runs, and every getter and setter then reads or rewrites the row's link lists
 * through the column indices held in RealmTransactionSpanListColumnInfo. The static methods create
 * or copy rows from JSON, from unmanaged objects or from iterators, and also build unmanaged
 * copies. Each of them passes a cache map through its recursive calls to
 * TransactionDataBeanRealmProxy, so an object reached twice maps to a single row or copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melvator.hondadealer.models.adapterbean.TransactionDataBean;
import com.melvator.hondadealer.models.realm.RealmTransactionSpanList;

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

/**
 * Subclass of the model that replaces plain field access with reads and writes on the row held by
 * proxyState. The three RealmList fields below cache the list wrappers that the getters hand out.
 */
public class RealmTransactionSpanListRealmProxy extends RealmTransactionSpanList
    implements RealmObjectProxy, RealmTransactionSpanListRealmProxyInterface {

    /**
     * Holds the column index of each of the three link-list properties, looked up by property name
     * in the RealmTransactionSpanList object schema. The getters, setters and insert methods use
     * these indices to address the row's lists.
     */
    static final class RealmTransactionSpanListColumnInfo extends ColumnInfo {
        long allListColumn;
        long creditListColumn;
        long debitListColumn;

        RealmTransactionSpanListColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 passed here matches the number of columns registered below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTransactionSpanList");
            // addColumnDetails returns the index it records for the named property, so each field
            // keeps the value that getModelList and new OsList later use to address that column.
            this.allListColumn = this.addColumnDetails("allList", objectSchemaInfo);
            this.creditListColumn = this.addColumnDetails("creditList", objectSchemaInfo);
            this.debitListColumn = this.addColumnDetails("debitList", objectSchemaInfo);
        }

        /**
         * Copies all three indices from src into dst. Both arguments must be of this class, or the
         * casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final RealmTransactionSpanListColumnInfo srcInfo = (RealmTransactionSpanListColumnInfo) src;
            final RealmTransactionSpanListColumnInfo dstInfo = (RealmTransactionSpanListColumnInfo) dst;
            dstInfo.allListColumn = srcInfo.allListColumn;
            dstInfo.creditListColumn = srcInfo.creditListColumn;
            dstInfo.debitListColumn = srcInfo.debitListColumn;
        }
    }

    /**
     * Built once at class load from the three link properties; getExpectedObjectSchemaInfo hands
     * this same instance to every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Property names in the same order the schema builder adds them. The list is wrapped
     * unmodifiable because getFieldNames returns this shared instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(3);
        fieldNames.add("allList");
        fieldNames.add("creditList");
        fieldNames.add("debitList");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Both columnInfo and proxyState stay null until realm$injectObjectContext runs. The
     * accessors, equals and hashCode dereference them without a null check.
     */
    private RealmTransactionSpanListColumnInfo columnInfo;
    private ProxyState<RealmTransactionSpanList> proxyState;
    /**
     * Lazily built wrappers over the row's link lists. Only the matching getter assigns each one,
     * and once set it is returned as is on every later call.
     */
    private RealmList<TransactionDataBean> allListRealmList;
    private RealmList<TransactionDataBean> creditListRealmList;
    private RealmList<TransactionDataBean> debitListRealmList;

    /**
     * Ends the construction phase, after which the setters skip their default-value handling.
     * proxyState must already hold a ProxyState when this body runs, otherwise this call throws
     * NullPointerException.
     */
    RealmTransactionSpanListRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns at once when proxyState is already set, so the first injected context is kept for
     * the proxy's life. Otherwise it copies the realm, row, column info, default-value flag and
     * excluded field names from the context held by BaseRealm.objectContext. That context must
     * therefore be set up before the proxy is constructed.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmTransactionSpanListColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the row's allList links as a managed RealmList, building the wrapper on first use
     * and reusing it afterwards.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<TransactionDataBean> realmGet$allList() {
        // The validity check runs before the cache lookup, so even a cached list is refused once
        // the realm is no longer valid.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (allListRealmList != null) {
            return allListRealmList;
        } else {
            // Wraps the link list stored in the row's allList column as a RealmList typed to
            // TransactionDataBean and bound to this proxy's realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.allListColumn);
            allListRealmList = new RealmList<TransactionDataBean>(TransactionDataBean.class, osList, proxyState.getRealm$realm());
            return allListRealmList;
        }
    }

    /**
     * Replaces the row's allList links with the objects in value. During construction the value is
     * first filtered and made managed. After that, each element passes through checkValidObject
     * and has its row index written into the link list.
     */
    @Override
    public void realmSet$allList(RealmList<TransactionDataBean> value) {
        if (proxyState.isUnderConstruction()) {
            // When the construction context does not accept default values, a list assigned by the
            // model's own constructor is dropped here and the row is left as it is.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are left alone because the caller fills them afterwards;
            // createOrUpdateUsingJsonObject excludes every list key present in its JSON.
            if (proxyState.getExcludeFields$realm().contains("allList")) {
                return;
            }
            // An unmanaged list cannot be linked directly, so a new list is built from it. Null
            // entries and already managed entries are kept as they are, and each unmanaged entry
            // is replaced by the managed copy returned by copyToRealm. For example, [managedA,
            // unmanagedB] becomes [managedA, copy of B].
            if (value != null && !value.isManaged()) {
                // The cast requires the proxy's realm to be a Realm instance.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TransactionDataBean> original = value;
                value = new RealmList<TransactionDataBean>();
                for (TransactionDataBean item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        //noinspection unchecked
                        value.add(item);
                    } else {
                        //noinspection unchecked
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.allListColumn);
        // A null value counts as zero objects.
        int objects = (value == null) ? 0 : value.size();
        // Example: a value of 3 objects against a stored list of 3 rewrites slots 0 to 2 with
        // setRow. A value of 2 against a stored list of 3 clears the list and appends 2 links. A
        // null value always takes the clearing branch.
        if (value != null && objects == modelList.size()) {
            // equal lengths: overwrite each row in place
            for (int i = 0; i < objects; i++) {
                TransactionDataBean linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // The stored link is the row index taken from the element's ProxyState, so the
                // element must be a RealmObjectProxy or the cast throws.
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing before the null check is what turns a null value into an empty stored list
            // instead of leaving the old links in place.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                TransactionDataBean linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same steps as realmGet$allList, applied to the creditList column with its own cached
     * wrapper.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<TransactionDataBean> realmGet$creditList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (creditListRealmList != null) {
            return creditListRealmList;
        } else {
            // Built at most once per proxy; later calls return creditListRealmList directly.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.creditListColumn);
            creditListRealmList = new RealmList<TransactionDataBean>(TransactionDataBean.class, osList, proxyState.getRealm$realm());
            return creditListRealmList;
        }
    }

    /**
     * Same rules as realmSet$allList, applied to the creditList column; the exclusion check looks
     * for the key creditList.
     */
    @Override
    public void realmSet$creditList(RealmList<TransactionDataBean> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("creditList")) {
                return;
            }
            // Unmanaged entries are copied into the realm one by one, while null and managed
            // entries pass through unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TransactionDataBean> original = value;
                value = new RealmList<TransactionDataBean>();
                for (TransactionDataBean item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        //noinspection unchecked
                        value.add(item);
                    } else {
                        //noinspection unchecked
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.creditListColumn);
        int objects = (value == null) ? 0 : value.size();
        // Equal sizes overwrite links in place. Any other size, or a null value, clears the column
        // first.
        if (value != null && objects == modelList.size()) {
            // equal lengths: overwrite each row in place
            for (int i = 0; i < objects; i++) {
                TransactionDataBean linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null value returns right after this, leaving creditList with no links.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                TransactionDataBean linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same steps as realmGet$allList, applied to the debitList column with its own cached wrapper.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<TransactionDataBean> realmGet$debitList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (debitListRealmList != null) {
            return debitListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.debitListColumn);
            debitListRealmList = new RealmList<TransactionDataBean>(TransactionDataBean.class, osList, proxyState.getRealm$realm());
            return debitListRealmList;
        }
    }

    /**
     * Same rules as realmSet$allList, applied to the debitList column; the exclusion check looks
     * for the key debitList.
     */
    @Override
    public void realmSet$debitList(RealmList<TransactionDataBean> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("debitList")) {
                return;
            }
            // Only an unmanaged list is rebuilt here; a managed list is used as given.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TransactionDataBean> original = value;
                value = new RealmList<TransactionDataBean>();
                for (TransactionDataBean item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        //noinspection unchecked
                        value.add(item);
                    } else {
                        //noinspection unchecked
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.debitListColumn);
        int objects = (value == null) ? 0 : value.size();
        // Example: 4 objects against a stored list of 4 call setRow four times, while 4 objects
        // against a stored list of 1 clear it and call addRow four times.
        if (value != null && objects == modelList.size()) {
            // equal lengths: overwrite each row in place
            for (int i = 0; i < objects; i++) {
                TransactionDataBean linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing happens before the null check, so setting null empties the stored list.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                TransactionDataBean linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Exposes the row binding, which lets other proxies and the static helpers read this object's
     * realm and row index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Declares the class with three persisted list-of-link properties, each targeting
     * TransactionDataBean. The 3 passed to the builder equals the number of properties added.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmTransactionSpanList", 3, 0);
        builder.addPersistedLinkProperty("allList", RealmFieldType.LIST, "TransactionDataBean");
        builder.addPersistedLinkProperty("creditList", RealmFieldType.LIST, "TransactionDataBean");
        builder.addPersistedLinkProperty("debitList", RealmFieldType.LIST, "TransactionDataBean");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up the column indices in the given schema on each call; nothing is kept here between
     * calls.
     */
    public static RealmTransactionSpanListColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmTransactionSpanListColumnInfo(schemaInfo);
    }

    /**
     * The same class name is used for the schema builder and for the ColumnInfo lookup.
     */
    public static String getSimpleClassName() {
        return "RealmTransactionSpanList";
    }

    /**
     * Creates a new managed object and fills its lists from json. A key absent from json leaves
     * that list as the new object starts. A key with JSON null ends with an empty list, because
     * realmSet$ with null clears the column. A key with an array is cleared and then gets one
     * TransactionDataBean per element, each built by TransactionDataBeanRealmProxy with the same
     * update flag.
     */
    @SuppressWarnings("cast")
    public static RealmTransactionSpanList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Each list key present in json is excluded, so the new proxy's setters ignore any value
        // assigned to it during construction and the code below alone decides its contents.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("allList")) {
            excludeFields.add("allList");
        }
        if (json.has("creditList")) {
            excludeFields.add("creditList");
        }
        if (json.has("debitList")) {
            excludeFields.add("debitList");
        }
        RealmTransactionSpanList obj = realm.createObjectInternal(RealmTransactionSpanList.class, true, excludeFields);

        if (json.has("allList")) {
            if (json.isNull("allList")) {
                ((RealmTransactionSpanListRealmProxyInterface) obj).realmSet$allList(null);
            } else {
                ((RealmTransactionSpanListRealmProxyInterface) obj).realmGet$allList().clear();
                // getJSONArray throws JSONException when the value is present but is not an array,
                // and getJSONObject throws it for an element that is not an object.
                JSONArray array = json.getJSONArray("allList");
                for (int i = 0; i < array.length(); i++) {
                    // Elements are appended in array order. An empty array leaves the list empty
                    // after the clear above.
                    TransactionDataBean item = TransactionDataBeanRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RealmTransactionSpanListRealmProxyInterface) obj).realmGet$allList().add(item);
                }
            }
        }
        if (json.has("creditList")) {
            if (json.isNull("creditList")) {
                ((RealmTransactionSpanListRealmProxyInterface) obj).realmSet$creditList(null);
            } else {
                ((RealmTransactionSpanListRealmProxyInterface) obj).realmGet$creditList().clear();
                JSONArray array = json.getJSONArray("creditList");
                for (int i = 0; i < array.length(); i++) {
                    TransactionDataBean item = TransactionDataBeanRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RealmTransactionSpanListRealmProxyInterface) obj).realmGet$creditList().add(item);
                }
            }
        }
        if (json.has("debitList")) {
            if (json.isNull("debitList")) {
                ((RealmTransactionSpanListRealmProxyInterface) obj).realmSet$debitList(null);
            } else {
                ((RealmTransactionSpanListRealmProxyInterface) obj).realmGet$debitList().clear();
                JSONArray array = json.getJSONArray("debitList");
                for (int i = 0; i < array.length(); i++) {
                    TransactionDataBean item = TransactionDataBeanRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RealmTransactionSpanListRealmProxyInterface) obj).realmGet$debitList().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged RealmTransactionSpanList. It
     * copies that object into the realm only after endObject, so a stream that fails to parse
     * throws IOException before this object itself is copied.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static RealmTransactionSpanList createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RealmTransactionSpanList obj = new RealmTransactionSpanList();
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys other than the three list names are passed over with skipValue, which also
            // consumes any nested value.
            String name = reader.nextName();
            if (name.equals("allList")) {
                // A JSON null is consumed and passed to realmSet$allList as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmTransactionSpanListRealmProxyInterface) obj).realmSet$allList(null);
                } else {
                    ((RealmTransactionSpanListRealmProxyInterface) obj).realmSet$allList(new RealmList<TransactionDataBean>());
                    // The empty RealmList set just above receives each element in stream order.
                    // beginArray fails if the value is not an array.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TransactionDataBean item = TransactionDataBeanRealmProxy.createUsingJsonStream(realm, reader);
                        ((RealmTransactionSpanListRealmProxyInterface) obj).realmGet$allList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("creditList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmTransactionSpanListRealmProxyInterface) obj).realmSet$creditList(null);
                } else {
                    ((RealmTransactionSpanListRealmProxyInterface) obj).realmSet$creditList(new RealmList<TransactionDataBean>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TransactionDataBean item = TransactionDataBeanRealmProxy.createUsingJsonStream(realm, reader);
                        ((RealmTransactionSpanListRealmProxyInterface) obj).realmGet$creditList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("debitList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmTransactionSpanListRealmProxyInterface) obj).realmSet$debitList(null);
                } else {
                    ((RealmTransactionSpanListRealmProxyInterface) obj).realmSet$debitList(new RealmList<TransactionDataBean>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TransactionDataBean item = TransactionDataBeanRealmProxy.createUsingJsonStream(realm, reader);
                        ((RealmTransactionSpanListRealmProxyInterface) obj).realmGet$debitList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are ignored, so extra fields in the stream do not cause an error.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm receives the whole unmanaged object with its filled lists and returns the
        // managed copy the caller gets.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object itself when it is already managed by a realm with the same path on the same
     * thread. Throws IllegalArgumentException when its realm belongs to another thread. Otherwise
     * it returns the copy recorded in cache, or makes a new one through copy.
     */
    public static RealmTransactionSpanList copyOrUpdate(Realm realm, RealmTransactionSpanList object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so an object from another thread is
            // rejected even when both realms use the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path and same thread mean the object already lives in this realm file, so it is
            // returned unchanged and nothing is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this object was already copied earlier in the same operation, and that first
        // copy is returned.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmTransactionSpanList) cachedRealmObject;
        }

        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row and copies each list link by link, returning the managed object.
     */
    public static RealmTransactionSpanList copy(Realm realm, RealmTransactionSpanList newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmTransactionSpanList) cachedRealmObject;
        }

        Class<RealmTransactionSpanList> realmObjectClass = RealmTransactionSpanList.class;
        RealmTransactionSpanList realmObject = (RealmTransactionSpanList) realm.createObjectInternal(realmObjectClass, false, Collections.<String>emptyList());
        // The new object is cached before the lists are walked, so an item graph that leads back
        // to newObject resolves to this copy instead of copying it again.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        {
            RealmList<TransactionDataBean> allListList = newObject.realmGet$allList();
            // A null source list leaves the new object's list as created. A non-null one replaces
            // it entirely after the clear.
            if (allListList != null) {
                RealmList<TransactionDataBean> allListRealmList = (RealmList<TransactionDataBean>) ((RealmTransactionSpanListRealmProxyInterface) realmObject).realmGet$allList();
                allListRealmList.clear();
                for (int i = 0; i < allListList.size(); i++) {
                    TransactionDataBean allListItem = allListList.get(i);
                    // Each item is looked up in cache first, so an item already copied in this
                    // operation is linked to that copy. Others go through
                    // TransactionDataBeanRealmProxy.copyOrUpdate with the same update flag and
                    // cache.
                    TransactionDataBean cacheallList = (TransactionDataBean) cache.get(allListItem);
                    if (cacheallList != null) {
                        allListRealmList.add(cacheallList);
                    } else {
                        allListRealmList.add(TransactionDataBeanRealmProxy.copyOrUpdate(realm, allListItem, update, cache));
                    }
                }
            }
        }

        {
            RealmList<TransactionDataBean> creditListList = newObject.realmGet$creditList();
            if (creditListList != null) {
                RealmList<TransactionDataBean> creditListRealmList = (RealmList<TransactionDataBean>) ((RealmTransactionSpanListRealmProxyInterface) realmObject).realmGet$creditList();
                creditListRealmList.clear();
                for (int i = 0; i < creditListList.size(); i++) {
                    TransactionDataBean creditListItem = creditListList.get(i);
                    TransactionDataBean cachecreditList = (TransactionDataBean) cache.get(creditListItem);
                    if (cachecreditList != null) {
                        creditListRealmList.add(cachecreditList);
                    } else {
                        creditListRealmList.add(TransactionDataBeanRealmProxy.copyOrUpdate(realm, creditListItem, update, cache));
                    }
                }
            }
        }

        {
            RealmList<TransactionDataBean> debitListList = newObject.realmGet$debitList();
            if (debitListList != null) {
                RealmList<TransactionDataBean> debitListRealmList = (RealmList<TransactionDataBean>) ((RealmTransactionSpanListRealmProxyInterface) realmObject).realmGet$debitList();
                debitListRealmList.clear();
                for (int i = 0; i < debitListList.size(); i++) {
                    TransactionDataBean debitListItem = debitListList.get(i);
                    TransactionDataBean cachedebitList = (TransactionDataBean) cache.get(debitListItem);
                    if (cachedebitList != null) {
                        debitListRealmList.add(cachedebitList);
                    } else {
                        debitListRealmList.add(TransactionDataBeanRealmProxy.copyOrUpdate(realm, debitListItem, update, cache));
                    }
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes object and its lists straight to the table and returns the new row index. An object
     * already managed by a realm with the same path is not written again; its existing row index
     * is returned instead.
     */
    public static long insert(Realm realm, RealmTransactionSpanList object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmTransactionSpanList.class);
        long tableNativePtr = table.getNativePtr();
        RealmTransactionSpanListColumnInfo columnInfo = (RealmTransactionSpanListColumnInfo) realm.getSchema().getColumnInfo(RealmTransactionSpanList.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before the lists are written, so a graph that leads back to
        // object reuses this row instead of inserting another.
        cache.put(object, rowIndex);

        RealmList<TransactionDataBean> allListList = ((RealmTransactionSpanListRealmProxyInterface) object).realmGet$allList();
        // A null list writes nothing to its column.
        if (allListList != null) {
            OsList allListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.allListColumn);
            for (TransactionDataBean transactionDataBeanItem : allListList) {
                // An item found in cache reuses its row index. Any other item is inserted by
                // TransactionDataBeanRealmProxy.insert with the shared cache, and its link is
                // appended in iteration order.
                Long cacheItemIndexallList = cache.get(transactionDataBeanItem);
                if (cacheItemIndexallList == null) {
                    cacheItemIndexallList = TransactionDataBeanRealmProxy.insert(realm, transactionDataBeanItem, cache);
                }
                allListOsList.addRow(cacheItemIndexallList);
            }
        }

        RealmList<TransactionDataBean> creditListList = ((RealmTransactionSpanListRealmProxyInterface) object).realmGet$creditList();
        if (creditListList != null) {
            OsList creditListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.creditListColumn);
            for (TransactionDataBean transactionDataBeanItem : creditListList) {
                Long cacheItemIndexcreditList = cache.get(transactionDataBeanItem);
                if (cacheItemIndexcreditList == null) {
                    cacheItemIndexcreditList = TransactionDataBeanRealmProxy.insert(realm, transactionDataBeanItem, cache);
                }
                creditListOsList.addRow(cacheItemIndexcreditList);
            }
        }

        RealmList<TransactionDataBean> debitListList = ((RealmTransactionSpanListRealmProxyInterface) object).realmGet$debitList();
        if (debitListList != null) {
            OsList debitListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.debitListColumn);
            for (TransactionDataBean transactionDataBeanItem : debitListList) {
                Long cacheItemIndexdebitList = cache.get(transactionDataBeanItem);
                if (cacheItemIndexdebitList == null) {
                    cacheItemIndexdebitList = TransactionDataBeanRealmProxy.insert(realm, transactionDataBeanItem, cache);
                }
                debitListOsList.addRow(cacheItemIndexdebitList);
            }
        }

        return rowIndex;
    }

    /**
     * Inserts every object the iterator yields, fetching the table and column info once for the
     * whole batch. Objects already in cache are skipped, including repeats within the iterator.
     * Objects managed by a realm with the same path only have their existing row index recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmTransactionSpanList.class);
        long tableNativePtr = table.getNativePtr();
        RealmTransactionSpanListColumnInfo columnInfo = (RealmTransactionSpanListColumnInfo) realm.getSchema().getColumnInfo(RealmTransactionSpanList.class);
        RealmTransactionSpanList object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model class, so
            // each batch must hold only RealmTransactionSpanList objects.
            object = (RealmTransactionSpanList) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    // From here the steps match the single-object insert, except that no index is
                    // returned.
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);

                    RealmList<TransactionDataBean> allListList = ((RealmTransactionSpanListRealmProxyInterface) object).realmGet$allList();
                    if (allListList != null) {
                        OsList allListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.allListColumn);
                        for (TransactionDataBean transactionDataBeanItem : allListList) {
                            Long cacheItemIndexallList = cache.get(transactionDataBeanItem);
                            if (cacheItemIndexallList == null) {
                                cacheItemIndexallList = TransactionDataBeanRealmProxy.insert(realm, transactionDataBeanItem, cache);
                            }
                            allListOsList.addRow(cacheItemIndexallList);
                        }
                    }

                    RealmList<TransactionDataBean> creditListList = ((RealmTransactionSpanListRealmProxyInterface) object).realmGet$creditList();
                    if (creditListList != null) {
                        OsList creditListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.creditListColumn);
                        for (TransactionDataBean transactionDataBeanItem : creditListList) {
                            Long cacheItemIndexcreditList = cache.get(transactionDataBeanItem);
                            if (cacheItemIndexcreditList == null) {
                                cacheItemIndexcreditList = TransactionDataBeanRealmProxy.insert(realm, transactionDataBeanItem, cache);
                            }
                            creditListOsList.addRow(cacheItemIndexcreditList);
                        }
                    }

                    RealmList<TransactionDataBean> debitListList = ((RealmTransactionSpanListRealmProxyInterface) object).realmGet$debitList();
                    if (debitListList != null) {
                        OsList debitListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.debitListColumn);
                        for (TransactionDataBean transactionDataBeanItem : debitListList) {
                            Long cacheItemIndexdebitList = cache.get(transactionDataBeanItem);
                            if (cacheItemIndexdebitList == null) {
                                cacheItemIndexdebitList = TransactionDataBeanRealmProxy.insert(realm, transactionDataBeanItem, cache);
                            }
                            debitListOsList.addRow(cacheItemIndexdebitList);
                        }
                    }

                }
            }
        }
    }

    /**
     * Has the same entry check and row caching as insert. Each list column is written with the
     * rule the setters use: overwrite in place when the lengths match, otherwise clear and append.
     * Items are written with TransactionDataBeanRealmProxy.insertOrUpdate. Unlike insert, a null
     * list still reaches removeAll and so leaves its column with no links.
     */
    public static long insertOrUpdate(Realm realm, RealmTransactionSpanList object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmTransactionSpanList.class);
        long tableNativePtr = table.getNativePtr();
        RealmTransactionSpanListColumnInfo columnInfo = (RealmTransactionSpanListColumnInfo) realm.getSchema().getColumnInfo(RealmTransactionSpanList.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        OsList allListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.allListColumn);
        RealmList<TransactionDataBean> allListList = ((RealmTransactionSpanListRealmProxyInterface) object).realmGet$allList();
        // Example: 2 items against a stored list of 2 are written with setRow at slots 0 and 1,
        // while 2 items against a stored list of 0 clear it and append both.
        if (allListList != null && allListList.size() == allListOsList.size()) {
            // equal lengths: overwrite each row in place
            int objects = allListList.size();
            for (int i = 0; i < objects; i++) {
                TransactionDataBean transactionDataBeanItem = allListList.get(i);
                Long cacheItemIndexallList = cache.get(transactionDataBeanItem);
                if (cacheItemIndexallList == null) {
                    cacheItemIndexallList = TransactionDataBeanRealmProxy.insertOrUpdate(realm, transactionDataBeanItem, cache);
                }
                allListOsList.setRow(i, cacheItemIndexallList);
            }
        } else {
            // Also reached when allListList is null; the removeAll then leaves the column empty.
            allListOsList.removeAll();
            if (allListList != null) {
                for (TransactionDataBean transactionDataBeanItem : allListList) {
                    Long cacheItemIndexallList = cache.get(transactionDataBeanItem);
                    if (cacheItemIndexallList == null) {
                        cacheItemIndexallList = TransactionDataBeanRealmProxy.insertOrUpdate(realm, transactionDataBeanItem, cache);
                    }
                    allListOsList.addRow(cacheItemIndexallList);
                }
            }
        }

        OsList creditListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.creditListColumn);
        RealmList<TransactionDataBean> creditListList = ((RealmTransactionSpanListRealmProxyInterface) object).realmGet$creditList();
        if (creditListList != null && creditListList.size() == creditListOsList.size()) {
            // equal lengths: overwrite each row in place
            int objects = creditListList.size();
            for (int i = 0; i < objects; i++) {
                TransactionDataBean transactionDataBeanItem = creditListList.get(i);
                Long cacheItemIndexcreditList = cache.get(transactionDataBeanItem);
                if (cacheItemIndexcreditList == null) {
                    cacheItemIndexcreditList = TransactionDataBeanRealmProxy.insertOrUpdate(realm, transactionDataBeanItem, cache);
                }
                creditListOsList.setRow(i, cacheItemIndexcreditList);
            }
        } else {
            creditListOsList.removeAll();
            if (creditListList != null) {
                for (TransactionDataBean transactionDataBeanItem : creditListList) {
                    Long cacheItemIndexcreditList = cache.get(transactionDataBeanItem);
                    if (cacheItemIndexcreditList == null) {
                        cacheItemIndexcreditList = TransactionDataBeanRealmProxy.insertOrUpdate(realm, transactionDataBeanItem, cache);
                    }
                    creditListOsList.addRow(cacheItemIndexcreditList);
                }
            }
        }

        OsList debitListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.debitListColumn);
        RealmList<TransactionDataBean> debitListList = ((RealmTransactionSpanListRealmProxyInterface) object).realmGet$debitList();
        if (debitListList != null && debitListList.size() == debitListOsList.size()) {
            // equal lengths: overwrite each row in place
            int objects = debitListList.size();
            for (int i = 0; i < objects; i++) {
                TransactionDataBean transactionDataBeanItem = debitListList.get(i);
                Long cacheItemIndexdebitList = cache.get(transactionDataBeanItem);
                if (cacheItemIndexdebitList == null) {
                    cacheItemIndexdebitList = TransactionDataBeanRealmProxy.insertOrUpdate(realm, transactionDataBeanItem, cache);
                }
                debitListOsList.setRow(i, cacheItemIndexdebitList);
            }
        } else {
            debitListOsList.removeAll();
            if (debitListList != null) {
                for (TransactionDataBean transactionDataBeanItem : debitListList) {
                    Long cacheItemIndexdebitList = cache.get(transactionDataBeanItem);
                    if (cacheItemIndexdebitList == null) {
                        cacheItemIndexdebitList = TransactionDataBeanRealmProxy.insertOrUpdate(realm, transactionDataBeanItem, cache);
                    }
                    debitListOsList.addRow(cacheItemIndexdebitList);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. The table and column info are fetched once, objects already in
     * cache are skipped, and objects managed by a realm with the same path only record their row
     * index. Every other object gets a new row whose three lists are written as in the
     * single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmTransactionSpanList.class);
        long tableNativePtr = table.getNativePtr();
        RealmTransactionSpanListColumnInfo columnInfo = (RealmTransactionSpanListColumnInfo) realm.getSchema().getColumnInfo(RealmTransactionSpanList.class);
        RealmTransactionSpanList object = null;
        while (objects.hasNext()) {
            object = (RealmTransactionSpanList) objects.next();
            // The containsKey check makes a repeated object in the iterator a no-op after its
            // first visit.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);

                    OsList allListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.allListColumn);
                    RealmList<TransactionDataBean> allListList = ((RealmTransactionSpanListRealmProxyInterface) object).realmGet$allList();
                    if (allListList != null && allListList.size() == allListOsList.size()) {
                        // equal lengths: overwrite each row in place
                        int objectCount = allListList.size();
                        for (int i = 0; i < objectCount; i++) {
                            TransactionDataBean transactionDataBeanItem = allListList.get(i);
                            Long cacheItemIndexallList = cache.get(transactionDataBeanItem);
                            if (cacheItemIndexallList == null) {
                                cacheItemIndexallList = TransactionDataBeanRealmProxy.insertOrUpdate(realm, transactionDataBeanItem, cache);
                            }
                            allListOsList.setRow(i, cacheItemIndexallList);
                        }
                    } else {
                        allListOsList.removeAll();
                        if (allListList != null) {
                            for (TransactionDataBean transactionDataBeanItem : allListList) {
                                Long cacheItemIndexallList = cache.get(transactionDataBeanItem);
                                if (cacheItemIndexallList == null) {
                                    cacheItemIndexallList = TransactionDataBeanRealmProxy.insertOrUpdate(realm, transactionDataBeanItem, cache);
                                }
                                allListOsList.addRow(cacheItemIndexallList);
                            }
                        }
                    }

                    OsList creditListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.creditListColumn);
                    RealmList<TransactionDataBean> creditListList = ((RealmTransactionSpanListRealmProxyInterface) object).realmGet$creditList();
                    if (creditListList != null && creditListList.size() == creditListOsList.size()) {
                        // equal lengths: overwrite each row in place
                        int objectCount = creditListList.size();
                        for (int i = 0; i < objectCount; i++) {
                            TransactionDataBean transactionDataBeanItem = creditListList.get(i);
                            Long cacheItemIndexcreditList = cache.get(transactionDataBeanItem);
                            if (cacheItemIndexcreditList == null) {
                                cacheItemIndexcreditList = TransactionDataBeanRealmProxy.insertOrUpdate(realm, transactionDataBeanItem, cache);
                            }
                            creditListOsList.setRow(i, cacheItemIndexcreditList);
                        }
                    } else {
                        creditListOsList.removeAll();
                        if (creditListList != null) {
                            for (TransactionDataBean transactionDataBeanItem : creditListList) {
                                Long cacheItemIndexcreditList = cache.get(transactionDataBeanItem);
                                if (cacheItemIndexcreditList == null) {
                                    cacheItemIndexcreditList = TransactionDataBeanRealmProxy.insertOrUpdate(realm, transactionDataBeanItem, cache);
                                }
                                creditListOsList.addRow(cacheItemIndexcreditList);
                            }
                        }
                    }

                    OsList debitListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.debitListColumn);
                    RealmList<TransactionDataBean> debitListList = ((RealmTransactionSpanListRealmProxyInterface) object).realmGet$debitList();
                    if (debitListList != null && debitListList.size() == debitListOsList.size()) {
                        // equal lengths: overwrite each row in place
                        int objectCount = debitListList.size();
                        for (int i = 0; i < objectCount; i++) {
                            TransactionDataBean transactionDataBeanItem = debitListList.get(i);
                            Long cacheItemIndexdebitList = cache.get(transactionDataBeanItem);
                            if (cacheItemIndexdebitList == null) {
                                cacheItemIndexdebitList = TransactionDataBeanRealmProxy.insertOrUpdate(realm, transactionDataBeanItem, cache);
                            }
                            debitListOsList.setRow(i, cacheItemIndexdebitList);
                        }
                    } else {
                        debitListOsList.removeAll();
                        if (debitListList != null) {
                            for (TransactionDataBean transactionDataBeanItem : debitListList) {
                                Long cacheItemIndexdebitList = cache.get(transactionDataBeanItem);
                                if (cacheItemIndexdebitList == null) {
                                    cacheItemIndexdebitList = TransactionDataBeanRealmProxy.insertOrUpdate(realm, transactionDataBeanItem, cache);
                                }
                                debitListOsList.addRow(cacheItemIndexdebitList);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following the lists down to maxDepth. Returns null
     * for a null object or when currentDepth exceeds maxDepth. At currentDepth equal to maxDepth
     * the copy gets null lists. Below that depth, each list is rebuilt from detached copies of its
     * items made at currentDepth plus one. Example: with maxDepth 1, a copy made at depth 0 fills
     * its lists with items copied at depth 1.
     */
    public static RealmTransactionSpanList createDetachedCopy(RealmTransactionSpanList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its copy and to the smallest depth it was copied
        // at, so shared and cyclic references resolve to a single copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmTransactionSpanList unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmTransactionSpanList();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached at the same depth as before or deeper, the existing copy already holds
                // at least as much of the graph.
                return (RealmTransactionSpanList) cachedObject.object;
            }
            // Example: an object first copied at depth 2 and now reached at depth 1 keeps its
            // copy, lowers minDepth to 1 and has its lists rebuilt below, since the shallower
            // depth allows one more level of links.
            unmanagedObject = (RealmTransactionSpanList) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // At the depth limit the links are cut, and null is stored rather than an empty list.
        if (currentDepth == maxDepth) {
            ((RealmTransactionSpanListRealmProxyInterface) unmanagedObject).realmSet$allList(null);
        } else {
            RealmList<TransactionDataBean> managedallListList = ((RealmTransactionSpanListRealmProxyInterface) realmObject).realmGet$allList();
            RealmList<TransactionDataBean> unmanagedallListList = new RealmList<TransactionDataBean>();
            ((RealmTransactionSpanListRealmProxyInterface) unmanagedObject).realmSet$allList(unmanagedallListList);
            int nextDepth = currentDepth + 1;
            // size is read once before the loop. Items are copied in list order at nextDepth and
            // appended to the new unmanaged list.
            int size = managedallListList.size();
            for (int i = 0; i < size; i++) {
                TransactionDataBean item = TransactionDataBeanRealmProxy.createDetachedCopy(managedallListList.get(i), nextDepth, maxDepth, cache);
                unmanagedallListList.add(item);
            }
        }
        // Same depth rule applied to creditList.
        if (currentDepth == maxDepth) {
            ((RealmTransactionSpanListRealmProxyInterface) unmanagedObject).realmSet$creditList(null);
        } else {
            RealmList<TransactionDataBean> managedcreditListList = ((RealmTransactionSpanListRealmProxyInterface) realmObject).realmGet$creditList();
            RealmList<TransactionDataBean> unmanagedcreditListList = new RealmList<TransactionDataBean>();
            ((RealmTransactionSpanListRealmProxyInterface) unmanagedObject).realmSet$creditList(unmanagedcreditListList);
            int nextDepth = currentDepth + 1;
            int size = managedcreditListList.size();
            for (int i = 0; i < size; i++) {
                TransactionDataBean item = TransactionDataBeanRealmProxy.createDetachedCopy(managedcreditListList.get(i), nextDepth, maxDepth, cache);
                unmanagedcreditListList.add(item);
            }
        }
        // Same depth rule applied to debitList.
        if (currentDepth == maxDepth) {
            ((RealmTransactionSpanListRealmProxyInterface) unmanagedObject).realmSet$debitList(null);
        } else {
            RealmList<TransactionDataBean> manageddebitListList = ((RealmTransactionSpanListRealmProxyInterface) realmObject).realmGet$debitList();
            RealmList<TransactionDataBean> unmanageddebitListList = new RealmList<TransactionDataBean>();
            ((RealmTransactionSpanListRealmProxyInterface) unmanagedObject).realmSet$debitList(unmanageddebitListList);
            int nextDepth = currentDepth + 1;
            int size = manageddebitListList.size();
            for (int i = 0; i < size; i++) {
                TransactionDataBean item = TransactionDataBeanRealmProxy.createDetachedCopy(manageddebitListList.get(i), nextDepth, maxDepth, cache);
                unmanageddebitListList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Two proxies are equal when they have the same class, their realms have the same path, their
     * rows are in tables with the same name, and their row indices match. Two different proxy
     * instances on the same stored row therefore compare equal, and field values are never
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a plain unmanaged RealmTransactionSpanList never equals a
        // proxy.
        if (o == null || RealmTransactionSpanListRealmProxy.class != o.getClass()) return false;

        RealmTransactionSpanListRealmProxy aRealmTransactionSpanList = (RealmTransactionSpanListRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmTransactionSpanList.proxyState.getRealm$realm().getPath();
        // Null-safe comparison, in which two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmTransactionSpanList.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aRealmTransactionSpanList.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Combines the same three values that equals compares, so equal proxies hash alike. Example
     * with both names null and row index 5: 17 becomes 527, then 16337, then 506447 plus 5, which
     * gives 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns Invalid object for an object that is deleted or whose realm is closed. Otherwise it
     * shows only the size of each link list, for example RealmTransactionSpanList =
     * proxy[{allList:RealmList<TransactionDataBean>[2]},{creditList:RealmList<TransactionDataBean>[0]},{debitList:RealmList<TransactionDataBean>[1]}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTransactionSpanList = proxy[");
        {
            stringBuilder.append("{allList:");
            // Calling realmGet$allList here also creates and caches the list wrapper if none
            // exists yet.
            stringBuilder.append("RealmList<TransactionDataBean>[").append(realmGet$allList().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{creditList:");
            stringBuilder.append("RealmList<TransactionDataBean>[").append(realmGet$creditList().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{debitList:");
            stringBuilder.append("RealmList<TransactionDataBean>[").append(realmGet$debitList().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the shared unmodifiable list in schema order: allList, creditList, debitList.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }
}
