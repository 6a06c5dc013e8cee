/*
 * Declares company access in two styles: stream-based calls for the full list and for creating or
 * updating one company, and direct synchronous calls returning a list, a list filtered by id
 * array, or one company by id. It also declares bulk insert, insert-or-update and delete by id.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.models.Company;
import com.ixvolor.pcs.data.models.IxvolorResponse;

import io.reactivex.Flowable;

import java.util.List;

public interface CompanyDataSource {
    Flowable<IxvolorResponse<Company>> getCompanies();

    void createCompanies(List<Company> companies);

    void createOrUpdateCompanies(List<Company> companies);

    void deleteCompany(int id);

    List<Company> getCompaniesAsync();

    List<Company> getCompaniesByIds(Integer[] companyIds);

    Flowable<Company> createCompany(Company company);

    Flowable<Company> updateCompany(Company company);

    Company getCompanyById(int companyId);
}
