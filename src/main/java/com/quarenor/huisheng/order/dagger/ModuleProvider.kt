/*
 * Builds the Dagger modules used by the order screens. Each module wraps the view interface it is
 * given, and BaseAppModule wraps the Application. The shared instance holds no state, so every
 * provide call returns a new module. Callers hand these modules to the matching generated
 * component builders. A module whose constructor takes an argument has to be supplied that way,
 * because Dagger cannot create it on its own.
 */
package com.quarenor.huisheng.order.dagger

import android.app.Application
import com.quarenor.huisheng.common.dagger.module.BaseAppModule
import com.quarenor.huisheng.order.dagger.module.AddAddressModule
import com.quarenor.huisheng.order.dagger.module.AddPrescriptionModule
import com.quarenor.huisheng.order.dagger.module.AddressListModule
import com.quarenor.huisheng.order.dagger.module.CommitOrderModule
import com.quarenor.huisheng.order.dagger.module.CommitShoppingOrderModule
import com.quarenor.huisheng.order.dagger.module.EvaluateModule
import com.quarenor.huisheng.order.dagger.module.OrderEvaluateListModule
import com.quarenor.huisheng.order.dagger.module.OrderIconModule
import com.quarenor.huisheng.order.dagger.module.OrderStatusPositionModule
import com.quarenor.huisheng.order.dagger.module.UnEvaluateModule
import com.quarenor.huisheng.order.mvp.view.IAddAddressView
import com.quarenor.huisheng.order.mvp.view.IAddPrescriptionView
import com.quarenor.huisheng.order.mvp.view.IAddressListView
import com.quarenor.huisheng.order.mvp.view.ICommitOrderView
import com.quarenor.huisheng.order.mvp.view.ICommitShoppingOrderView
import com.quarenor.huisheng.order.mvp.view.IEvaluateView
import com.quarenor.huisheng.order.mvp.view.IOrderEvaluateListView
import com.quarenor.huisheng.order.mvp.view.IOrderIconView
import com.quarenor.huisheng.order.mvp.view.IOrderStatusPositionView
import com.quarenor.huisheng.order.mvp.view.IUnEvaluateView

class ModuleProvider {

    companion object {
        /**
         * Created on first access. Kotlin's lazy is synchronized by default, so concurrent first
         * calls still yield a single instance.
         */
        private val provider: ModuleProvider by lazy { ModuleProvider() }

        /**
         * Returns the same instance on every call. Because that instance has no fields, sharing it
         * has no effect on the modules it builds.
         */
        fun getInstance(): ModuleProvider = provider
    }

    /**
     * Each view-based provide method only forwards its argument to the module constructor. A
     * module built here therefore belongs to the view passed in, and another view needs its own
     * call.
     */
    fun provideOrderStatusPositionModule(orderStatusPositionView: IOrderStatusPositionView): OrderStatusPositionModule {
        return OrderStatusPositionModule(orderStatusPositionView)
    }

    fun provideOrderIconModule(orderIconView: IOrderIconView): OrderIconModule {
        return OrderIconModule(orderIconView)
    }

    fun provideEvaluateModule(evaluateView: IEvaluateView): EvaluateModule {
        return EvaluateModule(evaluateView)
    }

    fun provideUnEvaluateModule(unEvaluateView: IUnEvaluateView): UnEvaluateModule {
        return UnEvaluateModule(unEvaluateView)
    }

    fun provideOrderEvaluateListModule(orderEvaluateListView: IOrderEvaluateListView): OrderEvaluateListModule {
        return OrderEvaluateListModule(orderEvaluateListView)
    }

    fun provideCommitShoppingOrderModule(commitShoppingOrderView: ICommitShoppingOrderView): CommitShoppingOrderModule {
        return CommitShoppingOrderModule(commitShoppingOrderView)
    }

    fun provideAddressListModule(addressListView: IAddressListView): AddressListModule {
        return AddressListModule(addressListView)
    }

    fun provideAddAddressModule(addAddressView: IAddAddressView): AddAddressModule {
        return AddAddressModule(addAddressView)
    }

    fun provideCommitOrderModule(commitOrderView: ICommitOrderView): CommitOrderModule {
        return CommitOrderModule(commitOrderView)
    }

    /**
     * The only method that takes an Application instead of a view, so the resulting BaseAppModule
     * is not bound to any one screen.
     */
    fun provideAppModule(application: Application): BaseAppModule {
        return BaseAppModule(application)
    }

    fun provideAddPrescriptionModule(addPrescriptionView: IAddPrescriptionView): AddPrescriptionModule {
        return AddPrescriptionModule(addPrescriptionView)
    }

}
