/*
 * An empty class with no properties or behavior, so instances carry no data.
 */
package com.quarenor.huisheng.common.entity.orderentity

class UpdateAddressEntity {

}
