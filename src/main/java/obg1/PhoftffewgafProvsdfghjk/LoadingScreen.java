package obg1.PhoftffewgafProvsdfghjk;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Screen;

/**
 * The first screen: loads the menu assets and the saved settings, then hands over to GameScreen.
 */
public class LoadingScreen extends Screen {
    public LoadingScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        Assets.loadMenuAssets(game.getGraphics(), game.getAudio());
        Settings.load(game.getFileIO());
        Assets.assetsMenuLoaded = true;
        game.setScreen(new GameScreen(game));
    }

    @Override
    public void present(float deltaTime) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
