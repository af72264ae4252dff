/*
 * Releases each MediaPlayer when playback completes, so a player is never reused.
 */
package com.quarenor.huisheng.chat.ui.activity

import android.media.MediaPlayer

object ImageTextPushItemCompletionListener : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer) {
        player.release()
    }
}
