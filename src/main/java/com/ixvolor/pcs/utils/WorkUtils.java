/*
 * Static layer over WorkManager. It builds one-time and periodic requests, all of which require a
 * connected network. It enqueues them plainly or under a unique name, looks up work info by id,
 * unique name, tag, or tag plus one state, and cancels work. Lookups return futures the caller
 * must resolve. Cancels block the calling thread until WorkManager finishes, reporting false on
 * failure or interruption.
 */
package com.ixvolor.pcs.utils;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.WorkRequest;

import com.ixvolor.pcs.consts.Consts;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class WorkUtils {

    public static boolean syncRunning;

    /**
     * Same request as buildOneTimeWorkRequest, typed as WorkRequest for plain enqueue.
     */
    public static WorkRequest buildWorkRequest(Class workerClass) {
        return new OneTimeWorkRequest.Builder(workerClass)
                .setConstraints(getConstraints())
                .build();
    }

    public static OneTimeWorkRequest buildOneTimeWorkRequest(Class workerClass) {
        return new OneTimeWorkRequest.Builder(workerClass)
                .setConstraints(getConstraints())
                .build();
    }

    public static PeriodicWorkRequest buildPeriodicWorkRequest(Class workerClass) {
        // The interval constant is read as minutes; WorkManager raises periods below its
        // fifteen-minute minimum to that minimum.
        return new PeriodicWorkRequest.Builder(workerClass, Consts.WORKER_PERIODIC_SYNC_INTERVAL, TimeUnit.MINUTES)
                .setConstraints(getConstraints())
                .build();
    }

    /**
     * Network is the only constraint, with no charging, battery or storage requirement.
     */
    public static Constraints getConstraints() {
        return new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
    }

    /**
     * No unique name is used, so each call adds another instance even if one is already queued.
     */
    public static void enqueue(Context context, Class workerClass) {
        WorkManager
                .getInstance(context)
                .enqueue(buildWorkRequest(workerClass));
    }

    /**
     * The policy decides what happens when work under that name exists; KEEP leaves it alone,
     * REPLACE cancels it and enqueues the new request.
     */
    public static void enqueueUnique(Context context, String uniqueWorkName, ExistingWorkPolicy policy, Class workerClass) {
        WorkManager
                .getInstance(context)
                .enqueueUniqueWork(uniqueWorkName, policy, buildOneTimeWorkRequest(workerClass));
    }

    public static void enqueuePeriodic(Context context, String name, ExistingPeriodicWorkPolicy policy, Class workerClass) {
        WorkManager
                .getInstance(context)
                .enqueueUniquePeriodicWork(name, policy, buildPeriodicWorkRequest(workerClass));
    }

    /**
     * Calling get() on the returned future blocks until WorkManager answers.
     */
    public static ListenableFuture<WorkInfo> getWorkInfoById(Context context, UUID id) {
        return WorkManager
                .getInstance(context)
                .getWorkInfoById(id);
    }

    public static ListenableFuture<List<WorkInfo>> getWorkInfoListForUniqueWork(Context context, String uniqueWorkName) {
        return WorkManager
                .getInstance(context)
                .getWorkInfosForUniqueWork(uniqueWorkName);
    }

    public static ListenableFuture<List<WorkInfo>> getWorkInfoListByTag(Context context, String tag) {
        return WorkManager
                .getInstance(context)
                .getWorkInfosByTag(tag);
    }

    /**
     * Matches work carrying the tag and currently in FAILED. The next three methods differ only in
     * the state they request.
     */
    public static ListenableFuture<List<WorkInfo>> getFailedWorkInfoList(Context context, String tag) {
        WorkQuery workQuery = WorkQuery.Builder
                .fromTags(Arrays.asList(tag))
                .addStates(Arrays.asList(WorkInfo.State.FAILED))
                .build();

        return WorkManager.getInstance(context).getWorkInfos(workQuery);
    }

    public static ListenableFuture<List<WorkInfo>> getSuccessfulWorkInfoList(Context context, String tag) {
        WorkQuery workQuery = WorkQuery.Builder
                .fromTags(Arrays.asList(tag))
                .addStates(Arrays.asList(WorkInfo.State.SUCCEEDED))
                .build();

        return WorkManager.getInstance(context).getWorkInfos(workQuery);
    }

    public static ListenableFuture<List<WorkInfo>> getRunningWorkInfoList(Context context, String tag) {
        WorkQuery workQuery = WorkQuery.Builder
                .fromTags(Arrays.asList(tag))
                .addStates(Arrays.asList(WorkInfo.State.RUNNING))
                .build();

        return WorkManager.getInstance(context).getWorkInfos(workQuery);
    }

    public static ListenableFuture<List<WorkInfo>> getBlockedWorkInfoList(Context context, String tag) {
        WorkQuery workQuery = WorkQuery.Builder
                .fromTags(Arrays.asList(tag))
                .addStates(Arrays.asList(WorkInfo.State.BLOCKED))
                .build();

        return WorkManager.getInstance(context).getWorkInfos(workQuery);
    }

    /**
     * Blocks the caller until the cancel is recorded, so calling it from the main thread stalls
     * the UI for that time.
     */
    public static boolean cancelWorkById(Context context, UUID id) {
        return awaitOperation(WorkManager.getInstance(context)
                .cancelWorkById(id));
    }

    public static boolean cancelWorkForUniqueWork(Context context, String uniqueWorkName) {
        return awaitOperation(WorkManager.getInstance(context)
                .cancelUniqueWork(uniqueWorkName));
    }

    public static boolean cancelWorkByTag(Context context, String tag) {
        return awaitOperation(WorkManager.getInstance(context)
                .cancelAllWorkByTag(tag));
    }

    private static boolean awaitOperation(Operation operation) {
        try {
            // Waits for the operation's result; an ExecutionException means it failed.
            operation.getResult().get();
            return true;
        } catch (ExecutionException e) {
            return false;
        } catch (InterruptedException e) {
            // Catching InterruptedException clears the thread's flag, so it is set again for
            // callers further up.
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
