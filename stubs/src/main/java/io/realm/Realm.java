/*
 * Stand-in for Realm's Java SDK (io.realm.Realm), which cannot run on this host: the real library
 * holds only Android native code. This one keeps objects in memory, in one store shared by the
 * whole process and keyed by class, so what a screen stores is there for the next screen until
 * the process ends. Stored objects are kept as they are (not copied); a RealmList field that is
 * null when the object is stored is set to an empty list, since lists of stored objects are never
 * null in Realm. Handles are per thread and counted as in Realm: getDefaultInstance() on a thread
 * whose handle is open hands back that handle, and it closes when close() has been called as
 * often. Writes need an open write transaction.
 */
package io.realm;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final String TAG = "Realm";

    /** Kept objects by class, in the order stored. Guarded by itself. */
    private static final Map<Class<?>, List<Object>> STORE = new LinkedHashMap<>();

    private static final ThreadLocal<Realm> THREAD_INSTANCE = new ThreadLocal<>();

    private int openCount = 1;
    private boolean closed;
    private boolean inTransaction;

    private Realm() {
    }

    /**
     * Nothing has to be set up for the in-memory store; kept for callers that initialise Realm
     * at start.
     */
    public static synchronized void init(Context context) {
        Log.d(TAG, "in-memory Realm stand-in ready");
    }

    /**
     * @return this thread's open handle, or a new one when there is none
     */
    public static Realm getDefaultInstance() {
        Realm realm = THREAD_INSTANCE.get();
        if (realm != null && !realm.closed) {
            realm.openCount++;
            return realm;
        }
        realm = new Realm();
        THREAD_INSTANCE.set(realm);
        return realm;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<E>(this, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
    }

    /**
     * Stores the object (once: storing a kept object again changes nothing).
     *
     * @return the stored object
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        keep(object);
        return object;
    }

    /**
     * Stores the object, or leaves it in place when it is already kept. No model class declares a
     * primary key, so no other stored object is matched or replaced.
     */
    public void insertOrUpdate(RealmObject object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        }
        keep(object);
    }

    /** Deletes every kept object of every class. */
    public void deleteAll() {
        checkInTransaction();
        synchronized (STORE) {
            STORE.clear();
        }
    }

    /** Other threads' writes are visible at once in memory, so there is nothing to refresh. */
    public void refresh() {
        checkOpen();
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Closes this handle once it has been closed as often as it was handed out. An open write
     * transaction is dropped then; the objects already stored stay.
     */
    public void close() {
        if (closed) {
            return;
        }
        if (--openCount > 0) {
            return;
        }
        closed = true;
        inTransaction = false;
        if (THREAD_INSTANCE.get() == this) {
            THREAD_INSTANCE.remove();
        }
    }

    // ---- used by RealmQuery and RealmResults ----

    @SuppressWarnings("unchecked")
    <E extends RealmObject> List<E> objectsOf(Class<E> clazz) {
        synchronized (STORE) {
            List<Object> kept = STORE.get(clazz);
            return kept == null ? new ArrayList<E>() : new ArrayList<E>((Collection<E>) (Collection<?>) kept);
        }
    }

    boolean delete(Class<?> clazz, List<Object> objects) {
        boolean deleted = false;
        synchronized (STORE) {
            List<Object> kept = STORE.get(clazz);
            if (kept == null) {
                return false;
            }
            for (Object object : objects) {
                int index = indexOf(kept, object);
                if (index >= 0) {
                    kept.remove(index);
                    deleted = true;
                }
            }
        }
        return deleted;
    }

    void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private static void keep(Object object) {
        fillNullLists(object);
        synchronized (STORE) {
            List<Object> kept = STORE.get(object.getClass());
            if (kept == null) {
                kept = new ArrayList<>();
                STORE.put(object.getClass(), kept);
            }
            if (indexOf(kept, object) < 0) {
                kept.add(object);
            }
        }
    }

    /** Kept objects are matched by identity, whatever equals() the model class has. */
    private static int indexOf(List<Object> kept, Object object) {
        for (int i = 0; i < kept.size(); i++) {
            if (kept.get(i) == object) {
                return i;
            }
        }
        return -1;
    }

    private static void fillNullLists(Object object) {
        for (Class<?> c = object.getClass(); c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.getType() != RealmList.class) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    if (field.get(object) == null) {
                        field.set(object, new RealmList<Object>());
                    }
                } catch (IllegalAccessException e) {
                    Log.w(TAG, "cannot set list field " + field.getName(), e);
                }
            }
        }
    }
}
