package com.ixvolor.pcs.utils;

import com.ixvolor.pcs.data.models.ActivityManpower;
import com.ixvolor.pcs.data.models.FilterableName;
import com.ixvolor.pcs.data.models.Staff;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the staff suggestions and the assignee summary of a manpower row.
 */
public class FilterableUtils {

    /**
     * Suggestions for a manpower row: the given staff that the row does not hold yet, each
     * carrying the status it will get when picked.
     */
    public static List<FilterableName> toFilterableNames(List<Staff> staffs, ActivityManpower manpower, String status) {
        List<FilterableName> filterableNames = new ArrayList<>();
        if (staffs == null) return filterableNames;
        for (Staff staff : staffs) {
            if (manpower != null && manpower.containStaffId(staff.getId())) continue;
            filterableNames.add(new FilterableName(staff.getId(), staff.getName(), status));
        }
        return filterableNames;
    }

    /**
     * The names joined with ", ", e.g. "Ann, Bob"; empty text for no names.
     */
    public static String getDisplayList(List<FilterableName> names) {
        StringBuilder builder = new StringBuilder();
        if (names == null) return "";
        for (FilterableName name : names) {
            if (builder.length() != 0) builder.append(", ");
            builder.append(name.getName());
        }
        return builder.toString();
    }
}
