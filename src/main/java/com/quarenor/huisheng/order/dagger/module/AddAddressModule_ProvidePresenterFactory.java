/*
 * Supplies an IAddAddressPresenter by pulling a view and a model from their providers and handing
 * both to AddAddressModule.providePresenter, refusing a null result. The factory keeps no state
 * beyond the module and the two providers it receives at creation.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.order.mvp.model.interfaces.IAddAddressModel;
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IAddAddressPresenter;
import com.quarenor.huisheng.order.mvp.view.IAddAddressView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddAddressModule_ProvidePresenterFactory
    implements Factory<IAddAddressPresenter> {
  private final AddAddressModule module;

  private final Provider<IAddAddressView> viewProvider;

  private final Provider<IAddAddressModel> modelProvider;

  public AddAddressModule_ProvidePresenterFactory(
      AddAddressModule module,
      Provider<IAddAddressView> viewProvider,
      Provider<IAddAddressModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public IAddAddressPresenter get() {
    // Java evaluates arguments left to right, so the view is obtained before the model. Each call
    // reaches the module again, so sharing one presenter requires a caching wrapper around this
    // factory.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAddAddressPresenter> create(
      AddAddressModule module,
      Provider<IAddAddressView> viewProvider,
      Provider<IAddAddressModel> modelProvider) {
    return new AddAddressModule_ProvidePresenterFactory(
        module, viewProvider, modelProvider);
  }
}
