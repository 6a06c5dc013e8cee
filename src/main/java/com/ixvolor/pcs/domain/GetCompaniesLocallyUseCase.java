/*
 * Serves locally held companies from CompanyRepository in two styles. buildUseCaseObservable
 * supplies a Flowable for the FlowableUseCase base, and three direct methods return a list or a
 * single company without going through that stream. The string overload turns comma-separated ids
 * into an Integer array before the repository lookup.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.CompanyRepository;
import com.ixvolor.pcs.data.models.Company;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GetCompaniesLocallyUseCase extends FlowableUseCase<IxvolorResponse<Company>, GetCompaniesLocallyUseCase.Params> {

  private final CompanyRepository companyRepository;

  @Inject
  GetCompaniesLocallyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CompanyRepository companyRepository){
    super(threadExecutor, postExecutionThread);
    this.companyRepository = companyRepository;
  }

  @Override
  Flowable<IxvolorResponse<Company>> buildUseCaseObservable(Params params) {
    return companyRepository.getCompaniesLocally();
  }

  // Parses a comma-separated id list, silently skipping entries that are not integers.
  public List<Company> getCompanies(String ids){

    List<Integer> idList = new ArrayList<>();
    // A null ids throws NullPointerException here. Entries are not trimmed, so "3, 5,x,7" yields
    // [3, 7], because " 5" and "x" both fail parseInt. Duplicates such as "4,4" are kept as [4,
    // 4].
    String[] strings = ids.split(",");
    if(strings != null && strings.length > 0){
      for(String id : strings){
        try {
          idList.add(Integer.parseInt(id));
        }catch (Exception e){}
      }
    }

    // Copies the parsed ids into a boxed array for the repository call. Input with no parsable id,
    // such as "", produces an empty array.
    Integer[] params = new Integer[idList.size()];
    for(int i = 0 ; i < idList.size(); i++){
      params[i] = idList.get(i);
    }

    return companyRepository.getCompaniesByIdsLocally(params);
  }

  /**
   * Calls the repository directly, on whatever thread calls this, rather than through the stream
   * the base class receives.
   */
  public List<Company> getCompanies(){
    return companyRepository.getCompaniesAsyncLocally();
  }

  public Company getCompanyByIdLocally(int id){
    return companyRepository.getCompanyByIdLocally(id);
  }

  public static class Params {

  }
}
