/*
 * Reads and writes companies in the default Realm. Each method opens the default instance, copies
 * results out with copyFromRealm so they outlive the close, and closes it before returning. The
 * two list getters skip rows whose isDeleted is not 0 or whose type is "other". Lookups by id or
 * by an id array apply neither filter. Both bulk writes clear the whole Company table first, so
 * afterwards it holds exactly the list written.
 */
package com.ixvolor.pcs.data.local;

import com.ixvolor.pcs.data.CompanyDataSource;
import com.ixvolor.pcs.data.models.Company;
import com.ixvolor.pcs.data.models.IxvolorResponse;

import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class CompanyLocalDataSource implements CompanyDataSource {

    @Override
    public Flowable<IxvolorResponse<Company>> getCompanies() {
        Realm realm = Realm.getDefaultInstance();
        List<Company> companies = realm.copyFromRealm(
                realm.where(Company.class)
                        .equalTo("isDeleted", 0)
                        .notEqualTo("type", "other")
                        .findAll());
        realm.close();
        return Flowable.just(new IxvolorResponse<>(companies));
    }

    @Override
    public List<Company> getCompaniesAsync() {
        Realm realm = Realm.getDefaultInstance();
        List<Company> companies = realm.copyFromRealm(
                realm.where(Company.class)
                        .equalTo("isDeleted", 0)
                        .notEqualTo("type", "other")
                        .findAll());
        realm.close();
        return companies;
    }

    @Override
    public Company getCompanyById(int companyId) {
        Realm realm = Realm.getDefaultInstance();
        // findFirst gives null when no row has this id, so null is returned as is. Only a found
        // row is copied out.
        Company company = realm.where(Company.class).equalTo("id", companyId).findFirst();
        if (company != null)
            company = realm.copyFromRealm(company);
        realm.close();
        return company;
    }

    @Override
    public void createOrUpdateCompanies(List<Company> companies) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(_realm -> {
            // Clearing the table first drops companies missing from the new list. If the list
            // repeats an id, the later entry overwrites the earlier one.
            RealmHelper.deleteAllFrom(Company.class, _realm);
            for (Company company : companies) _realm.copyToRealmOrUpdate(company);
        });
        realm.close();
    }

    @Override
    public List<Company> getCompaniesByIds(Integer[] companyIds) {
        List<Company> companies = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        // A null or empty array falls to the else branch and returns every non-deleted company.
        // For example, ids {3, 7} return just those two rows, even if one is deleted or has type
        // "other".
        if (companyIds != null && companyIds.length > 0) {
            RealmResults<Company> results = realm.where(Company.class)
                    .in("id", companyIds).findAll();
            if (results != null) companies = realm.copyFromRealm(results);
        }
        else {
            RealmResults<Company> results = realm.where(Company.class)
                    .equalTo("isDeleted", 0)
                    .findAll();
            if (results != null) companies = realm.copyFromRealm(results);
        }
        realm.close();
        return companies;
    }

    @Override
    public void createCompanies(List<Company> companies) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            RealmHelper.deleteAllFrom(Company.class, realm1);
            // copyToRealm rejects an id that is already stored, so a repeated id in the list
            // throws. executeTransaction then cancels, which also undoes the table wipe.
            for (Company com : companies) realm1.copyToRealm(com);
        });
        realm.close();
    }

    @Override
    public Flowable<Company> createCompany(Company company) {
        return null;
    }

    @Override
    public void deleteCompany(int id) {

    }

    @Override
    public Flowable<Company> updateCompany(Company company) {
        return null;
    }
}
