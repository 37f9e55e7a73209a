/*
 * Persists TransactionDataBean entries in three Realm lists, allList, creditList and debitList,
 * each with its own accessors. Nothing here keeps the three lists consistent with each other; the
 * code that fills them decides what each holds. On a managed instance the setters must run inside
 * a Realm write transaction.
 */
package com.melvator.hondadealer.models.realm;

import com.melvator.hondadealer.models.adapterbean.TransactionDataBean;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model class for transaction array list
 */

public class RealmTransactionSpanList extends RealmObject {
    private RealmList<TransactionDataBean> allList;

    public RealmList<TransactionDataBean> getAllList() {
        return allList;
    }

    public void setAllList(RealmList<TransactionDataBean> allList) {
        this.allList = allList;
    }

    private RealmList<TransactionDataBean> creditList;

    public RealmList<TransactionDataBean> getCreditList() {
        return creditList;
    }

    public void setCreditList(RealmList<TransactionDataBean> creditList) {
        this.creditList = creditList;
    }

    private RealmList<TransactionDataBean> debitList;

    public RealmList<TransactionDataBean> getDebitList() {
        return debitList;
    }

    public void setDebitList(RealmList<TransactionDataBean> debitList) {
        this.debitList = debitList;
    }

}
