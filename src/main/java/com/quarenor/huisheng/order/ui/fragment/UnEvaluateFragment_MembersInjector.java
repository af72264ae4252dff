/*
 * Fills an UnEvaluateFragment's presenter field during Dagger injection, with the presenter coming
 * from the Provider kept by the constructor or by create.
 */
package com.quarenor.huisheng.order.ui.fragment;

import com.quarenor.huisheng.order.mvp.presenter.interfaces.IUnEvaluatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnEvaluateFragment_MembersInjector implements MembersInjector<UnEvaluateFragment> {
  private final Provider<IUnEvaluatePresenter> mUnEvaluatePresenterProvider;

  public UnEvaluateFragment_MembersInjector(
      Provider<IUnEvaluatePresenter> mUnEvaluatePresenterProvider) {
    this.mUnEvaluatePresenterProvider = mUnEvaluatePresenterProvider;
  }

  public static MembersInjector<UnEvaluateFragment> create(
      Provider<IUnEvaluatePresenter> mUnEvaluatePresenterProvider) {
    return new UnEvaluateFragment_MembersInjector(mUnEvaluatePresenterProvider);
  }

  @Override
  public void injectMembers(UnEvaluateFragment instance) {
    // Rejects a null target with NullPointerException, so the provider is never asked for a
    // presenter in that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so injecting the same fragment twice replaces the field.
    instance.mUnEvaluatePresenter = mUnEvaluatePresenterProvider.get();
  }
}
