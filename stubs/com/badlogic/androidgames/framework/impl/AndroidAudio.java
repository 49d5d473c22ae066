// Stand-in for the com.badlogic.androidgames.framework game framework, which no registry serves.
package com.badlogic.androidgames.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.badlogic.androidgames.framework.Audio;
import com.badlogic.androidgames.framework.Music;
import com.badlogic.androidgames.framework.Sound;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Sounds through a SoundPool, music through a MediaPlayer each.
 */
public class AndroidAudio implements Audio {
    private final AssetManager assets;
    private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(20).build();
    private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

    public AndroidAudio(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
    }

    @Override
    public Sound newSound(String fileName) {
        try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
            final int soundId = soundPool.load(descriptor, 1);
            return volume -> soundPool.play(soundId, volume, volume, 0, 0, 1);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
        }
    }

    @Override
    public Music newMusic(String fileName) {
        try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            players.add(player);
            return new AndroidMusic(player);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
        }
    }

    void release() {
        soundPool.release();
        for (MediaPlayer player : players)
            player.release();
    }

    static class AndroidMusic implements Music {
        private final MediaPlayer player;
        private boolean prepared;

        AndroidMusic(MediaPlayer player) {
            this.player = player;
        }

        /**
         * A stopped player is prepared again before it starts.
         */
        @Override
        public void play() {
            if (player.isPlaying())
                return;
            try {
                if (!prepared)
                    player.prepare();
                prepared = true;
                player.start();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void stop() {
            if (prepared)
                player.stop();
            prepared = false;
        }

        @Override
        public boolean isPlaying() {
            return player.isPlaying();
        }

        @Override
        public void setLooping(boolean looping) {
            player.setLooping(looping);
        }

        @Override
        public void setVolume(float volume) {
            player.setVolume(volume, volume);
        }
    }
}
