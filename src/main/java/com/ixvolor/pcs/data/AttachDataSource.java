/*
 * Declares attachment access for a parent identified by type and id. Callers can upload one file
 * part with a note, list attachments with or without a unit id, save a list or a single attachment
 * locally, and delete by attachment id, which yields a Status.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.models.Attach;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Status;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

public interface AttachDataSource {

    Flowable<Attach> createAttachment(String parentType, int parentId, String note, MultipartBody.Part filePart);

    Flowable<IxvolorResponse<Attach>> getAttachments(String parentType, int parentId);

    Flowable<IxvolorResponse<Attach>> getAttachments(int unitId, String parentType, int parentId);

    void createOrUpdateAttachments(List<Attach> attachments, String parentType, int parentId);

    void createOrUpdateAttachment(Attach attachment);

    Flowable<Status> deleteAttachment(int id);
}
