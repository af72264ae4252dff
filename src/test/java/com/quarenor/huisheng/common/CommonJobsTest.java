package com.quarenor.huisheng.common;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quarenor.huisheng.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CommonJobsTest extends AppTest {
    /** U3: the agreement page opens through its route with its title. */
    @Test
    public void agreementPageOpensWithItsTitle() throws Exception {
        ARouter.getInstance().build("/common/web").withString("url", server.baseUrl() + "agreement.html")
                .withString("name", "用户服务协议").navigation(app());
        Activity web = next();
        assertEquals("用户服务协议", ((TextView) web.findViewById(R.id.titleNameTv)).getText().toString());
    }
}
