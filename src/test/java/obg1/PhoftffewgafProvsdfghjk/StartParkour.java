package obg1.PhoftffewgafProvsdfghjk;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

import org.junit.Test;

/**
 * Starts the game as Android would, with Robolectric as the host, lets it run a few seconds and
 * writes the screen to target/parkour.png. Run it with: mvn test -Dtest=StartParkour
 */
public class StartParkour extends GameTest {
    @Test
    public void runParkour() throws Exception {
        frames(3000);
        try (FileOutputStream out = new FileOutputStream("target/parkour.png")) {
            screenshot().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Parkour shows " + parkour.getCurrentScreen().getClass().getSimpleName()
                + "; screen saved to target/parkour.png");
    }
}
