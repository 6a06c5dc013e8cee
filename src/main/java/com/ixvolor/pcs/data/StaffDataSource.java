/*
 * Declares staff operations. Single create and update return a Flowable of the resulting Staff,
 * bulk writes and delete return nothing, and getStaffById returns a Staff directly.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Staff;

import io.reactivex.Flowable;

import java.util.List;

public interface StaffDataSource {

    void createOrUpdateStaffs(List<Staff> staffs);

    Flowable<Staff> createStaff(Staff staff);

    void createStaffs(List<Staff> staffs);

    void deleteStaff(int staffId);

    Flowable<Staff> updateStaff(Staff staff);

    Flowable<IxvolorResponse<Staff>> getStaffs();

    Staff getStaffById(int staffId);
}
