/*
 * Sends attachment uploads, listings and deletions to the server through an injected
 * RetrofitService, returning its Flowable results. Each call is keyed by a parent type and parent
 * id, or by a file id for deletion. The create-or-update methods leave everything to other data
 * sources.
 */
package com.ixvolor.pcs.data.remote;

import com.ixvolor.pcs.data.AttachDataSource;
import com.ixvolor.pcs.data.models.Attach;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Status;
import com.ixvolor.pcs.utils.RetrofitUtil;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;

@Singleton
public class AttachRemoteDataSource implements AttachDataSource {
    private final RetrofitService retrofitService;

    @Inject
    public AttachRemoteDataSource(RetrofitService retrofitService) {
        this.retrofitService = retrofitService;
    }

    @Override
    public void createOrUpdateAttachment(Attach attachment) {
        // no-op
    }

    @Override
    public void createOrUpdateAttachments(List<Attach> attachments, String parentType, int parentId) {
        // no-op
    }

    @Override
    public Flowable<Attach> createAttachment(String parentType, int parentId, String description, MultipartBody.Part file) {
        // The plain description string is wrapped into a request body by
        // RetrofitUtil.createRequestBody and sent together with the file part and the parent keys.
        return retrofitService.postAttachment(parentType, parentId, RetrofitUtil.createRequestBody(description), file);
    }

    @Override
    public Flowable<IxvolorResponse<Attach>> getAttachments(String parentType, int parentId) {
        return null;
    }

    @Override
    public Flowable<IxvolorResponse<Attach>> getAttachments(int unitId, String parentType, int parentId) {
        // unitId is not forwarded; the request depends only on parentType and parentId.
        return retrofitService.getAttachments(parentType, parentId);
    }

    @Override
    public Flowable<Status> deleteAttachment(int fileId) {
        // Only the file id identifies what is deleted; the returned Status comes straight from the
        // service.
        return retrofitService.deleteAttachment(fileId);
    }
}
