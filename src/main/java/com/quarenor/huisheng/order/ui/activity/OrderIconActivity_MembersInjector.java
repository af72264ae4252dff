/*
 * Fills the mOrderIconPresenter field of an OrderIconActivity with a presenter from the stored
 * provider. Obtain the injector through create, then call injectMembers on the activity before it
 * uses the presenter.
 */
package com.quarenor.huisheng.order.ui.activity;

import com.quarenor.huisheng.order.mvp.presenter.interfaces.IOrderIconPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderIconActivity_MembersInjector implements MembersInjector<OrderIconActivity> {
  private final Provider<IOrderIconPresenter> mOrderIconPresenterProvider;

  public OrderIconActivity_MembersInjector(
      Provider<IOrderIconPresenter> mOrderIconPresenterProvider) {
    this.mOrderIconPresenterProvider = mOrderIconPresenterProvider;
  }

  public static MembersInjector<OrderIconActivity> create(
      Provider<IOrderIconPresenter> mOrderIconPresenterProvider) {
    return new OrderIconActivity_MembersInjector(mOrderIconPresenterProvider);
  }

  @Override
  public void injectMembers(OrderIconActivity instance) {
    // A null activity throws here before any presenter is fetched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field write, so the field needs non-private visibility; every call stores a fresh
    // provider result over the old one.
    instance.mOrderIconPresenter = mOrderIconPresenterProvider.get();
  }
}
