/*
 * Stand-in for Realm's Java SDK (io.realm.RealmObject), which cannot run on this host: the real
 * library holds only Android native code. Model classes extend it so that the in-memory Realm
 * stand-in can keep them.
 */
package io.realm;

/**
 * Base class of the objects kept by {@link Realm}. It carries no state of its own.
 */
public abstract class RealmObject {
}
