/*
 * Sets an EvaluateFragment's presenter field from a stored Provider: create or the constructor
 * keeps the provider, and each injectMembers call asks it for a presenter.
 */
package com.quarenor.huisheng.order.ui.fragment;

import com.quarenor.huisheng.order.mvp.presenter.interfaces.IEvaluatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluateFragment_MembersInjector implements MembersInjector<EvaluateFragment> {
  private final Provider<IEvaluatePresenter> mEvaluatePresenterProvider;

  public EvaluateFragment_MembersInjector(Provider<IEvaluatePresenter> mEvaluatePresenterProvider) {
    this.mEvaluatePresenterProvider = mEvaluatePresenterProvider;
  }

  public static MembersInjector<EvaluateFragment> create(
      Provider<IEvaluatePresenter> mEvaluatePresenterProvider) {
    return new EvaluateFragment_MembersInjector(mEvaluatePresenterProvider);
  }

  @Override
  public void injectMembers(EvaluateFragment instance) {
    // A null fragment fails fast with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this is a fresh or a shared presenter depends on the Provider that was passed in.
    instance.mEvaluatePresenter = mEvaluatePresenterProvider.get();
  }
}
