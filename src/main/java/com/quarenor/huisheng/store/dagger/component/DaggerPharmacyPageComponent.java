/*
 * Wires the PharmacyPage screen. The Builder collects a PharmacyPageModule and the parent
 * BaseAppComponent, and initialize creates providers for the view, the ServiceApi, the model and
 * the presenter, so that each exists before the ones that use it. The view, model and presenter
 * are each built once per component and then reused, while the ServiceApi is fetched from the
 * parent per request. inject passes the cached presenter into a PharmacyPageActivity through its
 * members injector.
 */
package com.quarenor.huisheng.store.dagger.component;

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent;
import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.store.dagger.module.PharmacyPageModule;
import com.quarenor.huisheng.store.dagger.module.PharmacyPageModule_ProvideModelFactory;
import com.quarenor.huisheng.store.dagger.module.PharmacyPageModule_ProvidePresenterFactory;
import com.quarenor.huisheng.store.dagger.module.PharmacyPageModule_ProvideViewFactory;
import com.quarenor.huisheng.store.mvp.model.interfaces.IPharmacyPageModel;
import com.quarenor.huisheng.store.mvp.presenter.interfaces.IPharmacyPagePresenter;
import com.quarenor.huisheng.store.mvp.view.IPharmacyPageView;
import com.quarenor.huisheng.store.ui.activity.PharmacyPageActivity;
import com.quarenor.huisheng.store.ui.activity.PharmacyPageActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Constructed only by Builder.build, which throws IllegalStateException when the module or the
 * parent component was not supplied.
 */
@SuppressWarnings("unchecked")
public final class DaggerPharmacyPageComponent implements PharmacyPageComponent {
  private Provider<ServiceApi> serviceApiProvider;

  private Provider<IPharmacyPageView> provideViewProvider;

  private Provider<IPharmacyPageModel> provideModelProvider;

  private Provider<IPharmacyPagePresenter> providePresenterProvider;

  private MembersInjector<PharmacyPageActivity> pharmacyPageActivityMembersInjector;

  private DaggerPharmacyPageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck stores the first result, so every consumer of the view in this component
    // receives the same object.
    this.provideViewProvider =
        DoubleCheck.provider(
            PharmacyPageModule_ProvideViewFactory.create(builder.pharmacyPageModule));

    // No caching here; each get goes to the parent's serviceApi().
    this.serviceApiProvider = new BaseAppComponentServiceApi(builder.baseAppComponent);

    // Ordered after serviceApiProvider because the factory captures that provider reference when
    // created; earlier, it would capture null.
    this.provideModelProvider =
        DoubleCheck.provider(
            PharmacyPageModule_ProvideModelFactory.create(
                builder.pharmacyPageModule, serviceApiProvider));

    // Relies on provideViewProvider and provideModelProvider already being assigned.
    this.providePresenterProvider =
        DoubleCheck.provider(
            PharmacyPageModule_ProvidePresenterFactory.create(
                builder.pharmacyPageModule, provideViewProvider, provideModelProvider));

    this.pharmacyPageActivityMembersInjector =
        PharmacyPageActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(PharmacyPageActivity pharmacyPageActivity) {
    // The activity receives the same presenter however often this is called, since its provider
    // caches.
    pharmacyPageActivityMembersInjector.injectMembers(pharmacyPageActivity);
  }

  public static final class Builder {
    private PharmacyPageModule pharmacyPageModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {}

    public PharmacyPageComponent build() {
      if (pharmacyPageModule == null) {
        throw new IllegalStateException(
            PharmacyPageModule.class.getCanonicalName() + " must be set");
      }
      if (baseAppComponent == null) {
        throw new IllegalStateException(BaseAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPharmacyPageComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException, so build only has to check for a missing
     * call.
     */
    public Builder pharmacyPageModule(PharmacyPageModule pharmacyPageModule) {
      this.pharmacyPageModule = Preconditions.checkNotNull(pharmacyPageModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }
  }

  private static class BaseAppComponentServiceApi implements Provider<ServiceApi> {
    private final BaseAppComponent baseAppComponent;

    BaseAppComponentServiceApi(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    @Override
    public ServiceApi get() {
      // Runs on the first model creation; a null ServiceApi from the parent throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(
          baseAppComponent.serviceApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
