/*
 * View contract with one callback that receives the sequence returned by a successful update.
 */
package com.ixvolor.pcs.ui.pcsSequences;

import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.ui.base.BaseMvpView;

public interface SequenceDetailMvpView extends BaseMvpView {
    void updateSequenceSuccess(Sequence sequence);
}
