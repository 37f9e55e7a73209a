/*
 * Stand-in for Realm's Java SDK (io.realm.RealmList), which cannot run on this host: the real
 * library holds only Android native code. Here a list of model objects is a plain ArrayList.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * List field of a model class. Lists of objects kept by {@link Realm} are never null there, as
 * they are on a stored Realm object.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
