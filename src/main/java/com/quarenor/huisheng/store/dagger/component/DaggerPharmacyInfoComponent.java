/*
 * Wires the PharmacyInfo screen. The Builder takes a PharmacyInfoModule and the parent
 * BaseAppComponent, and initialize builds providers for the view, the ServiceApi, the model and
 * the presenter, each after the ones it depends on. View, model and presenter are made once per
 * component instance and reused, while the ServiceApi comes from the parent on every request.
 * inject gives the cached presenter to a PharmacyInfoActivity through its members injector.
 */
package com.quarenor.huisheng.store.dagger.component;

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent;
import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.store.dagger.module.PharmacyInfoModule;
import com.quarenor.huisheng.store.dagger.module.PharmacyInfoModule_ProvideModelFactory;
import com.quarenor.huisheng.store.dagger.module.PharmacyInfoModule_ProvidePresenterFactory;
import com.quarenor.huisheng.store.dagger.module.PharmacyInfoModule_ProvideViewFactory;
import com.quarenor.huisheng.store.mvp.model.interfaces.IPharmacyInfoModel;
import com.quarenor.huisheng.store.mvp.presenter.interfaces.IPharmacyInfoPresenter;
import com.quarenor.huisheng.store.mvp.view.IPharmacyInfoView;
import com.quarenor.huisheng.store.ui.activity.PharmacyInfoActivity;
import com.quarenor.huisheng.store.ui.activity.PharmacyInfoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Only Builder.build creates instances, and it throws IllegalStateException if either input is
 * missing.
 */
@SuppressWarnings("unchecked")
public final class DaggerPharmacyInfoComponent implements PharmacyInfoComponent {
  private Provider<ServiceApi> serviceApiProvider;

  private Provider<IPharmacyInfoView> provideViewProvider;

  private Provider<IPharmacyInfoModel> provideModelProvider;

  private Provider<IPharmacyInfoPresenter> providePresenterProvider;

  private MembersInjector<PharmacyInfoActivity> pharmacyInfoActivityMembersInjector;

  private DaggerPharmacyInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first view the factory returns, so the model, presenter and activity
    // see one shared view.
    this.provideViewProvider =
        DoubleCheck.provider(
            PharmacyInfoModule_ProvideViewFactory.create(builder.pharmacyInfoModule));

    // Left unscoped; whether the ServiceApi is shared is decided by the parent component.
    this.serviceApiProvider = new BaseAppComponentServiceApi(builder.baseAppComponent);

    // Must follow serviceApiProvider, since the factory stores the provider reference passed in;
    // an earlier call would capture null.
    this.provideModelProvider =
        DoubleCheck.provider(
            PharmacyInfoModule_ProvideModelFactory.create(
                builder.pharmacyInfoModule, serviceApiProvider));

    // Depends on the view and model providers having been assigned just above.
    this.providePresenterProvider =
        DoubleCheck.provider(
            PharmacyInfoModule_ProvidePresenterFactory.create(
                builder.pharmacyInfoModule, provideViewProvider, provideModelProvider));

    this.pharmacyInfoActivityMembersInjector =
        PharmacyInfoActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(PharmacyInfoActivity pharmacyInfoActivity) {
    // Repeated calls inject the same presenter, because its provider returns the cached instance.
    pharmacyInfoActivityMembersInjector.injectMembers(pharmacyInfoActivity);
  }

  public static final class Builder {
    private PharmacyInfoModule pharmacyInfoModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {}

    public PharmacyInfoComponent build() {
      if (pharmacyInfoModule == null) {
        throw new IllegalStateException(
            PharmacyInfoModule.class.getCanonicalName() + " must be set");
      }
      if (baseAppComponent == null) {
        throw new IllegalStateException(BaseAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPharmacyInfoComponent(this);
    }

    /**
     * A null module fails here with NullPointerException, before build is reached.
     */
    public Builder pharmacyInfoModule(PharmacyInfoModule pharmacyInfoModule) {
      this.pharmacyInfoModule = Preconditions.checkNotNull(pharmacyInfoModule);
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
      // Evaluated when the model is first built; if the parent's serviceApi() returns null, it
      // throws NullPointerException with this message.
      return Preconditions.checkNotNull(
          baseAppComponent.serviceApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
