/*
 * Dagger factory for IAddPrescriptionView; each get() calls AddPrescriptionModule.provideView
 * again rather than keeping the first result.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.order.mvp.view.IAddPrescriptionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddPrescriptionModule_ProvideViewFactory implements Factory<IAddPrescriptionView> {
  private final AddPrescriptionModule module;

  public AddPrescriptionModule_ProvideViewFactory(AddPrescriptionModule module) {
    this.module = module;
  }

  @Override
  public IAddPrescriptionView get() {
    // If provideView returns null, this throws a NullPointerException with the given message, so
    // null is never injected.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAddPrescriptionView> create(AddPrescriptionModule module) {
    return new AddPrescriptionModule_ProvideViewFactory(module);
  }
}
