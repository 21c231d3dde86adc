package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import com.ixtatia.sdk.android.LuaAccessibilityService;
import com.ixtatia.sdk.android.LuaApplication;
import com.ixtatia.sdk.android.screencapture.ScreenCaptureActivity;

import java.nio.ByteBuffer;

public class ScreenCapturer {

    private static Intent captureIntent;
    private final VirtualDisplay.Callback displayCallback;
    private final Context context;
    private static ScreenCapturer instance;
    private Image curImage;
    public static String lastText = "";
    public static Bitmap lastBitmap;
    private static LuaAccessibilityService inputService;
    private static ScreenCaptureCallback staticCallback;
    private int densityDpi;
    private int heightPixels;
    private ImageReader imageReader;
    private MediaProjection mediaProjection;
    private ScreenCaptureCallback captureCallback;
    private VirtualDisplay virtualDisplay;
    private int w;


    public ScreenCapturer(Context context, VirtualDisplay.Callback callback) {
        this.context = context;
        this.displayCallback = callback;
        readDisplayMetrics();

        if (captureIntent == null) {
            Intent intent = new Intent(context, ScreenCaptureActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        else {
            startVirtualDisplay();
        }
    }



    public static ScreenCaptureCallback assignCaptureCallback(
            ScreenCapturer capturer,
            ScreenCaptureCallback callback)
    {
        capturer.captureCallback = callback;
        return callback;
    }



    public static LuaAccessibilityService getAccessibilityService()
    {
        return inputService;
    }



    public static Image setCurrentImage(ScreenCapturer capturer, Image image)
    {
        capturer.curImage = image;
        return image;
    }



    public static ScreenCaptureCallback getCaptureCallback(ScreenCapturer capturer)
    {
        return capturer.captureCallback;
    }



    public static ScreenCaptureCallback getStaticCallback() {
        return staticCallback;
    }



    public static void processLatestImageOf(ScreenCapturer capturer)
    {
        capturer.processLatestImage();
    }



    private void processLatestImage() {
        if (this.curImage != null) {
            return;
        }

        this.curImage = this.imageReader.acquireLatestImage();
        if (curImage == null) {
            if (captureCallback != null) {
                captureCallback.onCaptureResult(null);
                captureCallback = null;
            }

            return;
        }

        new ImageConvertTask()
                .execute(new Image[] {
                        this.curImage
        });
    }



    private void releaseVirtualDisplay()
    {
        if (this.virtualDisplay == null)
        {
            return;
        }

        this.virtualDisplay.release();
        this.virtualDisplay = null;
    }



    private void stopProjection()
    {
        if (this.mediaProjection != null)
        {
            this.mediaProjection.stop();
            this.mediaProjection = null;
        }
    }



    private void createVirtualDisplay()
    {
        if (this.mediaProjection == null)
        {
            ensureProjection();
        }

        if (this.mediaProjection == null)
        {
            return;
        }

        if (this.virtualDisplay != null)
        {
            return;
        }

        try
        {
            this.virtualDisplay = this.mediaProjection.createVirtualDisplay(
                    StringDecoder2.decode("", ""),
                    this.w, this.heightPixels, this.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, this.imageReader.getSurface()
                    , this.displayCallback, null
            );
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
    }



    // Takes a single screenshot with a temporary projection and hands it to the callback.
    public static void captureFrame(LuaAccessibilityService service, ScreenCaptureCallback callback)
    {
        if (service == null)
        {
            return;
        }

        inputService = service;
        staticCallback = callback;

        MediaProjection projection = null;
        ImageReader imgReader = null;
        VirtualDisplay vDisp = null;

        try {

            LuaApplication application = LuaApplication.getInstance();

            if (captureIntent != null) {

                DisplayMetrics metrics = new DisplayMetrics();
                WindowManager wm = (WindowManager) service.getSystemService(StringDecoder2.decode("", ""));

                int density;
                int screenWidth;
                int screenHeight;
                if (wm != null) {

                    wm.getDefaultDisplay().getRealMetrics(metrics);
                    screenWidth = metrics.widthPixels;
                    screenHeight = metrics.heightPixels;
                    density = metrics.densityDpi;
                }

                else {

                    screenHeight = DeviceUtils.getScreenHeight(application);
                    screenWidth = DeviceUtils.getScreenWidth(application);
                    density = DeviceUtils.getDensityDpi(application);
                }



                int maxImages;
                int resImageFormat;
                resImageFormat = PixelFormat.RGBA_8888;
                maxImages = 1;
                imgReader = ImageReader.newInstance(
                        screenWidth, screenHeight,
                        resImageFormat, maxImages
                );

                MediaProjectionManager manager = (MediaProjectionManager) service.getSystemService(
                        StringDecoder2.decode("", ""));

                projection = manager.getMediaProjection(Activity.RESULT_OK, captureIntent);

                vDisp = projection.createVirtualDisplay(
                        StringDecoder2.decode("", "")
                        , screenWidth, screenHeight, density,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR
                        , imgReader.getSurface(), null, null
                );

                // Poll for up to 40 frames, 5 ms apart.
                Image img = imgReader.acquireLatestImage();
                for (int attempt = 0; img == null && attempt < 40; ++attempt) {

                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    img = imgReader.acquireLatestImage();
                    if (img != null) {
                        break;
                    }
                }

                if (img == null) {
                    callback.onCaptureError(StringDecoder2.decode("", ""));
                }

                else {
                    // The row stride may contain padding, so the buffer is copied at its padded width and cropped.
                    int width = img.getWidth();
                    int height = img.getHeight();
                    Image.Plane planes[] = img.getPlanes();
                    ByteBuffer buffer = planes[0].getBuffer();
                    int pixelStride = planes[0].getPixelStride();
                    int rowStride = planes[0].getRowStride();
                    int rowPadding = rowStride - pixelStride * width;
                    Bitmap bitmap = Bitmap.createBitmap(
                            rowPadding / pixelStride + width,
                            height, Bitmap.Config.ARGB_8888
                    );

                    bitmap.copyPixelsFromBuffer(buffer);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                    img.close();

                    callback.onCaptureResult(bitmap);
                }

                inputService = null;
                staticCallback = null;
            }

            else {
                Intent intent = new Intent(service, ScreenCaptureActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(intent);
            }
        }

        catch (Exception ERROR) {
            ERROR.printStackTrace();
            staticCallback.onCaptureError(StringDecoder2.decode("", ""));
            inputService = null;
            staticCallback = null;
        }

        finally {
            if (vDisp != null) {
                vDisp.release();
            }
            if (imgReader != null) {
                imgReader.close();
            }
            if (projection != null) {
                projection.stop();
            }
        }
    }



    private void closeImageReader()
    {
        if (this.imageReader != null)
        {
            this.imageReader.close();
        }

        this.imageReader = null;
    }



    private MediaProjectionManager getProjectionManager()
    {
        String screenService = StringDecoder2.decode("", "");
        return (MediaProjectionManager) this.context.getSystemService(screenService);
    }



    public static void launchCaptureActivity(LuaAccessibilityService service)
    {
        if (service == null)
        {
            return;
        }

        if (captureIntent == null)
        {
            Intent intent = new Intent(service, ScreenCaptureActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(intent);
        }

    }



    private void createImageReader()
    {
        int imageFormat = PixelFormat.RGBA_8888;
        int maxImages = 1;
        this.imageReader = ImageReader.newInstance(this.w, this.heightPixels, imageFormat, maxImages);
    }


    private Bitmap acquireBitmap()
    {
        if (this.imageReader == null)
        {
            return null;
        }

        this.curImage = this.imageReader.acquireLatestImage();
        if (this.curImage == null)
        {
            return null;
        }

        int width = this.curImage.getWidth();
        int height = this.curImage.getHeight();
        Image.Plane planes[] = this.curImage.getPlanes();
        ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        int rowStride = planes[0].getRowStride();
        int rowPadding = rowStride - pixelStride * width;
        int bitmapWidth = rowPadding / pixelStride + width;
        int bitmapHeight = height;
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
        this.curImage.close();
        this.curImage = null;
        return bitmap;
    }



    public static void handleCaptureIntent(Intent intent)
    {
        if (intent == null)
        {
            if (inputService != null)
            {
                Toast.makeText(inputService,
                        StringDecoder2.decode("", ""),
                        Toast.LENGTH_SHORT).show();
            }

            if (staticCallback != null)
            {
                staticCallback.onCaptureError(StringDecoder2.decode("", ""));
            }

            return;
        }

        captureIntent = intent;


        if (inputService != null)
        {
            inputService.getHandler().postDelayed(new Runnable()
            {

                @Override
                public void run()
                {
                    ScreenCapturer.captureFrame(ScreenCapturer.getAccessibilityService(), ScreenCapturer.getStaticCallback());
                }
            }, 500);
        }
    }



    private void readDisplayMetrics()
    {
        String windowService = StringDecoder2.decode("", "");
        WindowManager manager = (WindowManager) this.context.getSystemService(windowService);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getRealMetrics(metrics);
        this.densityDpi = metrics.densityDpi;
        this.w = metrics.widthPixels;
        this.heightPixels = metrics.heightPixels;
        this.createImageReader();
    }



    public void ensureProjection()
    {
        if (this.mediaProjection != null)
        {
            return;
        }

        if (captureIntent == null)
        {
            Intent intent = new Intent(this.context, ScreenCaptureActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
            return;
        }

        MediaProjectionManager projectionManager = this.getProjectionManager();
        this.mediaProjection = projectionManager.getMediaProjection(
                Activity.RESULT_OK, captureIntent
        );
    }



    public void requestCapture(ScreenCaptureCallback callback)
    {
        if (this.captureCallback != null)
        {
            return;
        }

        this.captureCallback = callback;
        this.scheduleRestart();
    }



    public void startVirtualDisplay()
    {
        if (this.mediaProjection != null)
        {
            this.createVirtualDisplay();
            return;
        }

        ensureProjection();
        this.createVirtualDisplay();
    }



    public void scheduleRestart()
    {
        int delayStart = 5;
        int delayProcess = 100;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                startVirtualDisplay();
            }
        }, delayStart);
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                processLatestImageOf(ScreenCapturer.this);
            }
        }, delayProcess);
    }



