/*
 * Writes a bitmap to a file through ImageUtils and emits the resulting File as a one-item
 * Flowable. The injected Activity is passed to saveBitmap along with the bitmap.
 */
package com.ixvolor.pcs.domain;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;
import com.ixvolor.pcs.utils.ImageUtils;

import io.reactivex.Flowable;

import java.io.File;

import javax.inject.Inject;

public class SaveBitmapUseCase extends FlowableUseCase<File, SaveBitmapUseCase.Params> {
  private final Activity activity;

  @Inject
  SaveBitmapUseCase(ThreadExecutor threadExecutor,
                    PostExecutionThread postExecutionThread,
                    Activity activity) {
    super(threadExecutor, postExecutionThread);
    this.activity = activity;
  }

  @Override
  Flowable<File> buildUseCaseObservable(Params params) {
    // defer postpones the save until subscription, so the write runs when the parent subscribes it
    // rather than when the Flowable is built. An exception thrown by saveBitmap becomes an error
    // signal. Flowable.just also rejects a null result with a NullPointerException, which arrives
    // as an error.
    return Flowable.defer(() -> Flowable.just(ImageUtils.saveBitmap(activity, params.bitmap)));
  }

  public static class Params {
    /**
     * Public and mutable, and read only at subscription time. Reassigning it before subscription
     * changes which bitmap gets saved.
     */
    public Bitmap bitmap;

    public Params(Bitmap bitmap){
      this.bitmap = bitmap;
    }
  }
}
