/*
 * Supplies an IAddressListPresenter by taking a view and a model from their providers and passing
 * both to AddressListModule.providePresenter, refusing null. The factory itself holds no state
 * beyond the module and the two providers fixed at creation.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.order.mvp.model.interfaces.IAddressListModel;
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IAddressListPresenter;
import com.quarenor.huisheng.order.mvp.view.IAddressListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressListModule_ProvidePresenterFactory
    implements Factory<IAddressListPresenter> {
  private final AddressListModule module;

  private final Provider<IAddressListView> viewProvider;

  private final Provider<IAddressListModel> modelProvider;

  public AddressListModule_ProvidePresenterFactory(
      AddressListModule module,
      Provider<IAddressListView> viewProvider,
      Provider<IAddressListModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public IAddressListPresenter get() {
    // The view is fetched before the model, because Java evaluates arguments left to right. Each
    // call goes back to the module, so reuse of a presenter has to come from a caching wrapper
    // such as DoubleCheck.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAddressListPresenter> create(
      AddressListModule module,
      Provider<IAddressListView> viewProvider,
      Provider<IAddressListModel> modelProvider) {
    return new AddressListModule_ProvidePresenterFactory(
        module, viewProvider, modelProvider);
  }
}
