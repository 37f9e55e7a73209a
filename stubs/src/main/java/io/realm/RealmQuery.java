/*
 * Stand-in for Realm's Java SDK (io.realm.RealmQuery), which cannot run on this host: the real
 * library holds only Android native code. Only the unfiltered queries the app makes exist here.
 */
package io.realm;

import java.util.List;

/**
 * Query over every object of one class kept by a {@link Realm}.
 */
public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * @return every kept object of the class, in the order they were stored
     */
    public RealmResults<E> findAll() {
        return new RealmResults<E>(realm, clazz, realm.objectsOf(clazz));
    }

    /**
     * @return the first kept object of the class, or null when there is none
     */
    public E findFirst() {
        List<E> objects = realm.objectsOf(clazz);
        return objects.isEmpty() ? null : objects.get(0);
    }
}
