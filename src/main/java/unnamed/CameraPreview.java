package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

class CameraPreview extends SurfaceView {
    private SurfaceHolder holder = null;

    public CameraPreview(Context paramContext) {
        super(paramContext);
        this.holder = getHolder();
        this.holder.addCallback(new SurfaceHolder.Callback() {
            private Camera camera;

            @Override
            public void surfaceChanged(SurfaceHolder paramSurfaceHolder, int format, int width, int height) {
                Camera.Parameters camParam = camera.getParameters();
                camParam.setPreviewSize(854, 480);
                camParam.setPictureSize(2592, 1456);
                camParam.setPictureFormat(256);
                camParam.setFocusMode(StringDecoder2.decode("", ""));
                camera.startPreview();
            }

            @Override
            public void surfaceCreated(SurfaceHolder paramSurfaceHolder) {
                this.camera = Camera.open();

                try {
                    this.camera.setPreviewDisplay(paramSurfaceHolder);
                } catch (IOException localIOException) {
                    this.camera.release();
                    this.camera = null;
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder paramSurfaceHolder) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        });
        // 3 = SURFACE_TYPE_PUSH_BUFFERS, needed for camera preview on older devices
        this.holder.setType(3);
    }
}
