/*
 * Stand-in for Realm's Java SDK (io.realm.RealmResults), which cannot run on this host: the real
 * library holds only Android native code. Here the results are a snapshot list of the objects
 * kept by the in-memory Realm stand-in.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Objects of one class found by a {@link RealmQuery}, as they were when the query ran.
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    private final Realm realm;
    private final Class<E> clazz;

    RealmResults(Realm realm, Class<E> clazz, List<E> objects) {
        super(objects);
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * Deletes these objects from the Realm and empties this list. Must run inside a write
     * transaction.
     *
     * @return true if anything was deleted
     */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        boolean deleted = realm.delete(clazz, new ArrayList<Object>(this));
        clear();
        return deleted;
    }
}
