/*
 * Wraps RetrofitService as a company data source for the remote side. getCompanies is the one
 * method here that calls the service, and it returns the service's Flowable unchanged. The
 * persistence-style methods take lists or ids but do not use retrofitService.
 */
package com.ixvolor.pcs.data.remote;

import com.ixvolor.pcs.data.CompanyDataSource;
import com.ixvolor.pcs.data.models.Company;
import com.ixvolor.pcs.data.models.IxvolorResponse;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Singleton;

@Singleton
public class CompanyRemoteDataSource implements CompanyDataSource {
    private final RetrofitService retrofitService;

    public CompanyRemoteDataSource(RetrofitService retrofitService) {
        this.retrofitService = retrofitService;
    }

    @Override
    public void createOrUpdateCompanies(List<Company> companies) {

    }

    @Override
    public Flowable<Company> createCompany(Company company) {
        return null;
    }

    @Override
    public Company getCompanyById(int id) {
        return null;
    }

    @Override
    public List<Company> getCompaniesByIds(Integer[] ids) {
        return null;
    }

    @Override
    public List<Company> getCompaniesAsync() {
        return null;
    }

    /**
     * Unlike createCompany and updateCompany, this returns the list wrapped in IxvolorResponse
     * rather than a bare Company.
     */
    @Override
    public Flowable<IxvolorResponse<Company>> getCompanies() {
        // No parameters are sent, so the request always covers the full company list the server
        // returns.
        return retrofitService.getCompanies();
    }

    @Override
    public void createCompanies(List<Company> companies) {

    }

    @Override
    public Flowable<Company> updateCompany(Company company) {
        return null;
    }

    @Override
    public void deleteCompany(int id) {

    }
}
