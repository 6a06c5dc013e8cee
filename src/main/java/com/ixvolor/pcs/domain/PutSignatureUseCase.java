/*
 * Updates a report's signature through the report repository and returns the updated Report as a
 * Flowable. Params carries five values: the report id, the signing staff id, the signing time, the
 * signature image as a multipart part, and a local image path. buildUseCaseObservable forwards all
 * five to updateSignature in that order through the getters.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.ReportRepository;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class PutSignatureUseCase extends FlowableUseCase<Report, PutSignatureUseCase.Params> {
  private final ReportRepository reportRepository;

  @Inject
  PutSignatureUseCase(ThreadExecutor threadExecutor,
                      PostExecutionThread postExecutionThread,
                      ReportRepository reportRepository) {
    super(threadExecutor, postExecutionThread);
    this.reportRepository = reportRepository;
  }

  /**
   * The argument order matters because id and staffId are both ints. Swapping them would compile
   * but send the wrong values.
   */
  @Override
  Flowable<Report> buildUseCaseObservable(Params params) {
    return reportRepository.updateSignature(params.getId(), params.getStaffId(),
      params.getSignedAt(), params.getSignedImage(), params.getImagePath());
  }

  public static class Params {
    private int id;
    private int staffId;
    /**
     * Passed through without conversion, so it must already be in the unit updateSignature
     * expects.
     */
    private long signedAt;
    /**
     * OkHttp multipart body part built by the caller, forwarded as it is for the request body.
     */
    private MultipartBody.Part signedImage;
    /**
     * Sent alongside the image part so the repository also receives the file's path.
     */
    private String imagePath;

    public Params(int id, int staffId, long signedAt, MultipartBody.Part signedImage, String imagePath) {
      this.id = id;
      this.staffId = staffId;
      this.signedAt = signedAt;
      this.signedImage = signedImage;
      this.imagePath = imagePath;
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

    public String getImagePath() { return imagePath; }

  }
}
