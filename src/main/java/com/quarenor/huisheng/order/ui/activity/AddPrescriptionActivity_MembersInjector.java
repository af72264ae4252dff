/*
 * Fills the addPrescriptionPresenter field of an AddPrescriptionActivity with a presenter from the
 * stored provider. The injector comes from create, and injectMembers must run on an activity
 * before that activity relies on its presenter.
 */
package com.quarenor.huisheng.order.ui.activity;

import com.quarenor.huisheng.order.mvp.presenter.interfaces.IAddPrescriptionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPrescriptionActivity_MembersInjector
    implements MembersInjector<AddPrescriptionActivity> {
  private final Provider<IAddPrescriptionPresenter> addPrescriptionPresenterProvider;

  public AddPrescriptionActivity_MembersInjector(
      Provider<IAddPrescriptionPresenter> addPrescriptionPresenterProvider) {
    this.addPrescriptionPresenterProvider = addPrescriptionPresenterProvider;
  }

  public static MembersInjector<AddPrescriptionActivity> create(
      Provider<IAddPrescriptionPresenter> addPrescriptionPresenterProvider) {
    return new AddPrescriptionActivity_MembersInjector(addPrescriptionPresenterProvider);
  }

  @Override
  public void injectMembers(AddPrescriptionActivity instance) {
    // A null activity fails here, so the provider is never called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly, so it needs package or wider visibility; a repeat call
    // overwrites the old presenter with a new provider result.
    instance.addPrescriptionPresenter = addPrescriptionPresenterProvider.get();
  }
}
