/*
 * Realm-stored wrapper holding one RealmList of AllAdvisorRespData in allList. On a managed
 * instance, setAllList must run inside a Realm write transaction.
 */
package com.melvator.hondadealer.models.realm;

import com.melvator.hondadealer.api.dealer.dealerResponse.AllAdvisorRespData;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model class for advisor array list
 */

public class RealmManageAdvisorList extends RealmObject {
    private RealmList<AllAdvisorRespData> allList;

    public RealmList<AllAdvisorRespData> getAllList() {
        return allList;
    }

    public void setAllList(RealmList<AllAdvisorRespData> allList) {
        this.allList = allList;
    }


}
