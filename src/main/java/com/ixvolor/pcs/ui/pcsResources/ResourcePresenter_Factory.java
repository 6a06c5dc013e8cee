/*
 * Factory kept as one shared stateless instance, whose get builds a new ResourcePresenter on every
 * call.
 */
package com.ixvolor.pcs.ui.pcsResources;

import dagger.internal.Factory;

public final class ResourcePresenter_Factory implements Factory<ResourcePresenter> {
  private static final ResourcePresenter_Factory INSTANCE = new ResourcePresenter_Factory();

  @Override
  public ResourcePresenter get() {
    return new ResourcePresenter();
  }

  public static ResourcePresenter_Factory create() {
    return INSTANCE;
  }
}
