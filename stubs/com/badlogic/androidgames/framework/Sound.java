// Stand-in for the com.badlogic.androidgames.framework game framework, which no registry serves.
package com.badlogic.androidgames.framework;

/**
 * A short sound effect.
 */
public interface Sound {
    void play(float volume);
}
