/*
 * Keeps attachments in the default Realm, keyed by id and grouped by a parent type and parent id.
 * Reads copy matching rows out, sorted by id, and emit them as one response. Each delete and
 * upsert runs in its own transaction, and try-with-resources closes the Realm even if the
 * transaction throws.
 */
package com.ixvolor.pcs.data.local;

import com.ixvolor.pcs.data.AttachDataSource;
import com.ixvolor.pcs.data.models.Attach;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Status;

import io.reactivex.Flowable;
import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;

@Singleton
public class AttachLocalDataSource implements AttachDataSource {
    @Inject
    public AttachLocalDataSource() {
    }

    @Override
    public Flowable<Attach> createAttachment(String parentType, int parentId, String attachDescription, MultipartBody.Part p) {
        return null;
    }

    @Override
    public Flowable<IxvolorResponse<Attach>> getAttachments(int unitId, String parentType, int parentId) {
        // Rows are copied out before close, so the emitted objects no longer depend on this Realm
        // instance.
        Realm realm = Realm.getDefaultInstance();
        List<Attach> attaches = realm.copyFromRealm(
                realm.where(Attach.class)
                        .equalTo("parentType", parentType)
                        .equalTo("parentId", parentId)
                        .findAllSorted("id"));
        realm.close();
        return Flowable.just(new IxvolorResponse<>(attaches));
    }

    @Override
    public Flowable<IxvolorResponse<Attach>> getAttachments(String parentType, int parentId) {
        return null;
    }

    @Override
    public Flowable<Status> deleteAttachment(int attachId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> realm1.where(Attach.class).equalTo("id", attachId).findAll().deleteAllFromRealm());
        }
        // The Flowable completes with no Status item, so subscribers see completion only.
        return Flowable.empty();
    }

    @Override
    public void createOrUpdateAttachment(Attach attach) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // copyToRealmOrUpdate inserts a new id or overwrites the stored row that has the same
            // id.
            realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(attach));
        }
    }

    @Override
    public void createOrUpdateAttachments(List<Attach> attaches, String parentType, int parentId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Rows for this parent are removed before the list is upserted, so attachments missing
            // from the new list disappear. Because it all runs in one transaction, an exception
            // rolls back the removal too.
            realm.executeTransaction(realm1 -> {
                realm.where(Attach.class).equalTo("parentType", parentType).equalTo("parentId", parentId).findAll().deleteAllFromRealm();
                realm.where(Attach.class).equalTo("parentType", parentType).equalTo("parentId", parentId).findAll().deleteAllFromRealm();
                realm.copyToRealmOrUpdate(attaches);
            });
        }
    }
}
