// Stand-in for the com.badlogic.androidgames.framework game framework, which no registry serves.
package com.badlogic.androidgames.framework;

/**
 * The running game: its parts and the screen it shows.
 */
public interface Game {
    Input getInput();

    FileIO getFileIO();

    Graphics getGraphics();

    Audio getAudio();

    void setScreen(Screen screen);

    Screen getCurrentScreen();

    Screen getStartScreen();
}
