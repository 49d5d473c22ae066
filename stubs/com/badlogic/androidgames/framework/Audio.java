// Stand-in for the com.badlogic.androidgames.framework game framework, which no registry serves.
package com.badlogic.androidgames.framework;

/**
 * Sounds and music from the assets.
 */
public interface Audio {
    Sound newSound(String fileName);

    Music newMusic(String fileName);
}
