/*
 * Produces an IRegisterPresenter by passing a view and a model from their providers to
 * RegisterModule.providePresenter. Nothing is cached here, and each get resolves both providers
 * and calls the module again. In DaggerRegisterComponent the view and model providers are
 * DoubleCheck-wrapped, so they resolve to the component's single view and model.
 */
package com.quarenor.huisheng.user.dagger.module;

import com.quarenor.huisheng.user.mvp.model.interfaces.IRegisterModel;
import com.quarenor.huisheng.user.mvp.presenter.interfaces.IRegisterPresenter;
import com.quarenor.huisheng.user.mvp.view.IRegisterView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvidePresenterFactory implements Factory<IRegisterPresenter> {
    private final RegisterModule module;

    private final Provider<IRegisterView> viewProvider;

    private final Provider<IRegisterModel> modelProvider;

    public RegisterModule_ProvidePresenterFactory(
            RegisterModule module,
            Provider<IRegisterView> viewProvider,
            Provider<IRegisterModel> modelProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public IRegisterPresenter get() {
        // The view provider is resolved before the model provider, matching the argument order of
        // providePresenter. A null presenter throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.providePresenter(viewProvider.get(), modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This static method does the same as the constructor, and the provider arguments keep the
     * same view-then-model order.
     */
    public static Factory<IRegisterPresenter> create(
            RegisterModule module,
            Provider<IRegisterView> viewProvider,
            Provider<IRegisterModel> modelProvider) {
        return new RegisterModule_ProvidePresenterFactory(module, viewProvider, modelProvider);
    }
}
