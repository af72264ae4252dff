package com.quarenor.huisheng.common.http;

/**
 * The two results of RxSubscriber, declared in Java so that subscribers may override them with
 * nullable or non-null parameter types alike.
 */
public abstract class RxSubscriberCallback<T> {
    public abstract void OnSuccess(T data);

    public abstract void OnFailure(Throwable e, String errMsg);
}
