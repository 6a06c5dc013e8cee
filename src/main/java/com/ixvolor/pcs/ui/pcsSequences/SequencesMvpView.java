/*
 * Callbacks through which the presenter hands the screen a fetched sequence list or a confirmed
 * deletion.
 */
package com.ixvolor.pcs.ui.pcsSequences;

import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.ui.base.BaseMvpView;

import java.util.List;

public interface SequencesMvpView extends BaseMvpView {
    void setSequences(List<Sequence> sequenceList);

    void deleteSequenceSuccess(Sequence sequence);
}
