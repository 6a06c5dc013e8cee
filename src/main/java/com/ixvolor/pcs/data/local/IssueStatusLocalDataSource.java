/*
 * Reads and replaces the issue statuses stored in the default Realm database. Each read opens the
 * default Realm, copies every IssueStatus row into detached objects, closes the Realm and returns
 * the copies, so callers can keep using them afterwards. The list write clears all stored statuses
 * and then copies the new ones in, all inside one transaction.
 */
package com.ixvolor.pcs.data.local;

import com.ixvolor.pcs.data.IssueStatusDataSource;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.IssueStatus;

import io.reactivex.Flowable;
import io.realm.Realm;

import java.util.List;

public class IssueStatusLocalDataSource implements IssueStatusDataSource {
    @Override
    public Flowable<IssueStatus> createIssueStatus(IssueStatus status) {
        return null;
    }

    @Override
    public Flowable<IssueStatus> updateIssueStatus(IssueStatus issueStatus) {
        return null;
    }

    @Override
    public void deleteIssueStatus(int id) {

    }

    @Override
    public Flowable<IxvolorResponse<IssueStatus>> getIssueStatus() {
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm has to run before realm.close(), because managed results become invalid
        // once their Realm is closed.
        List<IssueStatus> statuses = realm.copyFromRealm(
                realm.where(IssueStatus.class).findAll()
        );
        realm.close();
        return Flowable.just(new IxvolorResponse<>(statuses));
    }

    @Override
    public List<IssueStatus> getIssueStatuses() {
        Realm realm = Realm.getDefaultInstance();
        List<IssueStatus> statuses = realm.copyFromRealm(
                realm.where(IssueStatus.class).findAll()
        );
        realm.close();
        return statuses;
    }

    @Override
    public void createIssueStatus(final List<IssueStatus> issueStatuses) {
        final Realm realm = Realm.getDefaultInstance();
        // The delete and the inserts share one transaction. If any copy throws, the whole change
        // is cancelled and the old statuses stay as they were.
        realm.executeTransaction(realm1 -> {
            RealmHelper.deleteAllFrom(IssueStatus.class, realm1);
            for (IssueStatus is : issueStatuses) {
                realm1.copyToRealmOrUpdate(is);
            }
        });
        realm.close();
    }

}
