/*
 * Fills the mAddressListPresenter field of an AddressListActivity with a presenter from the stored
 * provider. Obtain the injector through create and call injectMembers on the activity before it
 * touches the presenter.
 */
package com.quarenor.huisheng.order.ui.activity;

import com.quarenor.huisheng.order.mvp.presenter.interfaces.IAddressListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressListActivity_MembersInjector implements MembersInjector<AddressListActivity> {
  private final Provider<IAddressListPresenter> mAddressListPresenterProvider;

  public AddressListActivity_MembersInjector(
      Provider<IAddressListPresenter> mAddressListPresenterProvider) {
    this.mAddressListPresenterProvider = mAddressListPresenterProvider;
  }

  public static MembersInjector<AddressListActivity> create(
      Provider<IAddressListPresenter> mAddressListPresenterProvider) {
    return new AddressListActivity_MembersInjector(mAddressListPresenterProvider);
  }

  @Override
  public void injectMembers(AddressListActivity instance) {
    // A null activity is refused before any presenter is requested from the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Written as a plain field assignment, so the field cannot be private; every call fetches and
    // stores a fresh provider result.
    instance.mAddressListPresenter = mAddressListPresenterProvider.get();
  }
}
