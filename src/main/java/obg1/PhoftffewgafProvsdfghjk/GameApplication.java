/*
 * Application subclass whose onCreate only calls the platform's default startup.
 */
package obg1.PhoftffewgafProvsdfghjk;

import android.app.Application;

public class GameApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
