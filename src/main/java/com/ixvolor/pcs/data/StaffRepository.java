/*
 * Combines an injected local and remote StaffDataSource into one staff source. Reads go to the
 * remote source first, and each response's items are written into the local source as they pass
 * through. getStaffs falls back to the local list when the remote stream fails with an Exception.
 * fetchStaffs upserts instead of creating and has no fallback.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Staff;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class StaffRepository implements StaffDataSource {
    private final StaffDataSource staffLocalDataSource;
    private final StaffDataSource staffRemoteDataSource;

    @Inject
    public StaffRepository(@Local StaffDataSource staffLocalDataSource, @Remote StaffDataSource staffRemoteDataSource) {
        this.staffLocalDataSource = staffLocalDataSource;
        this.staffRemoteDataSource = staffRemoteDataSource;
    }

    @Override
    public Flowable<IxvolorResponse<Staff>> getStaffs() {
        // getStaffsLocally() runs while this chain is built, so the local Flowable exists even
        // when the remote call succeeds. onExceptionResumeNext switches to it only for Exception
        // subclasses; any other Throwable still reaches the subscriber.
        return staffRemoteDataSource.getStaffs()
                .doOnNext(response -> createStaffsLocally(response.getItems()))
                .onExceptionResumeNext(getStaffsLocally());
    }

    public Staff getStaffByIdLocally(int id) {
        return staffLocalDataSource.getStaffById(id);
    }

    public Flowable<IxvolorResponse<Staff>> fetchStaffs() {
        // Errors pass straight to the subscriber here, and items are stored with
        // createOrUpdateStaffs rather than createStaffs.
        return staffRemoteDataSource.getStaffs()
                .doOnNext(response -> staffLocalDataSource.createOrUpdateStaffs(response.getItems()));
    }

    public Flowable<IxvolorResponse<Staff>> getStaffsLocally() {
        return staffLocalDataSource.getStaffs();
    }

    /**
     * Hands the whole list to the local source's createStaffs.
     */
    public void createStaffsLocally(List<Staff> staffs) {
        staffLocalDataSource.createStaffs(staffs);
    }

    @Override
    public Flowable<Staff> createStaff(Staff staff) {
        return null;
    }

    @Override
    public void createOrUpdateStaffs(List<Staff> items) {

    }

    @Override
    public void createStaffs(List<Staff> items) {

    }

    @Override
    public Staff getStaffById(int id) {
        return null;
    }

    @Override
    public void deleteStaff(int id) {

    }

    @Override
    public Flowable<Staff> updateStaff(Staff staff) {
        return null;
    }
}
