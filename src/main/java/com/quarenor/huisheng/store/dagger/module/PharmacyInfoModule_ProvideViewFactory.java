/*
 * Supplies the IPharmacyInfoView to Dagger by calling provideView on the PharmacyInfoModule it
 * holds. Each get call asks the module again, so whether the same instance comes back depends on
 * provideView.
 */
package com.quarenor.huisheng.store.dagger.module;

import com.quarenor.huisheng.store.mvp.view.IPharmacyInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PharmacyInfoModule_ProvideViewFactory implements Factory<IPharmacyInfoView> {
  private final PharmacyInfoModule module;

  public PharmacyInfoModule_ProvideViewFactory(PharmacyInfoModule module) {
    this.module = module;
  }

  @Override
  public IPharmacyInfoView get() {
    // A null from provideView throws right here.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPharmacyInfoView> create(PharmacyInfoModule module) {
    return new PharmacyInfoModule_ProvideViewFactory(module);
  }
}
