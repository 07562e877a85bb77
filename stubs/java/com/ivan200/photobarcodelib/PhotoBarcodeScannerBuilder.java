// Stand-in for com.ivan200.photobarcodelib.PhotoBarcodeScannerBuilder (camera library, not served by a
// registry; the host has no camera): "taking a picture" writes a small solid-colour JPEG into the cache dir
// and hands that file to the picture listener on the main thread. Camera-screen options are accepted as no-ops.
package com.ivan200.photobarcodelib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoBarcodeScannerBuilder {
    public interface PictureListener {
        void onPicture(File file);
    }

    private Activity activity;
    private PictureListener listener;
    private int largerSide = 640;

    public PhotoBarcodeScannerBuilder withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PhotoBarcodeScannerBuilder withTakingPictureMode() {
        return this;
    }

    public PhotoBarcodeScannerBuilder withPreviewImage(boolean preview) {
        return this;
    }

    public PhotoBarcodeScannerBuilder withFlipFaceFrontResultImage(boolean flip) {
        return this;
    }

    public PhotoBarcodeScannerBuilder withThumbnails(boolean thumbnails) {
        return this;
    }

    public PhotoBarcodeScannerBuilder withCameraTryFixOrientation(boolean fix) {
        return this;
    }

    public PhotoBarcodeScannerBuilder withImageLargerSide(int side) {
        largerSide = side;
        return this;
    }

    public PhotoBarcodeScannerBuilder withSavePhotoToGallery(String folder) {
        return this;
    }

    public PhotoBarcodeScannerBuilder withPictureListener(PictureListener listener) {
        this.listener = listener;
        return this;
    }

    /** The built scanner is this builder; start() takes the picture. */
    public PhotoBarcodeScannerBuilder build() {
        return this;
    }

    public void start() {
        File file = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(largerSide, largerSide * 3 / 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF5C8DBF);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onPicture(file));
    }
}
