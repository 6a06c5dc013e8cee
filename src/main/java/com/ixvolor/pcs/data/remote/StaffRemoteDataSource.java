/*
 * Reads staff from the network through RetrofitService.getStaffs; the other StaffDataSource
 * methods here do not contact the server.
 */
package com.ixvolor.pcs.data.remote;

import com.ixvolor.pcs.data.StaffDataSource;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Staff;

import io.reactivex.Flowable;

import java.util.List;

public class StaffRemoteDataSource implements StaffDataSource {

    private final RetrofitService retrofitService;

    public StaffRemoteDataSource(RetrofitService retrofitService) {
        this.retrofitService = retrofitService;
    }

    /**
     * The list arrives wrapped in IxvolorResponse as the server sends it, and the request starts
     * only on subscription.
     */
    @Override
    public Flowable<IxvolorResponse<Staff>> getStaffs() {
        return retrofitService.getStaffs();
    }

    @Override
    public void createOrUpdateStaffs(List<Staff> listStaffs) {
        // Nothing to do here
    }

    @Override
    public Flowable<Staff> updateStaff(Staff staff) {
        return null;
    }

    @Override
    public Flowable<Staff> createStaff(Staff staff) {
        return null;
    }

    @Override
    public void deleteStaff(int staffCode) {

    }

    @Override
    public void createStaffs(List<Staff> listStaffs) {

    }

    @Override
    public Staff getStaffById(int staffId) {
        return null;
    }
}
