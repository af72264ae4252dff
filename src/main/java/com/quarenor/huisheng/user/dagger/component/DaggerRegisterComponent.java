/*
 * Wires the dependencies of RegisterActivity from a RegisterModule and a parent BaseAppComponent,
 * and both must be given to the Builder. initialize chains providers: the view comes from the
 * module, ServiceApi from the parent, the model from the module plus ServiceApi, and the presenter
 * from the module plus the view and model. The view, model and presenter are wrapped in
 * DoubleCheck, so each is created at most once per component instance. inject passes the activity
 * to a members injector built on the presenter provider.
 */
package com.quarenor.huisheng.user.dagger.component;

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent;
import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.user.dagger.module.RegisterModule;
import com.quarenor.huisheng.user.dagger.module.RegisterModule_ProvideModelFactory;
import com.quarenor.huisheng.user.dagger.module.RegisterModule_ProvidePresenterFactory;
import com.quarenor.huisheng.user.dagger.module.RegisterModule_ProvideViewFactory;
import com.quarenor.huisheng.user.mvp.model.interfaces.IRegisterModel;
import com.quarenor.huisheng.user.mvp.presenter.interfaces.IRegisterPresenter;
import com.quarenor.huisheng.user.mvp.view.IRegisterView;
import com.quarenor.huisheng.user.ui.activity.RegisterActivity;
import com.quarenor.huisheng.user.ui.activity.RegisterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterComponent implements RegisterComponent {
    private Provider<IRegisterView> provideViewProvider;

    private Provider<ServiceApi> serviceApiProvider;

    private Provider<IRegisterModel> provideModelProvider;

    private Provider<IRegisterPresenter> providePresenterProvider;

    private MembersInjector<RegisterActivity> registerActivityMembersInjector;

    /**
     * Only Builder.build reaches this constructor, after it has checked that both dependencies are
     * set.
     */
    private DaggerRegisterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // DoubleCheck calls the wrapped factory on the first get and returns the cached instance
        // on later calls.
        this.provideViewProvider =
                DoubleCheck.provider(RegisterModule_ProvideViewFactory.create(builder.registerModule));

        // This provider is not wrapped, so each get asks the parent component again. Whether the
        // same ServiceApi comes back is decided by the parent.
        this.serviceApiProvider =
                new com_quarenor_huisheng_common_dagger_component_BaseAppComponent_serviceApi(builder.baseAppComponent);

        // This must run after serviceApiProvider is assigned, because that field is read here.
        // Moving it earlier would pass null to the factory.
        this.provideModelProvider =
                DoubleCheck.provider(
                        RegisterModule_ProvideModelFactory.create(builder.registerModule, serviceApiProvider));

        // The view and model providers must already be assigned here for the same reason.
        this.providePresenterProvider =
                DoubleCheck.provider(
                        RegisterModule_ProvidePresenterFactory.create(
                                builder.registerModule, provideViewProvider, provideModelProvider));

        this.registerActivityMembersInjector =
                RegisterActivity_MembersInjector.create(providePresenterProvider);
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
        // Any number of activities can be injected, but they all receive the same cached presenter
        // from this component.
        registerActivityMembersInjector.injectMembers(registerActivity);
    }

    public static final class Builder {
        private RegisterModule registerModule;

        private BaseAppComponent baseAppComponent;

        private Builder() {}

        /**
         * Throws IllegalStateException naming the missing type if either setter was never called.
         */
        public RegisterComponent build() {
            if (registerModule == null) {
                throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
            }
            if (baseAppComponent == null) {
                throw new IllegalStateException(
                        BaseAppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRegisterComponent(this);
        }

        public Builder registerModule(RegisterModule registerModule) {
            // A null argument fails here with NullPointerException, so build only has to catch a
            // setter that was never called.
            this.registerModule = Preconditions.checkNotNull(registerModule);
            return this;
        }

        public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
            this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
            return this;
        }
    }

    /**
     * Adapts the parent component's serviceApi() method to the Provider interface that the module
     * factories expect.
     */
    private static class com_quarenor_huisheng_common_dagger_component_BaseAppComponent_serviceApi
            implements Provider<ServiceApi> {
        private final BaseAppComponent baseAppComponent;

        com_quarenor_huisheng_common_dagger_component_BaseAppComponent_serviceApi(
                BaseAppComponent baseAppComponent) {
            this.baseAppComponent = baseAppComponent;
        }

        @Override
        public ServiceApi get() {
            // A null from the parent fails immediately with NullPointerException carrying this
            // message.
            return Preconditions.checkNotNull(
                    baseAppComponent.serviceApi(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
