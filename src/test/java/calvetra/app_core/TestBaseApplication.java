package calvetra.app_core;

import com.facebook.soloader.SoLoader;

import stubs.StubServer;

/**
 * Robolectric creates this in place of the manifest's BaseApplication (it looks for the Test-prefixed
 * name): Fresco's native loader in test mode, and the stub server, started once for the JVM before
 * the app reads its urls.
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
        super.onCreate();
    }
}
