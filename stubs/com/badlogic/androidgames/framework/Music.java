// Stand-in for the com.badlogic.androidgames.framework game framework, which no registry serves.
package com.badlogic.androidgames.framework;

/**
 * A streamed track.
 */
public interface Music {
    void play();

    void stop();

    boolean isPlaying();

    void setLooping(boolean looping);

    void setVolume(float volume);
}
