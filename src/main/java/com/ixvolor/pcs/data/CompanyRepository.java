/*
 * Serves companies remote-first and keeps a local copy. getCompanies and fetchCompanies both read
 * the remote list and write its items locally before emitting. getCompanies falls back to the
 * local stream on an Exception, and fetchCompanies lets errors through. The methods ending in
 * Locally read the local source directly; all but getCompaniesLocally return synchronously on the
 * caller's thread.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.models.Company;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CompanyRepository implements CompanyDataSource {

    private final CompanyDataSource companyRemoteDataSource;
    private final CompanyDataSource companyLocalDataSource;

    @Inject
    public CompanyRepository(@Local CompanyDataSource companyLocalDataSource,
                             @Remote CompanyDataSource companyRemoteDataSource) {
        this.companyLocalDataSource = companyLocalDataSource;
        this.companyRemoteDataSource = companyRemoteDataSource;
    }

    public Flowable<IxvolorResponse<Company>> fetchCompanies() {
        // This path writes through the local createOrUpdateCompanies, whereas getCompanies writes
        // through addCompanies, which calls createCompanies. The two entry points therefore hand
        // the same response to different local methods.
        return companyRemoteDataSource.getCompanies()
                .doOnNext(companyIxvolorResponse -> companyLocalDataSource.createOrUpdateCompanies(companyIxvolorResponse.getItems()));
    }

    @Override
    public Flowable<IxvolorResponse<Company>> getCompanies() {
        // getCompaniesLocally() runs at call time to build the fallback stream. That stream is
        // subscribed only if the remote read, or the local write in doOnNext, throws an Exception.
        return companyRemoteDataSource.getCompanies()
                .doOnNext(companyIxvolorResponse -> addCompanies(companyIxvolorResponse.getItems()))
                .onExceptionResumeNext(getCompaniesLocally());
    }

    /**
     * Returns a plain List rather than a stream, so the local read happens during this call.
     */
    public List<Company> getCompaniesAsyncLocally() {
        return companyLocalDataSource.getCompaniesAsync();
    }

    public Company getCompanyByIdLocally(int companyId) {
        return companyLocalDataSource.getCompanyById(companyId);
    }

    public List<Company> getCompaniesByIdsLocally(Integer[] companyIds) {
        return companyLocalDataSource.getCompaniesByIds(companyIds);
    }

    public Flowable<IxvolorResponse<Company>> getCompaniesLocally() {
        return companyLocalDataSource.getCompanies();
    }

    @Override
    public void createCompanies(List<Company> companies) {

    }

    /**
     * Used as the doOnNext side effect of getCompanies; an exception thrown here turns that
     * response into an error and triggers the local fallback.
     */
    public void addCompanies(List<Company> companies) {
        companyLocalDataSource.createCompanies(companies);
    }

    @Override
    public void createOrUpdateCompanies(List<Company> companies) {

    }

    @Override
    public void deleteCompany(int id) {


    }

    @Override
    public List<Company> getCompaniesAsync() {
        return null;
    }

    @Override
    public List<Company> getCompaniesByIds(Integer[] companyIds) {
        return null;
    }

    @Override
    public Flowable<Company> createCompany(Company company) {
        return null;
    }

    @Override
    public Flowable<Company> updateCompany(Company company) {
        return null;
    }

    @Override
    public Company getCompanyById(int companyId) {
        return null;
    }
}
