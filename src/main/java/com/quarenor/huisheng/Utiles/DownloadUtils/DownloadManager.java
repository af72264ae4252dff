/*
 * Downloads an APK from a URL into the app's external cache directory while a DownloadDialog shows
 * progress, then hands the file to the system package installer. download stores the context and
 * creates the dialog before it enqueues the request, because the listener callbacks and the
 * install step read both fields later. When the download finishes, installAPK first checks that
 * the file exists and that its package name and signatures match the installed app. On Android 8.0
 * and later, if the app may not install packages, it opens the settings screen and returns, so the
 * user has to start the update again.
 */
package com.quarenor.huisheng.Utiles.DownloadUtils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.Extra;
import com.quarenor.huisheng.Dialog.DownloadDialog;
import com.quarenor.huisheng.Utiles.MyShare;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class DownloadManager {
     /**
      * Set on every download call; showLoading, the listener callbacks and the install helpers all
      * read it, so it must be assigned before showLoading runs.
      */
     Context context;
    /**
     * A new dialog is created for each download call and replaces any earlier one.
     */
    DownloadDialog progressDialog;
    public void download(String url, Context context) {
        this.context=context;
        showLoading();
        // The target file name is fixed, so every download writes to the same path in the external
        // cache directory.
        DownloadImpl.getInstance()
                .with(context)
                .target(new File(context.getExternalCacheDir(), "huishengjiankang.apk"))
                .setUniquePath(false)
                .setForceDownload(true)
                .url(url)
                .enqueue(new DownloadListenerAdapter() {
                    @Override
                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                    }

                    /**
                     * @param url      下载链接
                     * @param progress 下载进度
                     * @param max      文件总大小
                     * @param speed    下载速度
                    */
                    @Override
                    public void onProgress(final String url, final long progress, final long max, long speed) {
                        super.onProgress(url, progress, max, speed);
                        // Dialog updates are posted to the main looper so the UI is touched on the
                        // main thread, whichever thread calls onProgress.
                        Handler handler=new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.updateLayout(progress,max);
                            }
                        });

                        Log.e("TAG", " progress:" + progress +" url:" + url+"length:"+max);
                    }

                    @Override
                    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                        // The dialog is dismissed on every result, success or failure, before the
                        // result is checked.
                        progressDialog.dismissList();
                        if (throwable != null || path == null) {
                            Log.e("下载结束", " url:" + url, throwable);
                            return super.onResult(throwable, path, url, extra);
                        }
                        Log.e("下载结束", " path:" + path+ " url:" + url+ " length:" + new File(path.getPath()).length());

                        // The file path of the returned Uri is used directly as the APK location.
                        installAPK(path.getPath());
                        return super.onResult(throwable, path, url, extra);
                    }
                });
    }
    private void showLoading() {
        // 显示正在加载对话框
        progressDialog=new DownloadDialog(context);
        progressDialog.showList();
    }


    private void installAPK(String APKPath) {
        File apkFile = new File(APKPath);
        // A missing file ends the install step without any message.
        if (!apkFile.exists()) {
            return;
        }
        // The installer is started only for an archive that passes the package-name and signature
        // check.
        if (!isSignedAsThisApp(apkFile)) {
            Log.e("TAG", "apk signature mismatch: " + APKPath);
            return;
        }
        Intent i = new Intent("android.intent.action.VIEW");
        //这一段是判断是否有未知应用安装的权限，8.0
        try {
            // From API 24 on, the file is shared through a FileProvider content URI with a read
            // grant; the authority string must match the provider declared for this app.
            if (Build.VERSION.SDK_INT >= 24) {
                // setFlags replaces all flags, so on this branch the intent carries only the read
                // grant.
                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri fileUri = FileProvider.getUriForFile(context, "com.quarenor.huisheng.fileProvider", apkFile);
                i.setDataAndType(fileUri, "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Without install permission the settings screen opens and this method
                    // returns; the install does not resume on its own.
                    boolean installAllowed = context.getPackageManager().canRequestPackageInstalls();
                    if (!installAllowed){
                        startInstallPermissionSettingActivity();
                        return;
                    }
                }
            } else {
                i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // The intent is started only if some activity can handle it, which avoids an
            // ActivityNotFoundException.
            List<ResolveInfo> resInfoList = context.getPackageManager().
                    queryIntentActivities(i, 0);
            if (resInfoList.size() > 0) {
                context.startActivity(i);
            }
            //升级常量值
            MyShare.putBooleanGuide(context, false);

        }catch (Throwable throwable){
            // Any failure, including a rejected FileProvider path, is logged and swallowed.
            throwable.printStackTrace();
        }
    }
    /**
     * Returns true only if the archive can be parsed, has at least one signature, declares this
     * app's package name and has the same signature array as the installed app; any exception
     * gives false.
     */
    private boolean isSignedAsThisApp(File apkFile) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signatures element by element, so both their order and
            // their content must match.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void startInstallPermissionSettingActivity() {
        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES
        );
        // The new-task flag is needed when the stored context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
