/*
 * Realm-persisted container of three lists of AllEarnBurnResponseData, allList, earnList and
 * spanList, each with its own getter and setter. Nothing here keeps the three lists consistent
 * with each other; the code that fills them decides what each holds. On a managed instance the
 * setters must run inside a Realm write transaction.
 */
package com.melvator.hondadealer.models.realm;

import com.melvator.hondadealer.api.common.commonResponse.AllEarnBurnResponseData;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 *
 * Realm model class for earn and spent array list
 */

public class RealmEarnSpantList extends RealmObject {
    private RealmList<AllEarnBurnResponseData> allList;

    public RealmList<AllEarnBurnResponseData> getAllList() {
        return allList;
    }

    public void setAllList(RealmList<AllEarnBurnResponseData> allList) {
        this.allList = allList;
    }

    private RealmList<AllEarnBurnResponseData> earnList;

    public RealmList<AllEarnBurnResponseData> getEarnList() {
        return earnList;
    }

    public void setEarnList(RealmList<AllEarnBurnResponseData> earnList) {
        this.earnList = earnList;
    }

    private RealmList<AllEarnBurnResponseData> spanList;

    public RealmList<AllEarnBurnResponseData> getSpanList() {
        return spanList;
    }

    public void setSpanList(RealmList<AllEarnBurnResponseData> spanList) {
        this.spanList = spanList;
    }

}
