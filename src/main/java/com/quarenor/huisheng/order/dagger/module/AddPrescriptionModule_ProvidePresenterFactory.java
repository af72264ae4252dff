/*
 * Supplies an IAddPrescriptionPresenter by drawing a view and a model from their providers and
 * passing them to AddPrescriptionModule.providePresenter. The factory holds only those three
 * references. Whether the view and model are shared between calls depends on the providers handed
 * to create.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.order.mvp.model.interfaces.IAddPrescriptionModel;
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IAddPrescriptionPresenter;
import com.quarenor.huisheng.order.mvp.view.IAddPrescriptionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPrescriptionModule_ProvidePresenterFactory
    implements Factory<IAddPrescriptionPresenter> {
  private final AddPrescriptionModule module;

  private final Provider<IAddPrescriptionView> viewProvider;

  private final Provider<IAddPrescriptionModel> modelProvider;

  public AddPrescriptionModule_ProvidePresenterFactory(
      AddPrescriptionModule module,
      Provider<IAddPrescriptionView> viewProvider,
      Provider<IAddPrescriptionModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public IAddPrescriptionPresenter get() {
    // The view is requested first and the model second, following Java's left-to-right argument
    // order. A null presenter from the module stops here with a NullPointerException instead of
    // reaching the injected class.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAddPrescriptionPresenter> create(
      AddPrescriptionModule module,
      Provider<IAddPrescriptionView> viewProvider,
      Provider<IAddPrescriptionModel> modelProvider) {
    // No null checks are made here. A null module or provider fails later, inside get.
    return new AddPrescriptionModule_ProvidePresenterFactory(
        module, viewProvider, modelProvider);
  }
}
