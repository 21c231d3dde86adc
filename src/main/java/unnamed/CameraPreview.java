/*
 * Shows a live camera preview on a SurfaceView by tying the camera's lifetime to the surface
 * callbacks. surfaceCreated opens the default camera and attaches it to the holder, surfaceChanged
 * fills in a parameters object and starts the preview, and surfaceDestroyed stops and releases it.
 * The callback's camera field is the only state these calls share, so each of the other two relies
 * on surfaceCreated having run first.
 */
package unnamed;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

class CameraPreview extends SurfaceView {
    private SurfaceHolder holder = null;

    public CameraPreview(Context context) {
        super(context);
        this.holder = getHolder();
        this.holder.addCallback(new SurfaceHolder.Callback() {
            // Assigned in surfaceCreated and cleared after release, so a fresh camera is opened
            // each time the surface is recreated.
            private Camera camera;

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                Camera.Parameters parameters = camera.getParameters();
                // Sizes are fixed constants; the width and height passed to this callback are not
                // used.
                parameters.setPreviewSize(854, 480);
                parameters.setPictureSize(2592, 1456);
                parameters.setPictureFormat(ImageFormat.JPEG);
                parameters.setFocusMode(StringDecoder2.decode("", ""));
                camera.startPreview();
            }

            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                this.camera = Camera.open();

                try {
                    this.camera.setPreviewDisplay(surfaceHolder);
                } catch (IOException e) {
                    // Releasing at once keeps the camera from staying open with no display
                    // attached.
                    this.camera.release();
                    this.camera = null;
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // The preview is stopped before release, and the field is then nulled so the
                // released camera is not reused.
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        });
        // SURFACE_TYPE_PUSH_BUFFERS is needed for camera preview on older devices
        this.holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }
}
