/*
 * Produces an IPharmacyInfoPresenter by fetching a view and a model from their providers and
 * passing both to the PharmacyInfoModule's providePresenter. The factory holds only these three
 * references and keeps no result, so every get repeats the whole chain. Whether view or model
 * instances are shared depends entirely on the providers it was given.
 */
package com.quarenor.huisheng.store.dagger.module;

import com.quarenor.huisheng.store.mvp.model.interfaces.IPharmacyInfoModel;
import com.quarenor.huisheng.store.mvp.presenter.interfaces.IPharmacyInfoPresenter;
import com.quarenor.huisheng.store.mvp.view.IPharmacyInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PharmacyInfoModule_ProvidePresenterFactory implements Factory<IPharmacyInfoPresenter> {
  private final PharmacyInfoModule module;

  private final Provider<IPharmacyInfoView> viewProvider;

  private final Provider<IPharmacyInfoModel> modelProvider;

  public PharmacyInfoModule_ProvidePresenterFactory(PharmacyInfoModule module,
      Provider<IPharmacyInfoView> viewProvider, Provider<IPharmacyInfoModel> modelProvider) {  
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public IPharmacyInfoPresenter get() {  
    // Java evaluates arguments left to right, so the view is fetched before the model. If both
    // providers would fail, the view's error is the one that surfaces. A null presenter throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only constructs the factory. It does not check its arguments for null, so a null provider
   * fails later, on the first get.
   */
  public static Factory<IPharmacyInfoPresenter> create(PharmacyInfoModule module,
      Provider<IPharmacyInfoView> viewProvider, Provider<IPharmacyInfoModel> modelProvider) {  
    return new PharmacyInfoModule_ProvidePresenterFactory(module, viewProvider, modelProvider);
  }
}
