package obg1.PhoftffewgafProvsdfghjk;

import com.badlogic.androidgames.framework.FileIO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * The player's options and progress, saved one value a line in the app's files folder.
 */
public class Settings {
    public static boolean soundEnabled = true;
    /**
     * How far the runner is above the height where the renderer pins it; set by World, not saved.
     */
    public static float distanceOutOfBorder = 0;
    public static int farthestDistance = 0;
    public static int gold = 0;
    public static int shield = 0;
    public static int bambooShoots = 0;
    public static int milk = 0;

    static final String FILE_NAME = ".parkour";

    /**
     * No file yet, or a bad one, leaves every value as it is.
     */
    public static void load(FileIO files) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(files.readFile(FILE_NAME)))) {
            boolean sound = Boolean.parseBoolean(in.readLine());
            int[] values = new int[5];
            for (int i = 0; i < values.length; i++)
                values[i] = Integer.parseInt(in.readLine());
            soundEnabled = sound;
            farthestDistance = values[0];
            gold = values[1];
            shield = values[2];
            bambooShoots = values[3];
            milk = values[4];
        } catch (IOException | NumberFormatException e) {
            // the defaults stay
        }
    }

    public static void save(FileIO files) {
        try (Writer out = new OutputStreamWriter(files.writeFile(FILE_NAME))) {
            out.write(soundEnabled + "\n" + farthestDistance + "\n" + gold + "\n" + shield + "\n"
                    + bambooShoots + "\n" + milk + "\n");
        } catch (IOException e) {
            // the values stay in memory and go out with the next save
        }
    }

    /**
     * Keeps the best distance.
     */
    public static void setFarthestDistance(int distance) {
        if (distance > farthestDistance)
            farthestDistance = distance;
    }

    /**
     * Turning sound off stops the music; turning it on plays the button's sound.
     */
    public static void toggleSound() {
        soundEnabled = !soundEnabled;
        if (soundEnabled)
            Assets.playSound(Assets.soundMusicOn);
        else if (Assets.soundBackground.isPlaying())
            Assets.soundBackground.stop();
    }

    public static void addGold(int points) {
        gold += points;
    }
}
