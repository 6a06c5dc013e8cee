/*
 * Chooses the repository operation for a locally edited activity: delete when it is flagged
 * deleted, create when its id is negative, and update otherwise. Before choosing, it parses the
 * activity's company id list from text into integers, and only the create call uses that list.
 */
package com.ixvolor.pcs.domain;

import android.content.Context;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SyncActivityUseCase extends FlowableUseCase<Activity, SyncActivityUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    SyncActivityUseCase(ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread,
                        PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    @Override
    Flowable<Activity> buildUseCaseObservable(Params params) {
        Activity activity = params.activity;

        List<Integer> companies = new ArrayList<>();
        // Strips both brackets and splits on commas, so getCompanyIds must not be null. For "[3,
        // 7, x]" this gives "3", " 7" and " x", and the next loop removes only space characters,
        // not tabs.
        String[] activityCompanyIds = activity.getCompanyIds().replace("[", "").replace("]", "").split(",");
        List<String> ids = new ArrayList<>();
        for (String id : activityCompanyIds) {
            ids.add(id.replace(" ", ""));
        }
        if (activityCompanyIds != null && activityCompanyIds.length > 0) {
            for (String id : ids) {
                try {
                    companies.add(Integer.parseInt(id));
                } catch (Exception e) {
                    continue;
                }
            }
        }

        // The deleted flag is tested first, so a deleted activity with a negative id is deleted,
        // not created. Parsing and the chosen repository call both happen while the stream is
        // built, not on subscription.
        if (activity.getIsDeleted() == 1) {
            return pcsActivityRepository.deleteActivity(activity.getShiftIndex(), activity);
        } else if (activity.getId() < 0)
            return pcsActivityRepository.createActivity(activity, activity.getDate(),
                    activity.getShiftIndex(), companies, activity.getWorkBreakdownItemId());
        else
            return pcsActivityRepository.updateActivity(activity);
    }

    public static class Params {
        Activity activity;
        Context context;

        public Params(Activity activity, Context context) {
            this.activity = activity;
            this.context = context;
        }
    }
}
