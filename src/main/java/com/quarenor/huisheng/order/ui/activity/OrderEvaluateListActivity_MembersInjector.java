/*
 * Fills the mOrderEvaluatePresenter field of an OrderEvaluateListActivity with an
 * IOrderEvaluateListPresenter from the stored provider. The injector comes from create, and
 * injectMembers has to run on an activity before it uses that presenter.
 */
package com.quarenor.huisheng.order.ui.activity;

import com.quarenor.huisheng.order.mvp.presenter.interfaces.IOrderEvaluateListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderEvaluateListActivity_MembersInjector
    implements MembersInjector<OrderEvaluateListActivity> {
  private final Provider<IOrderEvaluateListPresenter> mOrderEvaluatePresenterProvider;

  public OrderEvaluateListActivity_MembersInjector(
      Provider<IOrderEvaluateListPresenter> mOrderEvaluatePresenterProvider) {
    this.mOrderEvaluatePresenterProvider = mOrderEvaluatePresenterProvider;
  }

  public static MembersInjector<OrderEvaluateListActivity> create(
      Provider<IOrderEvaluateListPresenter> mOrderEvaluatePresenterProvider) {
    return new OrderEvaluateListActivity_MembersInjector(mOrderEvaluatePresenterProvider);
  }

  @Override
  public void injectMembers(OrderEvaluateListActivity instance) {
    // A null activity is rejected before the provider is called, so no presenter is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned directly, so the field must not be private; calling injectMembers again replaces
    // the presenter with a new provider result.
    instance.mOrderEvaluatePresenter = mOrderEvaluatePresenterProvider.get();
  }
}
