/*
 * Keeps one process-wide Realm handle and one controller instance in static fields, and wraps
 * Realm writes, deletes and queries for the app's cached lists. A caller gets the controller
 * through one of the with overloads. These create it on first use and reopen the shared Realm if
 * close has been called, while getInstance returns null until a with call has run. The constructor
 * seeds one empty container object for each of four list-holder classes. The add and clear list
 * methods then fill or empty a RealmList and attach it to the field of that container chosen by an
 * enum value. Each write opens and commits its own transaction on the shared Realm.
 */
package com.melvator.hondadealer.utils;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import com.melvator.hondadealer.api.common.commonResponse.AllEarnBurnResponseData;
import com.melvator.hondadealer.api.common.commonResponse.NotificationData;
import com.melvator.hondadealer.api.dealer.dealerResponse.AllAdvisorRespData;
import com.melvator.hondadealer.models.adapterbean.TransactionDataBean;
import com.melvator.hondadealer.models.realm.RealmEarnSpantList;
import com.melvator.hondadealer.models.realm.RealmManageAdvisorList;
import com.melvator.hondadealer.models.realm.RealmNotificationList;
import com.melvator.hondadealer.models.realm.RealmTransactionSpanList;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.List;

/**
 * T is the RealmObject type taken by add, addAll, clearAll and the query methods; the static
 * instance is a raw type, so T is not checked across callers.
 */
public class RealmController<T extends RealmObject> {
    /**
     * Shared by every controller, assigned by the constructor and reassigned by with when closed;
     * a Realm instance is confined to the thread that opened it, so this one works only on that
     * thread.
     */
    private static Realm realm;
    private static RealmController instance;
    /**
     * Chooses which list of a RealmEarnSpantList the earn/spend methods set: All goes to
     * setAllList, Earn to setEarnList, Spant to setSpanList.
     */
    public enum ListType
    {
        All,
        Earn,
        Spant
    }
    public enum ListTypeNotification
    {
        All
    }
    public enum ListTypeManageAdvisor
    {
        All
    }
    /**
     * Chooses the RealmTransactionSpanList field: All, Credit or Debit maps to setAllList,
     * setCreditList or setDebitList.
     */
    public enum ListTypeTransaction
    {
        All,
        Credit,
        Debit
    }
    public RealmController(Application application)
    {
        realm = Realm.getDefaultInstance();
        // Seeds a container only when none exists, so constructing again adds no duplicates and
        // getFirst on these four classes finds a row; copyToRealm must run inside a write
        // transaction, hence the begin/commit around it.
        if(realm.where(RealmEarnSpantList.class).findFirst() == null)
        {
            realm.beginTransaction();
            realm.copyToRealm(new RealmEarnSpantList());
            realm.commitTransaction();
        }
        if(realm.where(RealmTransactionSpanList.class).findFirst() == null)
        {
            realm.beginTransaction();
            realm.copyToRealm(new RealmTransactionSpanList());
            realm.commitTransaction();
        }
        if(realm.where(RealmNotificationList.class).findFirst() == null)
        {
            realm.beginTransaction();
            realm.copyToRealm(new RealmNotificationList());
            realm.commitTransaction();
        }
        if(realm.where(RealmManageAdvisorList.class).findFirst() == null)
        {
            realm.beginTransaction();
            realm.copyToRealm(new RealmManageAdvisorList());
            realm.commitTransaction();
        }

    }
    public static RealmController getInstance() {
        return instance;
    }
    /**
     * Builds the controller from the activity's Application on the first call only; later calls
     * return the same instance whichever activity is passed.
     */
    public static RealmController with(Activity activity) {
        if (instance == null) {
            instance = new RealmController(activity.getApplication());
        }
        if(instance != null) {
            // Reopens the shared Realm after close, so the singleton stays usable once a caller
            // has closed it.
            if (realm.isClosed()) {
                realm = Realm.getDefaultInstance();
            }
        }
        return instance;
    }

    public static RealmController with(Fragment fragment) {
        if (instance == null) {
            // On the first call the fragment must be attached, since getActivity() is dereferenced
            // here.
            instance = new RealmController(fragment.getActivity().getApplication());
        }
        if(instance != null)
        {
            if (realm.isClosed()){
                realm = Realm.getDefaultInstance();
            }
        }
        return instance;
    }
    public static RealmController with(Application application) {
        if (instance == null) {
            instance = new RealmController(application);
        }
        if(instance != null) {
            if (realm.isClosed()) {
                realm = Realm.getDefaultInstance();
            }
        }
        return instance;
    }

    public Realm getRealm() {

        return realm;
    }

    public void refresh() {

        realm.refresh();
    }

