/*
 * Fills the mCommitOrderPresenter field of a CommitOrderActivity with a presenter from the stored
 * provider. The injector is built by create, and injectMembers must run on an activity before that
 * activity uses the presenter.
 */
package com.quarenor.huisheng.order.ui.activity;

import com.quarenor.huisheng.order.mvp.presenter.interfaces.ICommitOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommitOrderActivity_MembersInjector implements MembersInjector<CommitOrderActivity> {
  private final Provider<ICommitOrderPresenter> mCommitOrderPresenterProvider;

  public CommitOrderActivity_MembersInjector(
      Provider<ICommitOrderPresenter> mCommitOrderPresenterProvider) {
    this.mCommitOrderPresenterProvider = mCommitOrderPresenterProvider;
  }

  public static MembersInjector<CommitOrderActivity> create(
      Provider<ICommitOrderPresenter> mCommitOrderPresenterProvider) {
    return new CommitOrderActivity_MembersInjector(mCommitOrderPresenterProvider);
  }

  @Override
  public void injectMembers(CommitOrderActivity instance) {
    // A null activity throws here, before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment requires a non-private field; repeated injection replaces the previous
    // presenter with a new provider result.
    instance.mCommitOrderPresenter = mCommitOrderPresenterProvider.get();
  }
}
