package calvetra.app_core;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import calvetra.app_util.CommonValues;
import calvetra.app_util.di.AppComponent;

import com.base.mvp.BasePresenter;

/**
 * Base of every screen: shows getScreenUi() as content, then lets the subclass inject its
 * presenter, so both are ready right after super.onCreate.
 */
public abstract class CoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getScreenUi());
        onActivityInject();
    }

    public abstract int getScreenUi();

    public abstract void onActivityInject();

    public abstract void onError();

    public void setPresenter(BasePresenter<?> presenter) {
    }

    public AppComponent getAppcomponent() {
        return BaseApplication.getInstance().getAppComponent();
    }

    public void activitySwitcher(Activity from, Class<?> to, Bundle extras) {
        Intent intent = new Intent(from, to);
        if (extras != null) intent.putExtras(extras);
        from.startActivity(intent);
    }

    public void activitySwitcherResult(Activity from, Class<?> to, Bundle extras, int requestCode) {
        Intent intent = new Intent(from, to);
        if (extras != null) intent.putExtras(extras);
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * True when location may be read; otherwise asks for it and the answer comes to
     * onRequestPermissionsResult with REQUEST_CODE_PERMISSIONS_LOCATION.
     */
    public boolean checkAndRequestLocationPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, CommonValues.Companion.getREQUEST_CODE_PERMISSIONS_LOCATION());
        return false;
    }

    /**
     * Calls the number, asking for the phone permission first when it is missing.
     */
    public void InitCall(String number) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                    CommonValues.Companion.getREQUEST_CODE_PERMISSIONS_PHONE());
            return;
        }
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }
}
