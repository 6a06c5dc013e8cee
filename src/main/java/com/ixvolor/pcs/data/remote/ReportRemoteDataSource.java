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
    public Flowable<IxvolorResponse<Report>> getReports(String startAt, String endAt, String direction) {
        return retrofitService.getReports(startAt, endAt, direction);
    }

    /**
     * The tpp string, date and shift number are posted unchanged.
     */
    @Override
    public Flowable<Report> createReport(String tpp, String date, int shift) {
        return retrofitService.postReport(tpp, date, shift);
    }

    @Override
    public Flowable<IxvolorResponse<Shift>> getShifts(String startAt, String endAt) {
        return retrofitService.getShifts(startAt, endAt);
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
    public Flowable<Report> updateSignature(int unitId, int reportId, long changesetId, MultipartBody.Part signaturePart, String temp) {
        return retrofitService.putReportAssignee(unitId, reportId, changesetId, signaturePart);
    }

    /**
     * The offline flag goes out as a string, so 1 is sent as "1", together with the offline
     * recorded time. offlineRecordedAt is a boxed Long and may be null.
     */
    @Override
    public Flowable<Report> updateSignature(int unitId, int reportId, long changesetId, MultipartBody.Part signaturePart, int offlineFlag, Long offlineRecordedAt) {
        return retrofitService.putReportAssignee(String.valueOf(offlineFlag), unitId, reportId, changesetId, signaturePart,
                offlineRecordedAt);
    }

    /**
     * Completable: it signals only completion or error and carries no value.
     */
    @Override
    public Completable getReportPdf(String reportUuid) {
        return retrofitService.getReportPdf(reportUuid);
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
