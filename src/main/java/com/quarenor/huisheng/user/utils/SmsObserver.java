/*
 * Watches SMS content changes. For each change other than the raw-message URI, it reads the newest
 * inbox message and sends the first run of four to six digits in its body to the supplied Handler,
 * as message what 10 with the digits as obj. Any exception during the lookup is swallowed.
 */
package com.quarenor.huisheng.user.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsObserver extends ContentObserver {

    private Context mContext = null;
    private Handler mHandler = null;

    public SmsObserver(Context context, Handler handler) {
        super(handler);
        this.mContext = context;
        this.mHandler = handler;
    }
    @Override
    public void onChange(boolean selfChange,Uri uri) {
        super.onChange(selfChange, uri);
        try {
            if(uri.toString().equals("content://sms/raw")){
                return;
            }
            Uri inboxUri = Uri.parse("content://sms/inbox");
            // Sorting by date descending makes moveToFirst land on the most recent message.
            Cursor c = mContext.getContentResolver().query(inboxUri, null, null, null,
                    "date desc");
            if(c != null){
                try {
                if(c.moveToFirst()){
                    String smsbody = c.getString(c.getColumnIndex("body"));
                    // find() takes the first match, so "code 482913, valid 5 min" yields "482913";
                    // a body with no such run sends nothing.
                    Pattern phonePattern = Pattern.compile("(\\d{4,6})");
                    Matcher matcher = phonePattern.matcher(smsbody);
                    String verify = "";
                    if (matcher.find()) {
                        verify = matcher.group();
                        mHandler.obtainMessage(10, verify).sendToTarget();
                    }
                }
                } finally {
                    c.close();
                }
            }
        } catch (Exception e) {
        }

    }
}
