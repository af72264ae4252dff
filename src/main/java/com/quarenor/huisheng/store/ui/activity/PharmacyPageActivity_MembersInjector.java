/*
 * Fills the presenter field of a PharmacyPageActivity from a Provider that is held from
 * construction. The static create method and the constructor build the same injector.
 */
package com.quarenor.huisheng.store.ui.activity;

import com.quarenor.huisheng.store.mvp.presenter.interfaces.IPharmacyPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PharmacyPageActivity_MembersInjector implements MembersInjector<PharmacyPageActivity> {
  private final Provider<IPharmacyPagePresenter> mPharmcyPagePresenterProvider;

  public PharmacyPageActivity_MembersInjector(
      Provider<IPharmacyPagePresenter> mPharmcyPagePresenterProvider) {
    this.mPharmcyPagePresenterProvider = mPharmcyPagePresenterProvider;
  }

  public static MembersInjector<PharmacyPageActivity> create(
      Provider<IPharmacyPagePresenter> mPharmcyPagePresenterProvider) {
    return new PharmacyPageActivity_MembersInjector(mPharmcyPagePresenterProvider);
  }

  @Override
  public void injectMembers(PharmacyPageActivity instance) {
    // A null target fails at once with a NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection. Whether two activities share one presenter
    // depends on how that provider is bound.
    instance.mPharmcyPagePresenter = mPharmcyPagePresenterProvider.get();
  }
}
