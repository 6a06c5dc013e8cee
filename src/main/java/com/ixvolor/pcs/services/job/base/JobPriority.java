package com.ixvolor.pcs.services.job.base;

/**
 * Only constants. These values are independent of BaseJob's UI_HIGH and BACKGROUND.
 */
public class JobPriority {
  /* high priority job */
  public static final int HIGHT = 1000;


  /* low priority job */
  public static final int LOW = 0;
}
