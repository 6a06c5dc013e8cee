package com.ixvolor.pcs.data.remote;

import com.ixvolor.pcs.data.ReportDataSource;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.Signature;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

public class ReportRemoteDataSource implements ReportDataSource {
    private RetrofitService retrofitService;

    public ReportRemoteDataSource(final RetrofitService retrofitService) {
        this.retrofitService = retrofitService;
    }


    @Override
    public Flowable<IxvolorResponse<Report>> getReports(String reportType, String dateFrom, String dateTo) {
        return retrofitService.getReports(reportType, dateFrom, dateTo);
    }

    /**
     * The report type, parent type and parent id are posted unchanged.
     */
    @Override
    public Flowable<Report> createReport(String reportType, String parentType, int parentId) {
        return retrofitService.postReport(reportType, parentType, parentId);
    }

    @Override
    public Flowable<IxvolorResponse<Shift>> getShifts(String dateFrom, String dateTo) {
        return retrofitService.getShifts(dateFrom, dateTo);
    }

    @Override
    public Flowable<IxvolorResponse<Signature>> getUnSyncedSignatures() {
        return null;
    }

    @Override
    public Flowable<Signature> clearSignatureLocally(Signature signature) {
        return null;
    }

    @Override
    public Flowable<Report> updateSignature(int signatureId, int staffId, long signedAt, MultipartBody.Part signedImage, String imagePath) {
        return retrofitService.putReportAssignee(signatureId, staffId, signedAt, signedImage);
    }

    /**
     * The unit id goes out as a string in the unit header, so 1 is sent as "1", together with the
     * offline recorded time. offlineRecordedAt is a boxed Long that is unboxed for the service call,
     * so a null value throws NullPointerException.
     */
    @Override
    public Flowable<Report> updateSignature(int signatureId, int staffId, long signedAt, MultipartBody.Part signedImage, int unitId, Long offlineRecordedAt) {
        return retrofitService.putReportAssignee(String.valueOf(unitId), signatureId, staffId, signedAt, signedImage,
                offlineRecordedAt);
    }

    /**
     * Completable: it signals only completion or error and carries no value.
     */
    @Override
    public Completable getReportPdf(String url) {
        return retrofitService.getReportPdf(url);
    }

    @Override
    public void createOrUpdateReports(List<Report> reports) {

    }

    @Override
    public void createOrUpdateShifts(List<Shift> shifts) {

    }

    @Override
    public void createOrUpdateReport(Report report) {

    }


}
