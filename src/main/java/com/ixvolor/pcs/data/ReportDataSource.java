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
 * The two updateSignature overloads differ in their page argument: a Long together with a counter,
 * or a String. ReportRepository sends only the String form to the local source when it is offline.
 */
public interface ReportDataSource {
    Flowable<IxvolorResponse<Report>> getReports(String type, String startedAt, String finishedAt);

    Flowable<Report> createReport(String type, String startedAt, int shiftId);

    Completable getReportPdf(String id);


    Flowable<IxvolorResponse<Signature>> getUnSyncedSignatures();

    Flowable<Report> updateSignature(int reportId, int signatureId, long signedAt, MultipartBody.Part svgs, int counter, Long page);

    Flowable<Report> updateSignature(int reportId, int signatureId, long signedAt, MultipartBody.Part svgs, String page);

    Flowable<Signature> clearSignatureLocally(Signature signature);

    Flowable<IxvolorResponse<Shift>> getShifts(String type, String startedAt);


    void createOrUpdateReports(List<Report> reports);

    void createOrUpdateReport(Report report);

    void createOrUpdateShifts(List<Shift> shifts);
}
