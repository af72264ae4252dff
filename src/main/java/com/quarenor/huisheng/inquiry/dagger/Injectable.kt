package com.quarenor.huisheng.inquiry.dagger

/**
 * 标记可注入的页面
 */
interface Injectable
