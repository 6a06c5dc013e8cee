package com.ixvolor.pcs.injection.module;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the host activity to the objects of the activity component.
 */
@Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }
}
