/*
 * Serves issue categories from the default Realm. Each read copies rows out before closing, so
 * callers get detached objects. Both list reads return only rows whose isDeleted is 0, one wrapped
 * in a Flowable response and one as a plain list. The lookup by id ignores isDeleted. The bulk
 * write replaces the whole table in one transaction.
 */
package com.ixvolor.pcs.data.local;

import com.ixvolor.pcs.data.IssueCategoryDataSource;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.IssueCategory;

import io.reactivex.Flowable;
import io.realm.Realm;

import java.util.List;

public class IssueCategoryLocalDataSource implements IssueCategoryDataSource {
    @Override
    public Flowable<IxvolorResponse<IssueCategory>> getIssueCategory() {
        Realm realm = Realm.getDefaultInstance();
        List<IssueCategory> categories = realm.copyFromRealm(
                realm.where(IssueCategory.class)
                        .equalTo("isDeleted", 0)
                        .findAll());
        realm.close();
        return Flowable.just(new IxvolorResponse<>(categories));
    }

    @Override
    public List<IssueCategory> getIssueCategories() {
        Realm realm = Realm.getDefaultInstance();
        List<IssueCategory> categories = realm.copyFromRealm(
                realm.where(IssueCategory.class)
                        .equalTo("isDeleted", 0)
                        .findAll());
        realm.close();
        return categories;
    }

    @Override
    public IssueCategory getIssueCategory(int id) {
        Realm realm = Realm.getDefaultInstance();
        IssueCategory found = realm.where(IssueCategory.class).equalTo("id", id).findFirst();
        // A missing id yields null. A found row is copied before close, because a managed object
        // can't be read once its Realm is closed.
        IssueCategory category = found == null ? null : realm.copyFromRealm(found);
        realm.close();
        return category;
    }

    @Override
    public void createIssueCategory(List<IssueCategory> categories) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(_realm -> {
            // Wiping the table first means categories absent from the new list are removed. A
            // repeated id in the list keeps its last entry.
            RealmHelper.deleteAllFrom(IssueCategory.class, _realm);
            for (IssueCategory iCategory : categories) _realm.copyToRealmOrUpdate(iCategory);
        });
        realm.close();
    }

    @Override
    public Flowable<IssueCategory> createIssueCategory(IssueCategory category) {
        return null;
    }

    @Override
    public void deleteIssueCategory(int id) {

    }

    @Override
    public Flowable<IssueCategory> updateIssueCategory(IssueCategory category) {
        return null;
    }
}
