/*
 * Uploads data recorded offline to the server as a WorkManager worker, running fixed stages in
 * order: shift reports, shift weather, activities with their manpower, equipment and material
 * entries, sequences, then signatures. doWork starts the first stage and then blocks on a one-shot
 * latch. Each stage fetches its pending list, keeps its position in an index field, and starts
 * each item's upload from the callback of the item before it. A failed fetch or a failed upload
 * moves on to the next item or stage instead of stopping the run. The run ends only through
 * endSync, which is reached from the signature step, while SyncEvent posts on the default EventBus
 * show and hide progress.
 */
package com.ixvolor.pcs.workers;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ixvolor.pcs.IxvolorApplication;
import com.ixvolor.pcs.data.event.SyncEvent;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.ActivityEquipment;
import com.ixvolor.pcs.data.models.ActivityManpower;
import com.ixvolor.pcs.data.models.ActivityMaterial;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.data.models.Signature;
import com.ixvolor.pcs.data.models.Status;
import com.ixvolor.pcs.domain.ClearReportAssigneeLocallyUseCase;
import com.ixvolor.pcs.domain.CreateShiftReportUseCase;
import com.ixvolor.pcs.domain.DeleteShiftWeatherLocallyUseCase;
import com.ixvolor.pcs.domain.DeleteShiftWeatherUseCase;
import com.ixvolor.pcs.domain.GetUnSyncedActivitiesUseCase;
import com.ixvolor.pcs.domain.GetUnSyncedSequenceUseCase;
import com.ixvolor.pcs.domain.GetUnSyncedShiftReportUseCase;
import com.ixvolor.pcs.domain.GetUnSyncedShiftWeatherUseCase;
import com.ixvolor.pcs.domain.GetUnSyncedSignaturesUseCase;
import com.ixvolor.pcs.domain.SyncActivityUseCase;
import com.ixvolor.pcs.domain.SyncEquipementsUseCase;
import com.ixvolor.pcs.domain.SyncManPowerUseCase;
import com.ixvolor.pcs.domain.SyncMaterialUseCase;
import com.ixvolor.pcs.domain.SyncSequenceUseCase;
import com.ixvolor.pcs.domain.SyncShiftReportUseCase;
import com.ixvolor.pcs.domain.SyncShiftWeatherUseCase;
import com.ixvolor.pcs.domain.SyncSignatureUseCase;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.DateUtils;
import com.ixvolor.pcs.utils.ErrorUtils;
import com.ixvolor.pcs.utils.ImageUtils;
import com.ixvolor.pcs.utils.WorkUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public class PcsActivityWorker extends Worker {
    /**
     * Injected use cases, one for each fetch or upload step. Each one is run with execute and a
     * DisposableSubscriber, and that subscriber's callbacks decide which step runs next.
     */
    @Inject
    SyncManPowerUseCase syncManPowerUseCase;
    @Inject
    SyncEquipementsUseCase syncEquipementsUseCase;
    @Inject
    SyncMaterialUseCase syncMaterialUseCase;
    @Inject
    SyncActivityUseCase syncActivityUseCase;
    @Inject
    GetUnSyncedActivitiesUseCase getUnSyncedActivitiesUseCase;
    @Inject
    GetUnSyncedSequenceUseCase getUnSyncedSequenceUseCase;
    @Inject
    SyncSequenceUseCase syncSequenceUseCase;
    @Inject
    CreateShiftReportUseCase createShiftReportUseCase;
    @Inject
    SyncShiftReportUseCase syncShiftReportUseCase;
    @Inject
    GetUnSyncedShiftReportUseCase getUnSyncedShiftReportUseCase;
    @Inject
    GetUnSyncedShiftWeatherUseCase getUnSyncedShiftWeatherUseCase;
    @Inject
    DeleteShiftWeatherUseCase deleteShiftWeatherUseCase;

    @Inject
    DeleteShiftWeatherLocallyUseCase deleteShiftWeatherLocallyUseCase;

    @Inject
    SyncShiftWeatherUseCase syncShiftWeatherUseCase;
    @Inject
    SyncSignatureUseCase syncSignatureUseCase;
    @Inject
    GetUnSyncedSignaturesUseCase getUnSyncedSignaturesUseCase;
    @Inject
    ClearReportAssigneeLocallyUseCase clearReportAssigneeLocallyUseCase;


    /**
     * Set by the first showProgress of a run and cleared by hideProgress. It lets a run with
     * several non-empty stages post the show event only once.
     */
    private boolean isProgressShowing;
    /**
     * Opened once by endSync. doWork waits on it, so any path that never reaches endSync leaves
     * doWork waiting.
     */
    private final CountDownLatch syncDone = new CountDownLatch(1);
    /**
     * Value that doWork returns. It stays success unless the final fetch of pending signatures
     * fails. It is written in a subscriber callback and read by the worker thread after the latch
     * opens.
     */
    private volatile Result syncResult = Result.success();
    /**
     * Used to turn an upload error into an HTTP status through ErrorUtils at each of the three
     * status checks.
     */
    @Inject
    Retrofit retrofit;

    /**
     * Signature ids that the final signature stage leaves out. The list is cleared when the
     * activity stage starts.
     */
    private final List<Integer> skippedSignIds = new ArrayList<>();

    /**
     * The worker's context. It is passed into the upload Params and used to read signature images.
     */
    private final Context context;
    /**
     * Pending items of each stage. A stage's fetch replaces its list, and the matching pointer
     * field is the index of the next item to send.
     */
    private List<Sequence> unSyncedSequenceList;
    private List<Activity> unSyncedActivityList;
    private List<ShiftWeather> unSyncedShiftWeatherList;
    private List<Shift> unSyncedShiftReportList;
    private List<Signature> unSyncedSignatures;

    /***************************************************************************/

    public PcsActivityWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
        // Records connectivity, then fills the @Inject fields, so they are ready before doWork.
        // The application context must be an IxvolorApplication or the cast throws.
        checkConnectionStatus(context);
        ((IxvolorApplication) getApplicationContext()).getComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        // doWork starts the chain and waits until a terminal branch of the signature stage
        // releases it; the stages run through the subscriber callbacks. syncRunning stays true
        // until one of the terminal branches of the signature stage sets it back to false.
        WorkUtils.syncRunning = true;
        startShiftReportSync();
        try {
            // Blocks the worker thread until endSync counts the latch down, so the stages must
            // call back on other threads.
            syncDone.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            // An interrupt restores the thread's flag and asks WorkManager to run the work again.
            return Result.retry();
        }
        return syncResult;
    }

    /***************************************************************************/


    private void startShiftReportSync() {
        // Clears the previous list and pointer, then fetches unsynced shifts. A failed fetch or an
        // empty list goes straight to the weather stage. Otherwise the shifts are sent one by one.
        this.unSyncedShiftReportList = null;
        shiftReportPointer = 0;
        getUnSyncedShiftReportUseCase.execute(new DisposableSubscriber<IxvolorResponse<Shift>>() {
                                                  @Override
                                                  public void onComplete() {

                                                  }

                                                  @Override
                                                  public void onError(Throwable e) {
                                                      // A failed fetch is treated like an empty list: the
                                                      // shifts wait for a later run and the chain
                                                      // continues.
                                                      startShiftWeatherSync();
                                                  }

                                                  @Override
                                                  public void onNext(IxvolorResponse<Shift> unSyncedShiftsResponse) {
                                                      unSyncedShiftReportList = unSyncedShiftsResponse.getItems();
                                                      if (unSyncedShiftReportList.size() > 0) {
                                                          // The first stage that finds work turns progress on.
                                                          // Later stages call showProgress too, but it posts
                                                          // only once.
                                                          showProgress();
                                                          proceedShiftReportSync();
                                                      } else {
                                                          startShiftWeatherSync();
                                                      }
                                                  }
                                              },
                new GetUnSyncedShiftReportUseCase.Params());
    }

    /**
     * Index of the next shift to send. proceedShiftReportSync advances it before the upload, so
     * every callback just calls proceedShiftReportSync again to move on.
     */
    private int shiftReportPointer = 0;

    private void proceedShiftReportSync() {
        // Queue start
        if (shiftReportPointer >= unSyncedShiftReportList.size()) {
            startShiftWeatherSync();
            return;
        }
        // The post-increment moves the pointer before the request is made, so a callback that
        // arrives late still moves on to the next shift.
        Shift shift = unSyncedShiftReportList.get(shiftReportPointer++);

        syncShiftReportUseCase.execute(new DisposableSubscriber<Shift>() {
                                           @Override
                                           public void onComplete() {

                                           }

                                           @Override
                                           public void onError(Throwable e) {
                                               // A failed shift upload is not retried in this run.
                                               // The next shift is sent.
                                               proceedShiftReportSync();
                                           }

                                           @Override
                                           public void onNext(Shift returnedShift) {
                                               // A shift that comes back without a report has one
                                               // created from its date and shift index before the
                                               // queue goes on. A null reply or a shift that
                                               // already has a report moves straight on.
                                               if (returnedShift != null) {
                                                   if (returnedShift.getReport() == null)
                                                       createShiftReport(returnedShift);
                                                   else
                                                       proceedShiftReportSync();
                                               } else {
                                                   proceedShiftReportSync();
                                               }
                                           }
                                       },
                new SyncShiftReportUseCase.Params(shift, context));
    }

    private void startShiftWeatherSync() {
        // Same pattern as the shift stage. A failed fetch or an empty list goes on to the activity
        // stage.
        this.unSyncedShiftWeatherList = null;
        shiftWeatherPointer = 0;
        getUnSyncedShiftWeatherUseCase.execute(new DisposableSubscriber<IxvolorResponse<ShiftWeather>>() {
                                                   @Override
                                                   public void onComplete() {

                                                   }

                                                   @Override
                                                   public void onError(Throwable e) {
                                                       startActivitySync();

                                                   }

                                                   @Override
                                                   public void onNext(IxvolorResponse<ShiftWeather> unSyncedShiftWeatherResponse) {
                                                       unSyncedShiftWeatherList = unSyncedShiftWeatherResponse.getItems();
                                                       if (unSyncedShiftWeatherList.size() > 0) {
                                                           showProgress();
                                                           proceedShiftWeatherSync();
                                                       } else {
                                                           startActivitySync();
                                                       }
                                                   }
                                               },
                new GetUnSyncedShiftWeatherUseCase.Params());
    }

    /**
     * Index of the next weather entry, advanced before each request the same way as
     * shiftReportPointer.
     */
    private int shiftWeatherPointer = 0;

    private void proceedShiftWeatherSync() {
        // Queue start
        if (shiftWeatherPointer >= unSyncedShiftWeatherList.size()) {
            startActivitySync();
            return;
        }
        ShiftWeather shiftWeather = unSyncedShiftWeatherList.get(shiftWeatherPointer++);

        // An entry with isDeleted equal to 1 is removed on the server. Every other entry is
        // uploaded.
        if (shiftWeather.getIsDeleted() == 1) {
            this.deleteShiftWeatherUseCase.execute(new DisposableSubscriber<Status>() {
                                                       @Override
                                                       public void onComplete() {

                                                       }

                                                       @Override
                                                       public void onError(Throwable e) {
                                                           int error = ErrorUtils.getErrorStatus(e, retrofit);
                                                           // A status of 0 or 500 to 599 leaves the local entry
                                                           // as it is, so it is fetched again next run. Any
                                                           // other status removes it locally. For example, 404
                                                           // drops the entry and 503 keeps it. In both cases
                                                           // the next entry follows.
                                                           if (error == 0 || (error >= 500 && error <= 599)) {

                                                           } else {

                                                               // The local removal is started without waiting for
                                                               // it. The queue moves on right away.
                                                               deleteWeatherLocally(shiftWeather);
                                                           }
                                                           proceedShiftWeatherSync();
                                                       }

                                                       @Override
                                                       public void onNext(Status status) {
                                                           proceedShiftWeatherSync();

                                                       }
                                                   },
                    new DeleteShiftWeatherUseCase.Params(shiftWeather));
        } else {
            this.syncShiftWeatherUseCase.execute(new DisposableSubscriber<ShiftWeather>() {
                                                     @Override
                                                     public void onComplete() {

                                                     }

                                                     @Override
                                                     public void onError(Throwable e) {
                                                         int error = ErrorUtils.getErrorStatus(e, retrofit);
                                                         // Same status rule as the delete branch, applied
                                                         // when the upload of a changed entry is rejected.
                                                         if (error == 0 || (error >= 500 && error <= 599)) {

                                                         } else {

                                                             deleteWeatherLocally(shiftWeather);
                                                         }
                                                         proceedShiftWeatherSync();
                                                     }

                                                     @Override
                                                     public void onNext(ShiftWeather returnedShiftWeather) {
                                                         // The returned entry is not used. Success simply
                                                         // moves the queue on.
                                                         proceedShiftWeatherSync();

                                                     }
                                                 },
                    new SyncShiftWeatherUseCase.Params(shiftWeather, context));
        }
    }

    private void deleteWeatherLocally(ShiftWeather shiftWeather) {
        // Local removal whose callbacks are all empty. Its result and any error are ignored, and
        // the caller does not wait for it.
        deleteShiftWeatherLocallyUseCase.execute(new DisposableSubscriber<Status>() {
            @Override
            public void onNext(Status status) {

            }

            @Override
            public void onError(Throwable t) {


            }

            @Override
            public void onComplete() {

            }
        },new DeleteShiftWeatherLocallyUseCase.Params(shiftWeather));
    }

    private void startActivitySync() {
        // Resets the activity state and the signature state shared with syncSignatures. Signatures
        // gathered here are sent before the first activity, and syncSignatures goes back to
        // proceedActivitySync while activitiesPointer is below the list size.
        this.unSyncedActivityList = null;
        activitiesPointer = 0;
        signaturePointer = 0;

        if (this.skippedSignIds != null)
            this.skippedSignIds.clear();

        if (this.unSyncedSignatures != null)
            this.unSyncedSignatures.clear();

        // A failed fetch skips activities and goes to the sequence stage.
        getUnSyncedActivitiesUseCase.execute(new DisposableSubscriber<IxvolorResponse<Activity>>() {
                                                 @Override
                                                 public void onComplete() {

                                                 }

                                                 @Override
                                                 public void onError(Throwable e) {
                                                     startSequenceSync();
                                                 }

                                                 @Override
                                                 public void onNext(IxvolorResponse<Activity> unSyncedActivitiesResponse) {
                                                     unSyncedActivityList = unSyncedActivitiesResponse.getItems();

                                                     if (unSyncedActivityList.size() > 0) {
                                                         showProgress();

                                                         // Gathers the signatures returned by
                                                         // getClearedSignatures for each activity into
                                                         // unSyncedSignatures. If any are gathered, they are
                                                         // sorted and sent before the first activity. If none
                                                         // are, the activity queue starts directly.
                                                         for (Activity activity : unSyncedActivityList) {
                                                             List<Signature> clearedSignatures = getClearedSignatures(activity);
                                                             if (clearedSignatures != null && clearedSignatures.size() > 0) {
                                                                 if (unSyncedSignatures == null)
                                                                     unSyncedSignatures = new ArrayList<>();
                                                                 unSyncedSignatures.addAll(clearedSignatures);
                                                             }
                                                         }

                                                         if (unSyncedSignatures != null && unSyncedSignatures.size() > 0) {
                                                             Collections.sort(unSyncedSignatures, new SignatureComparator());
                                                             syncSignatures();
                                                         } else {
                                                             proceedActivitySync();
                                                         }
                                                     } else {
                                                         // No pending activities leads straight to the
                                                         // sequence stage.
                                                         startSequenceSync();
                                                     }
                                                 }
                                             },
                new GetUnSyncedActivitiesUseCase.Params());
    }

    /**
     * Index of the next activity to send. syncSignatures also reads it to decide whether
     * activities are still waiting.
     */
    private int activitiesPointer = 0;

    private void proceedActivitySync() {
        // Queue start
        if (activitiesPointer >= unSyncedActivityList.size()) {
            startSequenceSync();
            return;
        }
        // Declared final so the delayed Runnables can use it after the pointer has moved on.
        final Activity activity = unSyncedActivityList.get(activitiesPointer++);

        syncActivityUseCase.execute(new DisposableSubscriber<Activity>() {
                                        @Override
                                        public void onComplete() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Both callbacks wait 2000 ms through a Handler before
                                            // choosing the next step, so the rest of the activity
                                            // chain continues from that posted Runnable.
                                            final Handler handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // A new local activity (negative id) that has
                                                    // reported progress or timespans is skipped when its
                                                    // upload fails. Its child entries are not sent, and
                                                    // the queue moves on.
                                                    if (activity.getId() < 0 && (activity.getProgressReported() > 0 || (activity.getTimespans() != null && activity.getTimespans().size() > 0))) {
                                                        proceedActivitySync();
                                                        return;
                                                    }

                                                    // Only child entries with a non-null
                                                    // offlineRecordedAt count as changed. After a failed
                                                    // upload they are sent against the local activity.
                                                    ArrayList<ActivityManpower> manpowerModifiedList = new ArrayList<>();
                                                    ArrayList<ActivityMaterial> materialModifiedList = new ArrayList<>();
                                                    ArrayList<ActivityEquipment> equipmentModifiedList = new ArrayList<>();

                                                    if (activity.getManpowers() != null && activity.getManpowers().size() > 0) {
                                                        for (ActivityManpower manpower :
                                                                activity.getManpowers()) {
                                                            if (manpower.getOfflineRecordedAt() != null)
                                                                manpowerModifiedList.add(manpower);
                                                        }
                                                    }

                                                    if (activity.getEquipments() != null && activity.getEquipments().size() > 0) {
                                                        for (ActivityEquipment equipment :
                                                                activity.getEquipments()) {
                                                            if (equipment.getOfflineRecordedAt() != null)
                                                                equipmentModifiedList.add(equipment);
                                                        }
                                                    }

                                                    if (activity.getMaterials() != null && activity.getMaterials().size() > 0) {
                                                        for (ActivityMaterial material :
                                                                activity.getMaterials()) {
                                                            if (material.getOfflineRecordedAt() != null)
                                                                materialModifiedList.add(material);
                                                        }
                                                    }

                                                    // The chain runs manpower, then equipment, then
                                                    // materials, then the next activity, and each list
                                                    // starts at index 0. Empty lists are skipped.
                                                    // Example: 2 manpower, 0 equipment and 1 material
                                                    // give syncManPowers at 0 and 1, then syncMaterials
                                                    // at 0, then proceedActivitySync.
                                                    if (manpowerModifiedList.size() > 0)
                                                        syncManPowers(activity, manpowerModifiedList, 0, equipmentModifiedList, materialModifiedList);
                                                    else if (equipmentModifiedList.size() > 0)
                                                        syncEquipements(activity, equipmentModifiedList, 0, materialModifiedList);
                                                    else if (materialModifiedList.size() > 0)
                                                        syncMaterials(activity, materialModifiedList, 0);
                                                    else
                                                        proceedActivitySync();
                                                }
                                            }, 2000);
                                        }

                                        @Override
                                        public void onNext(Activity returnedActivity) {
                                            final Handler handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // A new local activity with progress or timespans
                                                    // takes the server's id and updatedAt and a fresh
                                                    // offlineRecordedAt. The pointer is then stepped
                                                    // back so the same activity is sent a second time.
                                                    // Example: read at index 2, the pointer went to 3
                                                    // and is now 2 again. That second upload carries the
                                                    // server id, so if the id is not negative the test
                                                    // fails and the child entries follow.
                                                    if (activity.getId() < 0 && (activity.getProgressReported() > 0 || (activity.getTimespans() != null && activity.getTimespans().size() > 0))) {
                                                        activity.setId(returnedActivity.getId());
                                                        activity.setUpdatedAt(returnedActivity.getUpdatedAt());
                                                        activity.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());
                                                        activitiesPointer -= 1;
                                                        proceedActivitySync();
                                                        return;
                                                    }

                                                    ArrayList<ActivityManpower> manpowerModifiedList = new ArrayList<>();
                                                    ArrayList<ActivityMaterial> materialModifiedList = new ArrayList<>();
                                                    ArrayList<ActivityEquipment> equipmentModifiedList = new ArrayList<>();

                                                    if (activity.getManpowers() != null && activity.getManpowers().size() > 0) {
                                                        for (ActivityManpower manpower :
                                                                activity.getManpowers()) {
                                                            if (manpower.getOfflineRecordedAt() != null)
                                                                manpowerModifiedList.add(manpower);
                                                        }
                                                    }

                                                    if (activity.getEquipments() != null && activity.getEquipments().size() > 0) {
                                                        for (ActivityEquipment equipment :
                                                                activity.getEquipments()) {
                                                            if (equipment.getOfflineRecordedAt() != null)
                                                                equipmentModifiedList.add(equipment);
                                                        }
                                                    }

                                                    if (activity.getMaterials() != null && activity.getMaterials().size() > 0) {
                                                        for (ActivityMaterial material :
                                                                activity.getMaterials()) {
                                                            if (material.getOfflineRecordedAt() != null)
                                                                materialModifiedList.add(material);
                                                        }
                                                    }

                                                    // Here the child entries are sent with
                                                    // returnedActivity, the server's copy, rather than
                                                    // the local object.
                                                    if (manpowerModifiedList.size() > 0)
                                                        syncManPowers(returnedActivity, manpowerModifiedList, 0, equipmentModifiedList, materialModifiedList);
                                                    else if (equipmentModifiedList.size() > 0)
                                                        syncEquipements(returnedActivity, equipmentModifiedList, 0, materialModifiedList);
                                                    else if (materialModifiedList.size() > 0)
                                                        syncMaterials(returnedActivity, materialModifiedList, 0);
                                                    else
                                                        proceedActivitySync();
                                                }
                                            }, 2000);

                                        }
                                    },
                new SyncActivityUseCase.Params(activity, context));
    }

    private void startSequenceSync() {
        // A failed fetch, or a null or empty list, goes on to the signature stage. This is the
        // only stage fetch that checks the list for null.
        this.unSyncedSequenceList = null;
        sequencePointer = 0;
        getUnSyncedSequenceUseCase.execute(new DisposableSubscriber<IxvolorResponse<Sequence>>() {
                                               @Override
                                               public void onComplete() {
                                               }

                                               @Override
                                               public void onError(Throwable e) {
                                                   proceedSignatureSync();
                                               }

                                               @Override
                                               public void onNext(IxvolorResponse<Sequence> unSyncedSequencesResponse) {

                                                   unSyncedSequenceList = unSyncedSequencesResponse.getItems();
                                                   if (unSyncedSequenceList != null && unSyncedSequenceList.size() > 0) {
                                                       showProgress();
                                                       proceedSequenceSync();
                                                   } else {
                                                       proceedSignatureSync();
                                                   }
                                               }
                                           },
                new GetUnSyncedSequenceUseCase.Params());
    }

    /**
     * Index of the next sequence to send, advanced before each request.
     */
    private int sequencePointer = 0;


    private void proceedSignatureSync() {
        // Last stage. It fetches pending signatures again and builds a new list. It is the only
        // place that sets syncResult to failure, which happens when this fetch errors, and it then
        // ends the run.
        if (this.unSyncedSignatures != null)
            this.unSyncedSignatures.clear();

        getUnSyncedSignaturesUseCase.execute(new DisposableSubscriber<IxvolorResponse<Signature>>() {
                                                 @Override
                                                 public void onComplete() {

                                                 }

                                                 @Override
                                                 public void onError(Throwable e) {
                                                     syncResult = Worker.Result.failure();
                                                     endSync();
                                                 }

                                                 @Override
                                                 public void onNext(IxvolorResponse<Signature> unSyncedSignaturesResponse) {
                                                     // A fresh list replaces the one used during the
                                                     // activity stage. signaturePointer is reset further
                                                     // down, before any signature is sent.
                                                     unSyncedSignatures = new ArrayList<>();

                                                     if (unSyncedSignaturesResponse.getItems() != null) {
                                                         for (Signature signature : unSyncedSignaturesResponse.getItems()) {
                                                             // Ids in skippedSignIds are left out. A signature
                                                             // with offlineClearedAt gets an extra entry that
                                                             // records the clear: same id and unit, staff 0, no
                                                             // bitmap, and signed and recorded at the clear time.
                                                             // That entry is added ahead of the original.
                                                             if (!skippedSignIds.contains(signature.getId())) {
                                                                 if (signature.getOfflineClearedAt() != null) {
                                                                     Signature clearedSignature = new Signature();
                                                                     clearedSignature.setId(signature.getId());
                                                                     clearedSignature.setUnitId(signature.getUnitId());
                                                                     clearedSignature.setStaffId(0);
                                                                     clearedSignature.setSignBitmap(null);
                                                                     clearedSignature.setSignedAt(signature.getOfflineClearedAt());
                                                                     clearedSignature.setOfflineRecordedAt(signature.getOfflineClearedAt());
                                                                     unSyncedSignatures.add(clearedSignature);
                                                                 }

                                                                 unSyncedSignatures.add(signature);
                                                             }
                                                         }
                                                     }

                                                     if (unSyncedSignatures.size() > 0) {
                                                         showProgress();
                                                         // Sorting by offlineRecordedAt puts the clear entry
                                                         // before or after the original according to their
                                                         // two timestamps. A clear recorded later than the
                                                         // signature is sent after it.
                                                         Collections.sort(unSyncedSignatures, new SignatureComparator());
                                                         // Reset because the activity stage may have moved
                                                         // the pointer past its own signatures.
                                                         signaturePointer = 0;
                                                         syncSignatures();
                                                     } else {
                                                         // With nothing pending, the run ends and syncResult
                                                         // keeps its success value.
                                                         endSync();
                                                     }
                                                 }
                                             },
                new GetUnSyncedSignaturesUseCase.Params());
    }

    private void proceedSequenceSync() {
        // Queue start
        if (sequencePointer >= unSyncedSequenceList.size()) {
            proceedSignatureSync();
            return;
        }
        Sequence sequence = unSyncedSequenceList.get(sequencePointer++);

        syncSequenceUseCase.execute(new DisposableSubscriber<Sequence>() {
                                        @Override
                                        public void onComplete() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Failure and success both move on to the next
                                            // sequence. The returned sequence is not used.
                                            proceedSequenceSync();
                                        }

                                        @Override
                                        public void onNext(Sequence sequence) {
                                            proceedSequenceSync();
                                        }
                                    },
                new SyncSequenceUseCase.Params(sequence, context));
    }

    /**
     * Creates the missing report for a shift from its date and shift index, then resumes the shift
     * queue whatever the outcome. shiftReportPointer already points past this shift.
     */
    private void createShiftReport(Shift shift) {
        createShiftReportUseCase.execute(new DisposableSubscriber<Report>() {
                                             @Override
                                             public void onComplete() {

                                             }

                                             @Override
                                             public void onError(Throwable e) {
                                                 proceedShiftReportSync();
                                             }

                                             @Override
                                             public void onNext(Report report) {
                                                 proceedShiftReportSync();
                                             }
                                         },
                new CreateShiftReportUseCase.Params(shift.getDate(), shift.getShiftIndex()));
    }


    /**
     * Sends the manpower entry at counter, then calls itself with counter plus 1 until the list is
     * done. It then hands over to equipment, materials or the next activity. counter must be a
     * valid index, and the callers start at 0 only for a non-empty list.
     */
    private void syncManPowers(final Activity activity, final ArrayList<ActivityManpower> modifiedManpowerList, final int counter, final ArrayList<ActivityEquipment> modifiedEquipmentList, final ArrayList<ActivityMaterial> modifiedMaterialList) {
        this.syncManPowerUseCase.execute(new DisposableSubscriber<ActivityManpower>() {
                                             @Override
                                             public void onComplete() {

                                             }

                                             @Override
                                             public void onError(Throwable e) {
                                                 // A failed entry is skipped rather than retried. The
                                                 // branch below is the same as for success.
                                                 int count = counter + 1;
                                                 if (count < modifiedManpowerList.size())
                                                     syncManPowers(activity, modifiedManpowerList, count, modifiedEquipmentList, modifiedMaterialList);
                                                 else {
                                                     // Null checks let a caller pass a missing equipment
                                                     // or material list. Empty lists fall through to the
                                                     // next step in the chain.
                                                     if (modifiedEquipmentList != null && modifiedEquipmentList.size() > 0)
                                                         syncEquipements(activity, modifiedEquipmentList, 0, modifiedMaterialList);
                                                     else if (modifiedMaterialList != null && modifiedMaterialList.size() > 0)
                                                         syncMaterials(activity, modifiedMaterialList, 0);
                                                     else
                                                         proceedActivitySync();
                                                 }
                                             }

                                             @Override
                                             public void onNext(ActivityManpower manpower) {
                                                 int count = counter + 1;
                                                 if (count < modifiedManpowerList.size())
                                                     syncManPowers(activity, modifiedManpowerList, count, modifiedEquipmentList, modifiedMaterialList);
                                                 else {
                                                     if (modifiedEquipmentList != null && modifiedEquipmentList.size() > 0)
                                                         syncEquipements(activity, modifiedEquipmentList, 0, modifiedMaterialList);
                                                     else if (modifiedMaterialList != null && modifiedMaterialList.size() > 0)
                                                         syncMaterials(activity, modifiedMaterialList, 0);
                                                     else
                                                         proceedActivitySync();
                                                 }
                                             }
                                         },
                new SyncManPowerUseCase.Params(activity, modifiedManpowerList.get(counter), context));
    }

    /**
     * Sends the modified equipment entries one at a time from index counter, then materials or the
     * next activity. counter must index into modifiedEquipmentList, and a failure moves on like a
     * success.
     */
    private void syncEquipements(final Activity activity, final ArrayList<ActivityEquipment> modifiedEquipmentList, final int counter, final ArrayList<ActivityMaterial> modifiedMaterialList) {
        this.syncEquipementsUseCase.execute(new DisposableSubscriber<ActivityEquipment>() {
                                                @Override
                                                public void onComplete() {

                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    int count = counter + 1;
                                                    if (count < modifiedEquipmentList.size())
                                                        syncEquipements(activity, modifiedEquipmentList, count, modifiedMaterialList);
                                                    else {
                                                        // After the last equipment entry, materials follow
                                                        // if there are any. Otherwise the next activity is
                                                        // sent.
                                                        if (modifiedMaterialList != null && modifiedMaterialList.size() > 0)
                                                            syncMaterials(activity, modifiedMaterialList, 0);
                                                        else
                                                            proceedActivitySync();
                                                    }
                                                }

                                                @Override
                                                public void onNext(ActivityEquipment equipment) {
                                                    int count = counter + 1;
                                                    if (count < modifiedEquipmentList.size())
                                                        syncEquipements(activity, modifiedEquipmentList, count, modifiedMaterialList);
                                                    else {
                                                        if (modifiedMaterialList != null && modifiedMaterialList.size() > 0)
                                                            syncMaterials(activity, modifiedMaterialList, 0);
                                                        else
                                                            proceedActivitySync();
                                                    }
                                                }
                                            },
                new SyncEquipementsUseCase.Params(activity, modifiedEquipmentList.get(counter), context));
    }

    /**
     * Last step of an activity's child chain. It sends materials from counter to the end, one
     * request at a time, then moves to the next activity. A failed entry is skipped, not retried.
     */
    private void syncMaterials(final Activity activity, final ArrayList<ActivityMaterial> modifiedMaterialList, final int counter) {
        this.syncMaterialUseCase.execute(new DisposableSubscriber<ActivityMaterial>() {
                                             @Override
                                             public void onComplete() {

                                             }

                                             @Override
                                             public void onError(Throwable e) {
                                                 int count = counter + 1;
                                                 // Example: with 3 materials, counter 0 leads to 1
                                                 // and then 2. After index 2, count 3 is not below 3,
                                                 // so proceedActivitySync runs.
                                                 if (count < modifiedMaterialList.size())
                                                     syncMaterials(activity, modifiedMaterialList, count);
                                                 else {
                                                     proceedActivitySync();
                                                 }
                                             }

                                             @Override
                                             public void onNext(ActivityMaterial material) {
                                                 int count = counter + 1;
                                                 if (count < modifiedMaterialList.size())
                                                     syncMaterials(activity, modifiedMaterialList, count);
                                                 else {
                                                     proceedActivitySync();
                                                 }
                                             }
                                         },
                new SyncMaterialUseCase.Params(activity, modifiedMaterialList.get(counter), context));
    }

    private void syncSignatures() {
        // After the last signature, waiting activities follow if this pass was started from the
        // activity stage. Otherwise the run ends. In the final stage the activity list is null, or
        // its pointer equals its size, so endSync is always chosen there.
        if (signaturePointer >= unSyncedSignatures.size()) {
            if (unSyncedActivityList != null && activitiesPointer < (unSyncedActivityList.size()))
                proceedActivitySync();
            else {
                endSync();
            }
            return;
        }

        // The pointer moves before the upload, so each callback just calls syncSignatures again to
        // take the next entry.
        Signature signature = unSyncedSignatures.get(signaturePointer++);

        // If an image path is set, the file is sent as a multipart part named sign_image.
        // Otherwise body stays null and no image is sent.
        MultipartBody.Part body = null;
        if (signature.getSignImage() != null) {
            File signatureImage = new File(signature.getSignImage());
            Uri imageUri = Uri.fromFile(signatureImage);
            body = ImageUtils.getMultipartBodyForImageFromUri(context, imageUri, "sign_image");
        }
        syncReport(signature, body);

    }

    /**
     * Uploads one signature with its id, staff, signing time, image part, unit and recorded time.
     * It then continues the signature queue on either outcome.
     */
    private void syncReport(final Signature signature, MultipartBody.Part body) {
        this.syncSignatureUseCase.execute(new DisposableSubscriber<Report>() {
                                              @Override
                                              public void onComplete() {
                                              }

                                              @Override
                                              public void onError(Throwable e) {
                                                  int error = ErrorUtils.getErrorStatus(e, retrofit);
                                                  // A status of 0 or 500 to 599 keeps the local data.
                                                  // Any other status clears the report assignee
                                                  // locally before moving on.
                                                  if (error == 0 || (error >= 500 && error <= 599)) {

                                                  } else {
                                                      clearReportAssignee(signature);
                                                  }
                                                  syncSignatures();
                                              }

                                              @Override
                                              public void onNext(Report report) {
                                                  syncSignatures();
                                              }
                                          },
                new SyncSignatureUseCase.Params(signature.getId(), signature.getStaffId(), signature.getSignedAt(), body, signature.getUnitId(), signature.getOfflineRecordedAt()));

    }

    private void clearReportAssignee(Signature signature) {
        // Local update whose callbacks are all empty. Its result and any error are ignored, and
        // syncReport does not wait for it.
        clearReportAssigneeLocallyUseCase.execute(new DisposableSubscriber<Signature>() {
            @Override
            public void onNext(Signature signature) {

            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        }, new ClearReportAssigneeLocallyUseCase.Params(signature));
    }


    /**
     * Stores the current connectivity in the static AppUtils.isOnline. It runs once per worker,
     * from the constructor, before injection.
     */
    private void checkConnectionStatus(Context context) {

        if (AppUtils.isConnectivityAvailable(context))
            AppUtils.isOnline = true;
        else
            AppUtils.isOnline = false;
    }

    private List<Signature> getClearedSignatures(Activity activity) {
        return new ArrayList<>();
    }

    /**
     * Posts the show event only once per run, however many stages find pending work.
     */
    private void showProgress() {
        if (!isProgressShowing) {
            EventBus.getDefault().post(new SyncEvent(true));
            isProgressShowing = true;
        }
    }

    /**
     * Ends the run: progress is hidden, syncRunning cleared and doWork released.
     */
    private void endSync() {
        hideProgress();
        WorkUtils.syncRunning = false;
        syncDone.countDown();
    }

    /**
     * Posts the hide event every time, even when no show was posted, for example when every stage
     * was empty.
     */
    private void hideProgress() {
        EventBus.getDefault().post(new SyncEvent(false));
        isProgressShowing = false;
    }


    /**
     * Orders signatures ascending by offlineRecordedAt. Every signature sorted must have
     * offlineRecordedAt set.
     */
    class SignatureComparator implements Comparator<Signature> {
        @Override
        public int compare(Signature currentSignature, Signature nextSignature) {
            // Minus one times next.compareTo(current) has the same sign as
            // current.compareTo(next), so earlier values sort first.
            return (-1) * nextSignature.getOfflineRecordedAt().compareTo(currentSignature.getOfflineRecordedAt());
        }
    }

    /**
     * Index of the next signature in unSyncedSignatures. Both signature passes share it, and
     * startActivitySync and the final stage each reset it before sending.
     */
    private int signaturePointer = 0;

}
