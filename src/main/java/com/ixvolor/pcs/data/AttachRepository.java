/*
 * Coordinates remote and local attachment sources, scoped to the current unit id held by
 * PreferenceHelper. Reads and uploads go to the remote source. Each result is mirrored into the
 * local source in doOnNext before the subscriber sees it. getAttachments falls back to the local
 * list on any error, while fetchAttachments does not. A delete is applied locally only after the
 * remote source emits a status. The same PreferenceHelper also stores a token exposed by the last
 * two methods.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.local.PreferenceHelper;
import com.ixvolor.pcs.data.models.Attach;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Status;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;

import org.reactivestreams.Publisher;

@Singleton
public class AttachRepository implements AttachDataSource {

    private final AttachDataSource attachRemoteDataSource;
    private final AttachDataSource attachLocalDataSource;
    private final PreferenceHelper preferenceHelper;

    @Inject
    public AttachRepository(@Local AttachDataSource attachLocalDataSource,
                            @Remote AttachDataSource attachRemoteDataSource, PreferenceHelper preferenceHelper) {
        this.attachLocalDataSource = attachLocalDataSource;
        this.attachRemoteDataSource = attachRemoteDataSource;
        this.preferenceHelper = preferenceHelper;
    }

    @Override
    public Flowable<IxvolorResponse<Attach>> getAttachments(String parentType, int parentId) {
        // The unit id is read here, when the Flowable is assembled. The error fallback reads it
        // again only when the error arrives, so a unit change in between makes the remote and
        // local queries target different units.
        return attachRemoteDataSource.getAttachments(preferenceHelper.getCurrentUnitId(), parentType, parentId)
                .doOnNext(attachIxvolorResponse -> attachLocalDataSource.createOrUpdateAttachments(attachIxvolorResponse.getItems(), parentType, parentId))
                .onErrorResumeNext(new Function<Throwable, Publisher<? extends IxvolorResponse<Attach>>>() {
                    @Override
                    public Publisher<? extends IxvolorResponse<Attach>> apply(Throwable throwable) {
                        return attachLocalDataSource.getAttachments(preferenceHelper.getCurrentUnitId(), parentType, parentId);
                    }
                });
    }

    @Override
    public void createOrUpdateAttachments(List<Attach> attachments, String parentType, int parentId) {

    }

    @Override
    public void createOrUpdateAttachment(Attach attachment) {

    }

    public Flowable<IxvolorResponse<Attach>> fetchAttachments(String parentType, int parentId) {
        // This is the same remote read and local save as getAttachments, but errors are passed to
        // the subscriber with no local fallback.
        return attachRemoteDataSource.getAttachments(preferenceHelper.getCurrentUnitId(), parentType, parentId)
                .doOnNext(attachIxvolorResponse -> attachLocalDataSource.createOrUpdateAttachments(attachIxvolorResponse.getItems(), parentType, parentId));
    }

    @Override
    public Flowable<IxvolorResponse<Attach>> getAttachments(int unitId, String parentType, int parentId) {
        return null;
    }

    public Flowable<IxvolorResponse<Attach>> getAttachmentsLocally(String parentType, int parentId) {
        return attachLocalDataSource.getAttachments(preferenceHelper.getCurrentUnitId(), parentType, parentId);
    }

    @Override
    public Flowable<Attach> createAttachment(String parentType, int parentId, String note, MultipartBody.Part filePart) {
        // The local store receives the Attach emitted by the remote source, not one built from
        // these arguments. A failed upload therefore writes nothing locally.
        return attachRemoteDataSource.createAttachment(parentType, parentId, note, filePart)
                .doOnNext(attach -> attachLocalDataSource.createOrUpdateAttachment(attach));
    }

    @Override
    public Flowable<Status> deleteAttachment(int id) {
        // Local removal runs per emitted status only, so a remote failure leaves the local entry
        // in place. The status value itself is not inspected before deleting locally.
        return attachRemoteDataSource.deleteAttachment(id).doOnNext(status -> attachLocalDataSource.deleteAttachment(id));
    }

    public String getTokenDropbox() {
        return preferenceHelper.getTokenDropbox();
    }

    public void saveTokenDropbox(String tokenDropbox) {
        preferenceHelper.saveTokenDropbox(tokenDropbox);
    }
}
