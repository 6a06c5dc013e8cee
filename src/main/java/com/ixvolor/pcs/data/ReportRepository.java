/*
 * Routes report, signature and shift requests between a remote and a local ReportDataSource,
 * injected under the @Local and @Remote qualifiers. PreferenceHelper and the static
 * AppUtils.isOnline flag decide the offline case. getReports and getShifts fall back to the local
 * source for the same date range on any error, while createReport and the unit-id updateSignature
 * have no fallback. getReportPdf reaches only the remote source, and getUnSyncedSignatures and
 * clearSignatureLocally reach only the local one.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.local.PreferenceHelper;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.Signature;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;
import com.ixvolor.pcs.utils.AppUtils;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Where a remote result is received, it is copied to the local source. When offline mode is
 * enabled and there is no connection, only the image-path updateSignature goes local-only.
 */
public class ReportRepository implements ReportDataSource {

    private final ReportDataSource reportRemoteDataSource;
    private final ReportDataSource reportLocalDataSource;
    private final PreferenceHelper preferenceHelper;

    @Inject
    public ReportRepository(@Local ReportDataSource reportLocalDataSource,
                            @Remote ReportDataSource reportRemoteDataSource,
                            PreferenceHelper preferenceHelper) {
        this.reportLocalDataSource = reportLocalDataSource;
        this.reportRemoteDataSource = reportRemoteDataSource;
        this.preferenceHelper = preferenceHelper;
    }

    @Override
    public void createOrUpdateReports(List<Report> reports) {

    }

    @Override
    public void createOrUpdateReport(Report report) {

    }

    public Flowable<Report> updateSignature(int signatureId, int staffId, long signedAt, MultipartBody.Part signedImage, String imagePath) {
        // Both flags are checked when this method is called, not when the Flowable is subscribed.
        // With offline mode disabled, the remote path is taken even when isOnline is false. Only
        // offline enabled with isOnline false, that is true and false, takes the local branch.
        if (preferenceHelper.isOfflineEnabled() && !AppUtils.isOnline) {
            return reportLocalDataSource.updateSignature(signatureId, staffId, signedAt, signedImage, imagePath);
        } else {
            return reportRemoteDataSource.updateSignature(signatureId, staffId, signedAt, signedImage, imagePath)
                    .doOnNext(report -> reportLocalDataSource.createOrUpdateReport(report));
        }
    }

    public Flowable<Report> updateSignature(int signatureId, int staffId, long signedAt, MultipartBody.Part signedImage, int unitId, Long offlineRecordedAt) {
        // For each report the remote source emits, the local source's updateSignature gets the
        // same six arguments. The returned report is not passed to createOrUpdateReport, which
        // differs from the image-path overload.
        return reportRemoteDataSource.updateSignature(signatureId, staffId, signedAt, signedImage, unitId, offlineRecordedAt)
                .doOnNext(report -> reportLocalDataSource.updateSignature(signatureId, staffId, signedAt, signedImage, unitId, offlineRecordedAt));
    }

    public Completable getReportPdf(String url) {
        return reportRemoteDataSource.getReportPdf(url);
    }

    public Flowable<Report> createReport(String reportType, String parentType, int parentId) {
        // A remote failure reaches the subscriber as onError; nothing is read back from the local
        // source.
        return reportRemoteDataSource.createReport(reportType, parentType, parentId)
                .doOnNext(report -> reportLocalDataSource.createOrUpdateReport(report));
    }

    public Flowable<IxvolorResponse<Report>> getReports(String reportType, String dateFrom, String dateTo) {
        // Any error, including a failure in the local write, switches to the locally stored
        // reports for the same date range (the local source does not filter on reportType).
        return reportRemoteDataSource.getReports(reportType, dateFrom, dateTo)
                .doOnNext(reports -> {
                    reportLocalDataSource.createOrUpdateReports(reports.getItems());
                })
                .onErrorResumeNext((Throwable error) -> reportLocalDataSource.getReports(reportType, dateFrom, dateTo));
    }

    @Override
    public Flowable<IxvolorResponse<Signature>> getUnSyncedSignatures() {
        return reportLocalDataSource.getUnSyncedSignatures();
    }

    @Override
    public Flowable<Signature> clearSignatureLocally(Signature signature) {
        return reportLocalDataSource.clearSignatureLocally(signature);
    }

    //shifts
    @Override
    public void createOrUpdateShifts(List<Shift> shifts) {

    }

    /**
     * Same shape as getReports: a failure in createOrUpdateShifts also switches to the local
     * shifts for dateFrom and dateTo.
     */
    public Flowable<IxvolorResponse<Shift>> getShifts(String dateFrom, String dateTo) {
        return reportRemoteDataSource.getShifts(dateFrom, dateTo)
                .doOnNext(shifts -> reportLocalDataSource.createOrUpdateShifts(shifts.getItems()))
                .onErrorResumeNext((Throwable error) -> reportLocalDataSource.getShifts(dateFrom, dateTo));
    }
}
