package calvetra.app_core;

import calvetra.db_.AppDatabase;

import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;

import stubs.StubServer;

/**
 * Robolectric creates this in place of the manifest's BaseApplication (it looks for the Test-prefixed
 * name), once per test: Fresco's native loader in test mode, the stub server, started once for the JVM
 * before the app reads its urls, the database opened anew in this test's data dir, and material's
 * SnackbarManager made anew: a snackbar an earlier test left current would make this test's first one
 * queue behind its dismissal, held there only weakly, so that a garbage collection could drop it.
 */
public class TestBaseApplication extends BaseApplication {
    public static StubServer server;

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        if (System.getProperty("server.url") == null) {
            server = StubServer.start(0);
            System.setProperty("server.url", server.url());
        }
        AppDatabase.Companion.destroyInstance();
        try {
            Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            snackbars.setAccessible(true);
            snackbars.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
