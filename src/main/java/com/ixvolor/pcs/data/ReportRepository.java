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
 * enabled and there is no connection, only the String-page updateSignature goes local-only.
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

    public Flowable<Report> updateSignature(int reportId, int signatureId, long signedAt, MultipartBody.Part svgs, String page) {
        // Both flags are read once, when the method is called. A connection change after that does
        // not switch the returned stream.
        if (preferenceHelper.isOfflineEnabled() && !AppUtils.isOnline) {
            return reportLocalDataSource.updateSignature(reportId, signatureId, signedAt, svgs, page);
        } else {
            return reportRemoteDataSource.updateSignature(reportId, signatureId, signedAt, svgs, page)
                    .doOnNext(report -> reportLocalDataSource.createOrUpdateReport(report));
        }
    }

    public Flowable<Report> updateSignature(int reportId, int signatureId, long signedAt, MultipartBody.Part svgs, int counter, Long page) {
        // This overload always goes through the remote source, whatever the offline setting.
        return reportRemoteDataSource.updateSignature(reportId, signatureId, signedAt, svgs, counter, page)
                .doOnNext(report -> reportLocalDataSource.updateSignature(reportId, signatureId, signedAt, svgs, counter, page));
    }

    public Completable getReportPdf(String id) {
        // The PDF request is remote only, and no local copy is written here.
        return reportRemoteDataSource.getReportPdf(id);
    }

    public Flowable<Report> createReport(String type, String startedAt, int shiftId) {
        return reportRemoteDataSource.createReport(type, startedAt, shiftId)
                .doOnNext(report -> reportLocalDataSource.createOrUpdateReport(report));
    }

    public Flowable<IxvolorResponse<Report>> getReports(String type, String startedAt, String finishedAt) {
        // Any error, including a failure in the local write, switches to the locally stored
        // reports for the same type and date range.
        return reportRemoteDataSource.getReports(type, startedAt, finishedAt)
                .doOnNext(reports -> {
                    reportLocalDataSource.createOrUpdateReports(reports.getItems());
                })
                .onErrorResumeNext((Throwable error) -> reportLocalDataSource.getReports(type, startedAt, finishedAt));
    }

    @Override
    public Flowable<IxvolorResponse<Signature>> getUnSyncedSignatures() {
        // Unsynced signatures exist only locally, so this never touches the remote source.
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

    public Flowable<IxvolorResponse<Shift>> getShifts(String startedAt, String finishedAt) {
        return reportRemoteDataSource.getShifts(startedAt, finishedAt)
                .doOnNext(reports -> reportLocalDataSource.createOrUpdateShifts(reports.getItems()))
                .onErrorResumeNext((Throwable error) -> reportLocalDataSource.getShifts(startedAt, finishedAt));
    }
}
