/*
 * Builds SignaturePresenter instances for Dagger from one Provider per constructor dependency.
 * Each get call asks every provider for a value and passes them to the constructor, so the factory
 * keeps no presenter of its own and returns a new one every time. Whether the use cases, Retrofit,
 * Activity and DataManager are shared between presenters depends on what the providers return.
 * create is a static way to build the factory from the same seven providers.
 */
package com.ixvolor.pcs.ui.approval;

import android.app.Activity;

import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.domain.GetStaffsLocallyUseCase;
import com.ixvolor.pcs.domain.PutSignatureUseCase;
import com.ixvolor.pcs.domain.SaveSignatureUseCase;
import com.ixvolor.pcs.domain.UpdateIssueAssigneeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SignaturePresenter_Factory implements Factory<SignaturePresenter> {
  /**
   * The provider fields follow the presenter constructor's parameter order, and get relies on that
   * order when it passes their values.
   */
  private final Provider<SaveSignatureUseCase> saveSignatureUseCaseProvider;

  private final Provider<UpdateIssueAssigneeUseCase> updateIssueAssigneeUseCaseProvider;

  private final Provider<GetStaffsLocallyUseCase> getStaffsLocallyUseCaseProvider;

  private final Provider<PutSignatureUseCase> putSignatureUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public SignaturePresenter_Factory(
      Provider<SaveSignatureUseCase> saveSignatureUseCaseProvider,
      Provider<UpdateIssueAssigneeUseCase> updateIssueAssigneeUseCaseProvider,
      Provider<GetStaffsLocallyUseCase> getStaffsLocallyUseCaseProvider,
      Provider<PutSignatureUseCase> putSignatureUseCaseProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Activity> activityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.saveSignatureUseCaseProvider = saveSignatureUseCaseProvider;
    this.updateIssueAssigneeUseCaseProvider = updateIssueAssigneeUseCaseProvider;
    this.getStaffsLocallyUseCaseProvider = getStaffsLocallyUseCaseProvider;
    this.putSignatureUseCaseProvider = putSignatureUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
    this.activityProvider = activityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Each provider is queried at every call, left to right in constructor order, so any failure
   * from a provider surfaces here before a presenter exists.
   */
  @Override
  public SignaturePresenter get() {
    return new SignaturePresenter(
        saveSignatureUseCaseProvider.get(),
        updateIssueAssigneeUseCaseProvider.get(),
        getStaffsLocallyUseCaseProvider.get(),
        putSignatureUseCaseProvider.get(),
        retrofitProvider.get(),
        activityProvider.get(),
        dataManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor, with the providers taken in the same order.
   */
  public static SignaturePresenter_Factory create(
      Provider<SaveSignatureUseCase> saveSignatureUseCaseProvider,
      Provider<UpdateIssueAssigneeUseCase> updateIssueAssigneeUseCaseProvider,
      Provider<GetStaffsLocallyUseCase> getStaffsLocallyUseCaseProvider,
      Provider<PutSignatureUseCase> putSignatureUseCaseProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Activity> activityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new SignaturePresenter_Factory(
        saveSignatureUseCaseProvider,
        updateIssueAssigneeUseCaseProvider,
        getStaffsLocallyUseCaseProvider,
        putSignatureUseCaseProvider,
        retrofitProvider,
        activityProvider,
        dataManagerProvider);
  }
}
