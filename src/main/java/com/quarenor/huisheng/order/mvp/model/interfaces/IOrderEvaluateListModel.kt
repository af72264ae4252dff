/*
 * Declares no members, so implementing it adds no obligations.
 */
package com.quarenor.huisheng.order.mvp.model.interfaces

interface IOrderEvaluateListModel {
}
