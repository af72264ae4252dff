/*
 * Displays download progress in a centred dialog that the back key cannot cancel. updateLayout
 * refreshes a text summary, a two-decimal percentage and a progress bar limited to 0–100, all from
 * byte counts. Call dismissList when finished; after that the instance is spent.
 */
package com.quarenor.huisheng.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarenor.huisheng.R;
import com.quarenor.huisheng.Utiles.distanceTransformation;

public class DownloadDialog {

    Context context;
    Dialog dialog;

    TextView xiazailiang,baifenbi;
    ProgressBar progressBar;


    public DownloadDialog(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.dialog_download);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);

        xiazailiang = dialog.findViewById(R.id.xiazailiang);
        progressBar = dialog.findViewById(R.id.progressBar);
        baifenbi=dialog.findViewById(R.id.baifenbi);

        progressBar.setMax(100);
    }

    public void updateLayout(long currentBytes,long totalBytes){
        // The cast applies to currentBytes before the division, so the division is done in double.
        // For example, 512 of 2048 bytes gives 25.0, which is shown as "25.00%" with progress 25.
        double baifen= (double) currentBytes/totalBytes*100;
        xiazailiang.setText(distanceTransformation.InitDownload(currentBytes,totalBytes));
        baifenbi.setText(String.format("%.2f",baifen)+"%");
        // %.0f rounds half up, so 99.6 becomes progress 100. With totalBytes 0 the ratio is NaN or
        // Infinity, and parseInt throws NumberFormatException.
        progressBar.setProgress(Integer.parseInt(String.format("%.0f",baifen)));
    }
    public void showList() {
        if (dialog != null) {
            dialog.show();
        }
    }
    public void dismissList() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
