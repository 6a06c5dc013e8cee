/*
 * Sends one manpower entry of an activity to PcsActivityRepository and returns the repository's
 * Flowable of ActivityManpower. An entry whose deleted flag equals 1 is removed from the activity.
 * Any other flag value sends it down the create path, so there is no separate update call. Params
 * holds the activity and the manpower entry.
 */
package com.ixvolor.pcs.domain;

import android.content.Context;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.ActivityManpower;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class SyncManPowerUseCase extends FlowableUseCase<ActivityManpower, SyncManPowerUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    SyncManPowerUseCase(ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread,
                        PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    @Override
    Flowable<ActivityManpower> buildUseCaseObservable(Params params) {
        Activity activity = params.activity;
        ActivityManpower activityManpower = params.activityManpower;
        // The flag is compared against 1 only, so 0 or any other number creates. The repository
        // method runs right here while the stream is built, not when it is subscribed.
        if (activityManpower.getIsDeleted() == 1) {
            return pcsActivityRepository.deleteActivityManpower(activity, activityManpower);
        }
        else
            return pcsActivityRepository.createActivityManpower(activity, activityManpower);
    }

    public static class Params {
        Activity activity;
        ActivityManpower activityManpower;
        Context context;

        public Params(Activity activity, ActivityManpower activityManpower, Context context) {
            this.activity = activity;
            this.activityManpower = activityManpower;
            this.context = context;
        }
    }
}
