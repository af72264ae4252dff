/*
 * Supplies the IPharmacyPageView to Dagger by calling provideView on the PharmacyPageModule it
 * holds. Each get call asks the module again, so whether the same instance comes back depends on
 * provideView.
 */
package com.quarenor.huisheng.store.dagger.module;

import com.quarenor.huisheng.store.mvp.view.IPharmacyPageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PharmacyPageModule_ProvideViewFactory implements Factory<IPharmacyPageView> {
  private final PharmacyPageModule module;

  public PharmacyPageModule_ProvideViewFactory(PharmacyPageModule module) {
    this.module = module;
  }

  @Override
  public IPharmacyPageView get() {
    // A null from provideView throws right here.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPharmacyPageView> create(PharmacyPageModule module) {
    return new PharmacyPageModule_ProvideViewFactory(module);
  }
}
