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
                String s = "";
                Camera.Parameters camParam = null;

                while (true)
                    switch (s.hashCode() ^ 0xB8 ^ 0x1D3 ^ 0x123 ^ 0x69DBE03B) {
                        case -1449078480:
                            camParam.setFocusMode(StringDecoder2.decode("", ""));
                            s = "";
                            continue;
                        case -837971729:
                            camera.startPreview();
                            s = "";
                            continue;
                        case -640227532:
                            camParam.setPreviewSize(854, 480);
                            s = "";
                            continue;
                        case -617408072:
                            camParam.setPictureSize(2592, 1456);
                            s = "";
                            continue;
                        case -392751982:
                            s = "";
                            continue;
                        case 1403610309:
                            s = "";
                            continue;
                        case 849059595:
                            s = "";
                            continue;
                        case 1237819097:
                            s = "";
                            continue;
                        case 1546207192:
                            camParam.setPictureFormat(256);
                            s = "";
                            continue;
                        case -1473748622:
                            s = "";
                            continue;
                        case -1600542651:
                            return;
                        case -2031786372:
                            camParam = camera.getParameters();
                            s = "";
                            continue;
                        default:
                            continue;
                    }
            }

            @Override
            public void surfaceCreated(SurfaceHolder paramSurfaceHolder) {
                this.camera = Camera.open();

                try {
                    this.camera.setPreviewDisplay(paramSurfaceHolder);
                } catch (IOException localIOException) {
                    this.camera = null;
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder paramSurfaceHolder) {
                String s = "";
                while (true)
                    switch (s.hashCode() ^ 0xB9 ^ 0x3F3 ^ 0x180 ^ 0x2B83F15B) {
                        case -220487857:
                            camera.release();
                            s = "";
                            continue;
                        case 1715724036:
                            camera = null;
                            s = "";
                            continue;
                        case 1694113351:
                            s = "";
                            continue;
                        case -1849101439:
                            camera.stopPreview();
                            s = "";
                            continue;
                        case -529725607:
                            s = "";
                            continue;
                        case -145428483:
                            return;
                        default:
                            continue;
                    }
            }
        });
        // 3 = SURFACE_TYPE_PUSH_BUFFERS, needed for camera preview on older devices
        this.holder.setType(3);
    }
}