    /**
     * Opens and commits a separate transaction per item, so a failure part way through leaves the
     * earlier items already stored; an empty list writes nothing.
     */
    public void addAll(List<T> items)
    {
        for(T item: items)
        {
            realm.beginTransaction();
            realm.copyToRealm(item);
            realm.commitTransaction();
        }
    }
    public void add(T item)
    {
        realm.beginTransaction();
        realm.copyToRealm(item);
        realm.commitTransaction();
    }
    /**
     * Appends items to realmList in one transaction and then assigns that list to the field chosen
     * by type, e.g. Earn ends in realmEarnSpantList.setEarnList(realmList); elements already in
     * realmList are kept, so the list grows rather than being replaced.
     */
    public void addAllToList(List<AllEarnBurnResponseData> items,RealmList<AllEarnBurnResponseData> realmList,ListType type,RealmEarnSpantList realmEarnSpantList)
    {
        realm.beginTransaction();

        realmList.addAll(items);
        switch (type) {
            case All:
                realmEarnSpantList.setAllList(realmList);
                break;
            case Earn:
                realmEarnSpantList.setEarnList(realmList);
                break;
            case Spant:
                realmEarnSpantList.setSpanList(realmList);
                break;
            default:

                break;
        }
        realm.commitTransaction();

    }
    /**
     * Same pattern as addAllToList for notifications; the only enum value, All, sends the list to
     * setAllList.
     */
    public void addAllNotificationToList(List<NotificationData> items,RealmList<NotificationData> realmList,ListTypeNotification type,RealmNotificationList realmNotificationList)
    {
        realm.beginTransaction();

        realmList.addAll(items);
        switch (type) {
            case All:
                realmNotificationList.setAllList(realmList);
                break;

            default:

                break;
        }
        realm.commitTransaction();

    }
    public void addAllManageAdvisorList(List<AllAdvisorRespData> items,RealmList<AllAdvisorRespData> realmList,ListTypeManageAdvisor type,RealmManageAdvisorList realmManageAdvisorList)
    {
        realm.beginTransaction();

        realmList.addAll(items);
        switch (type) {
            case All:
                realmManageAdvisorList.setAllList(realmList);
                break;

            default:

                break;
        }
        realm.commitTransaction();

    }
    /**
     * Transaction counterpart of addAllToList: Credit or Debit picks setCreditList or
     * setDebitList.
     */
    public void addAllTransactionToList(List<TransactionDataBean> items,RealmList<TransactionDataBean> realmList,ListTypeTransaction type,RealmTransactionSpanList realmTransactionSpanList)
    {
        realm.beginTransaction();

        realmList.addAll(items);
        switch (type) {
            case All:
                realmTransactionSpanList.setAllList(realmList);
                break;
            case Credit:
                realmTransactionSpanList.setCreditList(realmList);
                break;
            case Debit:
                realmTransactionSpanList.setDebitList(realmList);
                break;
            default:

                break;
        }
        realm.commitTransaction();

    }
    public void clearListData(RealmList<AllEarnBurnResponseData> realmList,ListType type,RealmEarnSpantList realmEarnSpantList)
    {
        realm.beginTransaction();
        // Passing the list to its own removeAll makes every element it holds a match, and the
        // emptied list is then reassigned to the field chosen by type, all within one transaction.
        realmList.removeAll(realmList);
        switch (type) {
            case All:
                realmEarnSpantList.setAllList(realmList);
                break;
            case Earn:
                realmEarnSpantList.setEarnList(realmList);
                break;
            case Spant:
                realmEarnSpantList.setSpanList(realmList);
                break;
            default:

                break;
        }
        realm.commitTransaction();

    }
    public void clearNotificationListData(RealmList<NotificationData> realmList,ListTypeNotification type,RealmNotificationList realmNotificationList)
    {
        realm.beginTransaction();
        realmList.removeAll(realmList);
        switch (type) {
            case All:
                realmNotificationList.setAllList(realmList);
                break;

            default:

                break;
        }
        realm.commitTransaction();

    }
    public void clearManageAdvisorListData(RealmList<AllAdvisorRespData> realmList,ListTypeManageAdvisor type,RealmManageAdvisorList realmManageAdvisorList)
    {
        realm.beginTransaction();
        realmList.removeAll(realmList);
        switch (type) {
            case All:
                realmManageAdvisorList.setAllList(realmList);
                break;

            default:

                break;
        }
        realm.commitTransaction();

    }
    public void clearTransactionListData(RealmList<TransactionDataBean> realmList,ListTypeTransaction type,RealmTransactionSpanList realmTransactionSpanList)
    {
        realm.beginTransaction();
        realmList.removeAll(realmList);
        switch (type) {
            case All:
                realmTransactionSpanList.setAllList(realmList);
                break;
            case Credit:
                realmTransactionSpanList.setCreditList(realmList);
                break;
            case Debit:
                realmTransactionSpanList.setDebitList(realmList);
                break;
            default:

                break;
        }
        realm.commitTransaction();

    }
    //clear all objects of the given class
    public void clearAll(Class<T> className) {
        RealmResults<T> results = null;
        // The query runs before the transaction begins; only deleteAllFromRealm needs the write
        // transaction, and it deletes the matched objects from the Realm itself.
        results = realm.where(className).findAll();
        realm.beginTransaction();
        results.deleteAllFromRealm();
        realm.commitTransaction();

    }

    //find all objects of the given class
    public RealmResults<T> getAll(Class<T> className) {


        // RealmResults is a live view backed by the shared Realm, so it cannot be read after
        // close.
        return realm.where(className).findAll();
    }


    //query the first object of the given class
    public T getFirst(Class<T> className) {

        // Returns null when no object of the class exists; for the four container classes the
        // constructor ensures one does.
        return realm.where(className).findFirst();
    }

    public int getListCount(Class<T> className)
    {
        // Runs a full query just to read its size.
        return realm.where(className).findAll().size();
    }


    /**
     * Closes the Realm shared by every holder of the singleton; the next with call reopens it, but
     * getRealm and the other methods used before then see the closed instance.
     */
    public void close() {
        realm.close();
    }
}
