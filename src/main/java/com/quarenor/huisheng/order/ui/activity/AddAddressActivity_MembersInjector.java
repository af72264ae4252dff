/*
 * Fills the mAddAddressPresenter field of an AddAddressActivity with a presenter taken from the
 * stored provider. Callers obtain the injector through create, then call injectMembers on each
 * activity before that activity uses the presenter.
 */
package com.quarenor.huisheng.order.ui.activity;

import com.quarenor.huisheng.order.mvp.presenter.interfaces.IAddAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAddressActivity_MembersInjector implements MembersInjector<AddAddressActivity> {
  private final Provider<IAddAddressPresenter> mAddAddressPresenterProvider;

  public AddAddressActivity_MembersInjector(
      Provider<IAddAddressPresenter> mAddAddressPresenterProvider) {
    this.mAddAddressPresenterProvider = mAddAddressPresenterProvider;
  }

  public static MembersInjector<AddAddressActivity> create(
      Provider<IAddAddressPresenter> mAddAddressPresenterProvider) {
    return new AddAddressActivity_MembersInjector(mAddAddressPresenterProvider);
  }

  @Override
  public void injectMembers(AddAddressActivity instance) {
    // A null activity is rejected up front, before the provider is ever asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A direct field write, so the field must not be private; each call replaces any earlier value
    // with a new provider result.
    instance.mAddAddressPresenter = mAddAddressPresenterProvider.get();
  }
}
