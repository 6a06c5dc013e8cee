package com.ixvolor.pcs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.Params;
import com.ixvolor.pcs.injection.component.ApplicationComponent;
import com.ixvolor.pcs.services.job.base.BaseJob;
import com.ixvolor.pcs.services.job.base.SchedulerJobService;
import com.ixvolor.pcs.ui.fcm.FirebaseMessagingService;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BackgroundJobsTest extends AppTestBase {

    static final CountDownLatch RAN = new CountDownLatch(1);
    static volatile ApplicationComponent injectedWith;

    /** A job of the app's kind: the queue hands it the application component, then runs it. */
    static class ProbeJob extends BaseJob {
        ProbeJob() {
            super(new Params(BaseJob.UI_HIGH));
        }

        @Override
        public void inject(ApplicationComponent component) {
            injectedWith = component;
        }

        @Override
        public void onAdded() {
        }

        @Override
        public void onRun() {
            RAN.countDown();
        }

        @Override
        protected void onCancel(int cancelReason, Throwable throwable) {
        }

        @Override
        protected com.birbit.android.jobqueue.RetryConstraint shouldReRunOnThrowable(Throwable throwable,
                int runCount, int maxRunCount) {
            return com.birbit.android.jobqueue.RetryConstraint.CANCEL;
        }
    }

    @Test
    public void jobServicesShareTheAppQueueWhichRunsJobsAndMessagingIsInjected() throws Exception {
        startApp();
        IxvolorApplication app = IxvolorApplication.get(context());
        JobManager queue = app.getJobManager();

        SchedulerJobService scheduler = Robolectric.buildService(SchedulerJobService.class).create().get();
        assertSame(queue, jobManagerOf(scheduler, SchedulerJobService.class.getSuperclass()));

        queue.addJobInBackground(new ProbeJob());
        assertTrue("the queued job ran", RAN.await(10, TimeUnit.SECONDS));
        assertSame(app.getComponent(), injectedWith);

        assertNotNull(Robolectric.buildService(FirebaseMessagingService.class).create().get());
    }

    private static JobManager jobManagerOf(Object service, Class<?> declaring) throws ReflectiveOperationException {
        Method getter = declaring.getDeclaredMethod("getJobManager");
        getter.setAccessible(true);
        return (JobManager) getter.invoke(service);
    }
}
