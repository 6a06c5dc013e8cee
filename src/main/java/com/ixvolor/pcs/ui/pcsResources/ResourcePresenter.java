/*
 * Presenter for the resources screen; it adds nothing beyond BasePresenter.
 */
package com.ixvolor.pcs.ui.pcsResources;

import com.ixvolor.pcs.ui.base.BasePresenter;

import javax.inject.Inject;

public class ResourcePresenter extends BasePresenter<ResourceMvpView> {

    @Inject
    public ResourcePresenter() {

    }

}
