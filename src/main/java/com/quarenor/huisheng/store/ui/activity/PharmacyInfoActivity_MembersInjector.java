/*
 * Fills the presenter field of a PharmacyInfoActivity from a Provider that is held from
 * construction. The static create method and the constructor build the same injector.
 */
package com.quarenor.huisheng.store.ui.activity;

import com.quarenor.huisheng.store.mvp.presenter.interfaces.IPharmacyInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PharmacyInfoActivity_MembersInjector implements MembersInjector<PharmacyInfoActivity> {
  private final Provider<IPharmacyInfoPresenter> mPharmacyInfoPresenterProvider;

  public PharmacyInfoActivity_MembersInjector(
      Provider<IPharmacyInfoPresenter> mPharmacyInfoPresenterProvider) {
    this.mPharmacyInfoPresenterProvider = mPharmacyInfoPresenterProvider;
  }

  public static MembersInjector<PharmacyInfoActivity> create(
      Provider<IPharmacyInfoPresenter> mPharmacyInfoPresenterProvider) {
    return new PharmacyInfoActivity_MembersInjector(mPharmacyInfoPresenterProvider);
  }

  @Override
  public void injectMembers(PharmacyInfoActivity instance) {
    // A null target fails at once with a NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection. Whether two activities share one presenter
    // depends on how that provider is bound.
    instance.mPharmacyInfoPresenter = mPharmacyInfoPresenterProvider.get();
  }
}
