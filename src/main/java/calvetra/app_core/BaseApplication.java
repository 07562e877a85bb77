package calvetra.app_core;

import android.app.Application;

import calvetra.app_util.Prefs;
import calvetra.app_util.di.AppComponent;
import calvetra.app_util.di.DaggerAppComponent;

import com.base.di.module.AppModule;
import com.base.di.module.OkHttpModule;
import com.base.di.module.RetrofitModule;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    /**
     * 1 while HomeActivity shows a fragment in its container, 0 on its own home content.
     */
    public int CURRENT_VIEW_HOME = 0;

    private AppComponent appComponent;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Prefs.INSTANCE.init(this);
        // Images are decoded in Java: the same pipeline runs on a device and on a JVM host.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).experiment().setNativeCodeDisabled(true).build());
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .okHttpModule(new OkHttpModule())
                .retrofitModule(new RetrofitModule())
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
