/*
 * Hands a RegisterActivity its presenter: create wraps a Provider, and injectMembers pulls one
 * instance from that provider into the activity's mRegisterPresenter field.
 */
package com.quarenor.huisheng.user.ui.activity;

import com.quarenor.huisheng.user.mvp.presenter.interfaces.IRegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<IRegisterPresenter> mRegisterPresenterProvider;

  public RegisterActivity_MembersInjector(Provider<IRegisterPresenter> mRegisterPresenterProvider) {
    this.mRegisterPresenterProvider = mRegisterPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<IRegisterPresenter> mRegisterPresenterProvider) {
    return new RegisterActivity_MembersInjector(mRegisterPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // A null activity fails at once with NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether two injections share one presenter depends on
    // that provider.
    instance.mRegisterPresenter = mRegisterPresenterProvider.get();
  }
}
