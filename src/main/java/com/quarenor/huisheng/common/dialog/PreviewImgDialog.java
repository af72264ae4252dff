package com.quarenor.huisheng.common.dialog;

/**
 * Image preview: DaTu reports which thumbnail was tapped.
 */
public class PreviewImgDialog {
    public interface DaTu {
        void UrlResult(int position);
    }
}
