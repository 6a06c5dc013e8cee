package com.ixvolor.pcs;

import static org.junit.Assert.assertNotNull;

import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.domain.PostPairUseCase;
import com.ixvolor.pcs.injection.component.ApplicationComponent;
import com.ixvolor.pcs.utils.AppUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.function.Consumer;

/**
 * Drives the app's use cases and repositories from its own Dagger graph, with the device
 * identified and a unit chosen as the app does it.
 */
public abstract class DataJobsTestBase extends AppTestBase {

    protected static ApplicationComponent component() {
        return IxvolorApplication.get(context()).getComponent();
    }

    /** Identifies the device as MainPresenter does, pairs with the code and makes the unit current. */
    protected Unit pairDevice(String code) {
        AppUtils.isOnline = true;
        DataManager dataManager = component().dataManager();
        dataManager.setAdvertisingId(DEVICE_ID);
        PostPairUseCase pair = new PostPairUseCase(component().unitRepository2(),
                component().threadExecutor(), component().postExecutionThread());
        Unit unit = value(s -> pair.execute(s, PostPairUseCase.Params.forParams(code)));
        assertNotNull(unit);
        dataManager.saveCurrentUnitInfo(unit);
        return unit;
    }

    /** Runs a use case and gives the last value its subscriber got; fails on an error. */
    protected static <T> T value(Consumer<DisposableSubscriber<T>> execute) {
        Subscriber<T> subscriber = run(execute);
        if (subscriber.error != null) {
            throw new AssertionError("use case failed", subscriber.error);
        }
        return subscriber.last;
    }

    /** Runs a use case that should fail and gives its error. */
    protected static <T> Throwable error(Consumer<DisposableSubscriber<T>> execute) {
        Subscriber<T> subscriber = run(execute);
        assertNotNull("expected an error", subscriber.error);
        return subscriber.error;
    }

    private static <T> Subscriber<T> run(Consumer<DisposableSubscriber<T>> execute) {
        Subscriber<T> subscriber = new Subscriber<>();
        execute.accept(subscriber);
        waitFor("use case", () -> subscriber.done);
        return subscriber;
    }

    private static class Subscriber<T> extends DisposableSubscriber<T> {
        volatile boolean done;
        T last;
        Throwable error;

        @Override
        public void onNext(T t) {
            last = t;
        }

        @Override
        public void onError(Throwable t) {
            error = t;
            done = true;
        }

        @Override
        public void onComplete() {
            done = true;
        }
    }
}
