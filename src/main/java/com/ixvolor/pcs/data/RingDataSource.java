/*
 * Declares how rings are read, either all of them or only those updated after a given long value,
 * and how a whole response is stored.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Ring;

import io.reactivex.Flowable;

public interface RingDataSource {
    Flowable<IxvolorResponse<Ring>> getRings();

    Flowable<IxvolorResponse<Ring>> getRings(long updatedAfter);

    void createOrUpdateRings(IxvolorResponse<Ring> rings);
}
