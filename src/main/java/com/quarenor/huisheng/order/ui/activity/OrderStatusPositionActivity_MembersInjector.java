/*
 * Fills the mOrderStatusPositionPresenter field of an OrderStatusPositionActivity with a presenter
 * from the stored provider. Callers build the injector with create and must call injectMembers on
 * an activity before that activity uses its presenter.
 */
package com.quarenor.huisheng.order.ui.activity;

import com.quarenor.huisheng.order.mvp.presenter.interfaces.IOrderStatusPositionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStatusPositionActivity_MembersInjector
    implements MembersInjector<OrderStatusPositionActivity> {
  private final Provider<IOrderStatusPositionPresenter> mOrderStatusPositionPresenterProvider;

  public OrderStatusPositionActivity_MembersInjector(
      Provider<IOrderStatusPositionPresenter> mOrderStatusPositionPresenterProvider) {
    this.mOrderStatusPositionPresenterProvider = mOrderStatusPositionPresenterProvider;
  }

  public static MembersInjector<OrderStatusPositionActivity> create(
      Provider<IOrderStatusPositionPresenter> mOrderStatusPositionPresenterProvider) {
    return new OrderStatusPositionActivity_MembersInjector(mOrderStatusPositionPresenterProvider);
  }

  @Override
  public void injectMembers(OrderStatusPositionActivity instance) {
    // Checking for a null activity first gives a clear failure and keeps the provider from
    // building a presenter that could not be stored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A plain assignment, so the field cannot be private; each call fetches a new presenter from
    // the provider and overwrites any value set before.
    instance.mOrderStatusPositionPresenter = mOrderStatusPositionPresenterProvider.get();
  }
}
