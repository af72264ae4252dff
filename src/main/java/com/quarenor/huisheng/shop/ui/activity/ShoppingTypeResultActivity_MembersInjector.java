/*
 * Dagger members injector that fills the activity's presenter field from a provider given to the
 * constructor or to the static create factory.
 */
package com.quarenor.huisheng.shop.ui.activity;

import com.quarenor.huisheng.shop.mvp.presenter.interfaces.IShoppingTypeResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingTypeResultActivity_MembersInjector implements MembersInjector<ShoppingTypeResultActivity> {
  private final Provider<IShoppingTypeResultPresenter> mShoppingTypeResultPresenterProvider;

  public ShoppingTypeResultActivity_MembersInjector(
      Provider<IShoppingTypeResultPresenter> mShoppingTypeResultPresenterProvider) {
    this.mShoppingTypeResultPresenterProvider = mShoppingTypeResultPresenterProvider;
  }

  public static MembersInjector<ShoppingTypeResultActivity> create(
      Provider<IShoppingTypeResultPresenter> mShoppingTypeResultPresenterProvider) {
    return new ShoppingTypeResultActivity_MembersInjector(mShoppingTypeResultPresenterProvider);
  }

  @Override
  public void injectMembers(ShoppingTypeResultActivity instance) {
    // A null target is rejected with NullPointerException before the provider is touched, so no
    // presenter is requested for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call; whether that yields a new or a shared presenter
    // depends on the provider's binding.
    instance.mShoppingTypeResultPresenter = mShoppingTypeResultPresenterProvider.get();
  }
}
