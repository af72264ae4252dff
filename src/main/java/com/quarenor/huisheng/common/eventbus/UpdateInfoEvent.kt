/*
 * Holds no fields; as a plain class, two instances are never equal.
 */
package com.quarenor.huisheng.common.eventbus

class UpdateInfoEvent
