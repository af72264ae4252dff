// Stand-in for Huawei AGConnect's com.huawei.agconnect.config.LazyInputStream: a config stream opened only when read.
package com.huawei.agconnect.config;

import android.content.Context;
import java.io.InputStream;

public abstract class LazyInputStream {
    public LazyInputStream(Context context) {}

    public abstract InputStream get(Context context);
}
