/*
 * Fills the mCommitShoppingOrderPresenter field of a CommitShoppingOrderActivity with a presenter
 * from the stored provider. Build the injector with create, then call injectMembers on each
 * activity before the activity uses that presenter.
 */
package com.quarenor.huisheng.order.ui.activity;

import com.quarenor.huisheng.order.mvp.presenter.interfaces.ICommitShoppingOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommitShoppingOrderActivity_MembersInjector
    implements MembersInjector<CommitShoppingOrderActivity> {
  private final Provider<ICommitShoppingOrderPresenter> mCommitShoppingOrderPresenterProvider;

  public CommitShoppingOrderActivity_MembersInjector(
      Provider<ICommitShoppingOrderPresenter> mCommitShoppingOrderPresenterProvider) {
    this.mCommitShoppingOrderPresenterProvider = mCommitShoppingOrderPresenterProvider;
  }

  public static MembersInjector<CommitShoppingOrderActivity> create(
      Provider<ICommitShoppingOrderPresenter> mCommitShoppingOrderPresenterProvider) {
    return new CommitShoppingOrderActivity_MembersInjector(mCommitShoppingOrderPresenterProvider);
  }

  @Override
  public void injectMembers(CommitShoppingOrderActivity instance) {
    // Rejecting a null activity first means a missing target is reported clearly and the provider
    // is not asked for a presenter that could not be stored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A plain field write, so the field must be visible to this package; each call stores whatever
    // the provider returns at that moment, replacing any earlier presenter.
    instance.mCommitShoppingOrderPresenter = mCommitShoppingOrderPresenterProvider.get();
  }
}