    public void setLastBitmap(Bitmap bitmap) {
        lastBitmap = bitmap;
    }



    public Bitmap captureBitmap()
    {
        return acquireBitmap();
    }



    public void release()
    {
        releaseVirtualDisplay();
        stopProjection();
        closeImageReader();
        instance = null;
    }



    public void restart()
    {
        this.releaseVirtualDisplay();
        this.closeImageReader();
        this.readDisplayMetrics();
        this.startVirtualDisplay();
    }


    public class ImageConvertTask extends AsyncTask<Image, Void, Bitmap>
    {
        @Override
        public Bitmap doInBackground(Image... img)
        {
            if (img == null || img.length < 1 || img[0] == null)
            {
                return null;
            }

            Image.Plane[] planes;
            ByteBuffer buffer;
            int pixelStride;
            int rowStride;
            int rowPadding;
            int width = img[0].getWidth();
            int height = img[0].getHeight();
            planes = img[0].getPlanes();
            buffer = planes[0].getBuffer();
            pixelStride = planes[0].getPixelStride();
            rowStride = planes[0].getRowStride();
            rowPadding = rowStride - pixelStride * width;

            Bitmap bitmap = Bitmap.createBitmap(rowPadding / pixelStride + width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(buffer);

            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);

            img[0].close();

            curImage = null;
            if (captureCallback != null)
            {
                captureCallback.onCaptureResult(bitmap);
                captureCallback = null;
            }

            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap result)
        {
            super.onPostExecute(result);
            if (result == null)
            {
                return;
            }

            setLastBitmap(result);
        }
    }


}
