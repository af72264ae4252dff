/*
 * Declares a class with no properties, constructor parameters or methods.
 */
package com.quarenor.huisheng.common.entity.orderentity

class DeleteAddressEntity
