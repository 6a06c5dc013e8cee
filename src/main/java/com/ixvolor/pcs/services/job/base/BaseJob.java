package com.ixvolor.pcs.services.job.base;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.ixvolor.pcs.data.UnitRepository;
import com.ixvolor.pcs.data.remote.RetrofitService;
import com.ixvolor.pcs.injection.component.ApplicationComponent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

public abstract class BaseJob extends Job {
  /**
   * With SOURCE retention, the annotation is dropped from class files.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Priority {}

  public static final int UI_HIGH = 10;
  public static final int BACKGROUND = 1;

  /**
   * These fields are transient, so they are skipped when the job is serialized. They stay null
   * until a subclass's inject override fills them.
   */
  @Inject
  protected transient RetrofitService apiService;

  @Inject
  protected transient UnitRepository unitRepository;

  /**
   * Creates a new job with the given params.
   *
   * @param params The parameters for the Job.
   */
  public BaseJob(Params params) {
    super(params);
  }

  public void inject(ApplicationComponent component) {
    // Does nothing by default; subclasses override it to request injection.
  }
}
