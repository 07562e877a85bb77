package calvetra.app_core;

import calvetra.db_.AppDatabase;

import com.facebook.soloader.SoLoader;

import stubs.StubServer;

/**
 * Robolectric creates this in place of the manifest's BaseApplication (it looks for the Test-prefixed
 * name), once per test: Fresco's native loader in test mode, the stub server, started once for the JVM
 * before the app reads its urls, and the database opened anew in this test's data dir.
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
        super.onCreate();
    }
}
