/*
 * Runtime-retained scope annotation; BaseAppModule marks every provider with it, so each object
 * exists once per component.
 */
package com.quarenor.huisheng.common.dagger.scope

import java.lang.annotation.Documented
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

import javax.inject.Scope

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
annotation class ApplicationScope
