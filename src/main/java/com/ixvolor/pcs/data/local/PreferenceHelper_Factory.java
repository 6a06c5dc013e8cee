/*
 * Dagger factory that builds a PreferenceHelper from a SharedPreferences provider. create wraps
 * the provider, and get asks it for preferences and constructs a helper.
 */
package com.ixvolor.pcs.data.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceHelper_Factory implements Factory<PreferenceHelper> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferenceHelper_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferenceHelper get() {
    // A fresh helper is built on every call, because this factory keeps no cached instance.
    return new PreferenceHelper(sharedPreferencesProvider.get());
  }

  public static PreferenceHelper_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferenceHelper_Factory(sharedPreferencesProvider);
  }
}
