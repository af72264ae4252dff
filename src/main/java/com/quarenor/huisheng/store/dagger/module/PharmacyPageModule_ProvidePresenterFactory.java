/*
 * Produces an IPharmacyPagePresenter by fetching a view and a model from their providers and
 * passing both to the PharmacyPageModule's providePresenter. The factory holds only these three
 * references and keeps no result, so every get repeats the whole chain. Whether view or model
 * instances are shared depends entirely on the providers it was given.
 */
package com.quarenor.huisheng.store.dagger.module;

import com.quarenor.huisheng.store.mvp.model.interfaces.IPharmacyPageModel;
import com.quarenor.huisheng.store.mvp.presenter.interfaces.IPharmacyPagePresenter;
import com.quarenor.huisheng.store.mvp.view.IPharmacyPageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PharmacyPageModule_ProvidePresenterFactory implements Factory<IPharmacyPagePresenter> {
  private final PharmacyPageModule module;

  private final Provider<IPharmacyPageView> viewProvider;

  private final Provider<IPharmacyPageModel> modelProvider;

  public PharmacyPageModule_ProvidePresenterFactory(PharmacyPageModule module,
      Provider<IPharmacyPageView> viewProvider, Provider<IPharmacyPageModel> modelProvider) {  
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public IPharmacyPagePresenter get() {  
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
  public static Factory<IPharmacyPagePresenter> create(PharmacyPageModule module,
      Provider<IPharmacyPageView> viewProvider, Provider<IPharmacyPageModel> modelProvider) {  
    return new PharmacyPageModule_ProvidePresenterFactory(module, viewProvider, modelProvider);
  }
}
