/*
 * Sends a report signature through ReportRepository.updateSignature and exposes the updated Report
 * as a Flowable. Params carries the report id, staff id, signing time, signature image part, unit
 * id and an optional offline recording time. buildUseCaseObservable forwards these unchanged, in
 * that order.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.ReportRepository;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class SyncSignatureUseCase extends FlowableUseCase<Report, SyncSignatureUseCase.Params> {

    private final ReportRepository reportRepository;

    @Inject
    SyncSignatureUseCase(ThreadExecutor threadExecutor,
                    PostExecutionThread postExecutionThread,
                    ReportRepository reportRepository) {
        super(threadExecutor, postExecutionThread);
        this.reportRepository = reportRepository;
    }

    @Override
    Flowable<Report> buildUseCaseObservable(Params params) {
        // Each value is read through its getter, with no validation or conversion here, so zero
        // ids or a null image part reach the repository as given.
        return reportRepository.updateSignature(params.getId(), params.getStaffId(),
                params.getSignedAt(), params.getSignedImage(), params.getUnitId(), params.getOfflineRecordedAt());
    }

    /**
     * All fields are private and set only in the constructor, with getters and no setters, so a
     * Params cannot change once built.
     */
    public static class Params {
        private int id;
        private int staffId;
        private long signedAt;
        private MultipartBody.Part signedImage;
        private int unitId;
        /**
         * Unlike signedAt, this is a boxed Long, so it can be null; a null is passed on as null,
         * not replaced with a default.
         */
        private Long offlineRecordedAt;

        public Params(int id, int staffId, long signedAt, MultipartBody.Part signedImage, int unitId, Long offlineRecordedAt) {
            this.id = id;
            this.staffId = staffId;
            this.signedAt = signedAt;
            this.signedImage = signedImage;
            this.unitId = unitId;
            this.offlineRecordedAt = offlineRecordedAt;
        }

        public int getId() {
            return id;
        }

        public int getStaffId() {
            return staffId;
        }

        public long getSignedAt() {
            return signedAt;
        }

        public MultipartBody.Part getSignedImage() {
            return signedImage;
        }

        public int getUnitId() {
            return unitId;
        }

        public Long getOfflineRecordedAt() {
            return offlineRecordedAt;
        }
    }

}
