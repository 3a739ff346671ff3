/*
 * Plays short raw sound resources chosen by a numeric code. It creates a fresh MediaPlayer for
 * each request and releases that player once its playback completes.
 */
package com.zaldetor.myapplication11;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundPlayer {
    private Context context;
    private MediaPlayer player;

    public SoundPlayer(Context context) {
        this.context = context;
    }

    private void playResource(int sound) {
        player = MediaPlayer.create(context, sound);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                player.start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releases the player that finished, passed in as mp, which may differ from the
                // field once a newer sound has started.
                mp.release();
            }
        });
        // create() hands back a prepared player, so the prepared listener above never fires
        player.start();
    }

    /**
     * Maps code 1 to R.raw.correct, 2 to R.raw.wrong and 3 to R.raw.timetick. Any other code plays
     * nothing.
     */
    public void playFeedback(int sound) {
        switch (sound)
        {
            case 1:

                playResource(R.raw.correct);
                break;

            case 2:

                playResource(R.raw.wrong);
                break;

            case 3:

                playResource(R.raw.timetick);
                break;
        }

    }
}
