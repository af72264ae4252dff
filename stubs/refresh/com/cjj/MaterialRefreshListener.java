// Stand-in for MaterialRefreshLayout (com.cjj.MaterialRefreshListener): pull-down / pull-up callbacks.
package com.cjj;

public abstract class MaterialRefreshListener {
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
