package com.ixvolor.pcs.ui.pcsActivity;

import com.ixvolor.pcs.data.models.Company;
import com.ixvolor.pcs.ui.base.BaseMvpView;

import java.util.List;

/**
 * Callbacks the company-choosing presenter drives on its screen.
 */
public interface ChooseCompanyMvpView extends BaseMvpView {
    void setCompanies(List<Company> companies);

    /**
     * Called once the activities of the selected day and shift are copied into the current one.
     */
    void copyActivitiesSuccess();
}
