/*
 * Serves ring data from the network by forwarding both getRings variants to RetrofitService, and
 * does nothing when asked to store rings.
 */
package com.ixvolor.pcs.data.remote;

import com.ixvolor.pcs.data.RingDataSource;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Ring;

import io.reactivex.Flowable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Dagger keeps one instance per component that carries the singleton scope.
 */
@Singleton
public class RingRemoteDataSource implements RingDataSource {

    private final RetrofitService retrofitService;


    @Inject
    public RingRemoteDataSource(RetrofitService retrofitService) {
        this.retrofitService = retrofitService;
    }

    /**
     * No request is made until the returned Flowable is subscribed.
     */
    @Override
    public Flowable<IxvolorResponse<Ring>> getRings() {
        return retrofitService.getRings();
    }

    @Override
    public void createOrUpdateRings(IxvolorResponse<Ring> listRings) {
        // Nothing to do here
    }

    @Override
    public Flowable<IxvolorResponse<Ring>> getRings(long updated_after) {
        return retrofitService.getRings(updated_after);
    }
}
