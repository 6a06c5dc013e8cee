package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.Signature;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * The two updateSignature overloads differ in their last arguments: a unit id together with a Long
 * offline recorded time, or a String image path. ReportRepository sends only the image-path form to
 * the local source when it is offline.
 */
public interface ReportDataSource {
    Flowable<IxvolorResponse<Report>> getReports(String reportType, String dateFrom, String dateTo);

    Flowable<Report> createReport(String reportType, String parentType, int parentId);

    Completable getReportPdf(String url);


    Flowable<IxvolorResponse<Signature>> getUnSyncedSignatures();

    Flowable<Report> updateSignature(int signatureId, int staffId, long signedAt, MultipartBody.Part signedImage, int unitId, Long offlineRecordedAt);

    Flowable<Report> updateSignature(int signatureId, int staffId, long signedAt, MultipartBody.Part signedImage, String imagePath);

    Flowable<Signature> clearSignatureLocally(Signature signature);

    Flowable<IxvolorResponse<Shift>> getShifts(String dateFrom, String dateTo);


    void createOrUpdateReports(List<Report> reports);

    void createOrUpdateReport(Report report);

    void createOrUpdateShifts(List<Shift> shifts);
}
