/*
 * Stores assignees in the default Realm, grouped by a type string. A read copies out all assignees
 * of one type and emits them as a single response. A write replaces every assignee of that type in
 * one transaction.
 */
package com.ixvolor.pcs.data.local;

import com.ixvolor.pcs.data.AssigneeDataSource;
import com.ixvolor.pcs.data.models.Assignee;
import com.ixvolor.pcs.data.models.IxvolorResponse;

import io.reactivex.Flowable;
import io.realm.Realm;

import java.util.List;

public class AssigneeLocalDataSource implements AssigneeDataSource {
    @Override
    public Flowable<IxvolorResponse<Assignee>> getDefaultAssignee(String type) {
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm detaches the objects, so the list stays usable after realm.close().
        List<Assignee> assignees = realm.copyFromRealm(
                realm.where(Assignee.class)
                        .equalTo("type", type)
                        .findAll()
        );
        realm.close();
        return Flowable.just(new IxvolorResponse<>(assignees));
    }

    @Override
    public void createDefaultAssignee(List<Assignee> assignees, String type) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(_realm -> {
            // Clearing this type first makes the stored set equal the new list. Setting the type
            // on each object also changes the caller's instances before they are upserted.
            _realm.where(Assignee.class).equalTo("type", type).findAll().deleteAllFromRealm();
            for (Assignee assignee : assignees) {
                assignee.setType(type);
                _realm.copyToRealmOrUpdate(assignee);
            }
        });
        realm.close();
    }
}
