/*
 * Runtime-retained scope annotation, declared with Kotlin's retention and documentation
 * annotations instead of Java's.
 */
package com.quarenor.huisheng.common.dagger.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
