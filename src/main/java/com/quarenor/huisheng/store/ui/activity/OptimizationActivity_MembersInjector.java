/*
 * Fills the presenter field of an OptimizationActivity from a Provider that is held from
 * construction. The static create method and the constructor build the same injector.
 */
package com.quarenor.huisheng.store.ui.activity;

import com.quarenor.huisheng.store.mvp.presenter.interfaces.IOptimizationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptimizationActivity_MembersInjector implements MembersInjector<OptimizationActivity> {
  private final Provider<IOptimizationPresenter> mOptimizationPresenterProvider;

  public OptimizationActivity_MembersInjector(
      Provider<IOptimizationPresenter> mOptimizationPresenterProvider) {
    this.mOptimizationPresenterProvider = mOptimizationPresenterProvider;
  }

  public static MembersInjector<OptimizationActivity> create(
      Provider<IOptimizationPresenter> mOptimizationPresenterProvider) {
    return new OptimizationActivity_MembersInjector(mOptimizationPresenterProvider);
  }

  @Override
  public void injectMembers(OptimizationActivity instance) {
    // A null target fails at once with a NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection. Whether two activities share one presenter
    // depends on how that provider is bound.
    instance.mOptimizationPresenter = mOptimizationPresenterProvider.get();
  }
}
