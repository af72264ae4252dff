/*
 * Releases any MediaPlayer it is attached to once playback completes.
 */
package com.quarenor.huisheng.chat.ui.activity

import android.media.MediaPlayer

object MediaCompletionListener : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        mp.release()
    }
}
