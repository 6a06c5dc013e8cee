/*
 * Keeps rings in step with the server through fetchRings. It asks the remote source for rings
 * updated after the given value and passes each whole response, not only its items, to the local
 * source's createOrUpdateRings before handing it on.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Ring;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import io.reactivex.Flowable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RingRepository implements RingDataSource {

    private final RingDataSource ringRemoteDataSource;
    private final RingDataSource ringLocalDataSource;

    @Inject
    public RingRepository(@Local RingDataSource ringLocalDataSource,
                          @Remote RingDataSource ringRemoteDataSource) {
        this.ringLocalDataSource = ringLocalDataSource;
        this.ringRemoteDataSource = ringRemoteDataSource;
    }

    @Override
    public Flowable<IxvolorResponse<Ring>> getRings() {
        return null;
    }

    @Override
    public Flowable<IxvolorResponse<Ring>> getRings(long updatedAfter) {
        return null;
    }

    public Flowable<IxvolorResponse<Ring>> fetchRings(long updatedAfter) {
        // Errors from the remote call or from the local write reach the subscriber as onError;
        // there is no local fallback.
        return ringRemoteDataSource.getRings(updatedAfter)
                .doOnNext(response -> ringLocalDataSource.createOrUpdateRings(response));
    }

    @Override
    public void createOrUpdateRings(IxvolorResponse<Ring> rings) {

    }
}
