/*
 * Turns screen frames into Bitmaps through a MediaProjection built from a stored permission
 * Intent. An instance keeps an ImageReader and a mirroring VirtualDisplay alive; requestCapture
 * starts the display, then converts the latest frame on an AsyncTask and passes it to a
 * per-instance callback. The static captureFrame instead builds a projection, reader and display
 * for one frame and tears them all down before it returns. Both paths need captureIntent, which
 * handleCaptureIntent stores; until it is set, callers start ScreenCaptureActivity instead of
 * capturing. The static accessibilityService and staticCallback fields keep a pending one-shot
 * request across that activity launch so handleCaptureIntent can replay it.
 */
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

    /**
     * Every getMediaProjection call uses this Intent, and all instances and the static path share
     * it; null means no permission result has been received yet.
     */
    private static Intent captureIntent;
    private final VirtualDisplay.Callback displayCallback;
    private final Context context;
    private static ScreenCapturer instance;
    /**
     * While non-null, processLatestImage will not acquire another frame; ImageConvertTask sets it
     * back to null after converting.
     */
    private Image curImage;
    public static String lastText = "";
    /**
     * Set in onPostExecute from the last successful conversion; it is static, so all instances
     * share it.
     */
    public static Bitmap lastBitmap;
    /**
     * With staticCallback, this holds the one-shot request saved by captureFrame; both are cleared
     * once that request produces a result or an error.
     */
    private static LuaAccessibilityService accessibilityService;
    private static ScreenCaptureCallback staticCallback;
    private int densityDpi;
    private int heightPixels;
    private ImageReader imageReader;
    private MediaProjection mediaProjection;
    /**
     * A non-null value marks a requestCapture in flight, and requestCapture ignores new requests
     * until it is cleared after a result.
     */
    private ScreenCaptureCallback captureCallback;
    private VirtualDisplay virtualDisplay;
    private int widthPixels;


    /**
     * The reader is created first, so its surface exists before any display is made. Without a
     * permission Intent, only the activity is launched and no display exists; startVirtualDisplay
     * or restart must be called once handleCaptureIntent has stored the Intent.
     */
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



    /**
     * These static helpers read or write instance and static fields from outside; the setters
     * return the value they were given.
     */
    public static ScreenCaptureCallback assignCaptureCallback(
            ScreenCapturer capturer,
            ScreenCaptureCallback callback)
    {
        capturer.captureCallback = callback;
        return callback;
    }



    public static LuaAccessibilityService getAccessibilityService()
    {
        return accessibilityService;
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



    /**
     * The curImage guard allows only one conversion at a time. When the reader has no new frame,
     * the callback gets a null result and is cleared so a later requestCapture is accepted.
     */
    private void processLatestImage() {
        if (this.curImage != null) {
            return;
        }

        // acquireLatestImage discards older frames, and with maxImages set to 1 the reader holds
        // at most one.
        this.curImage = this.imageReader.acquireLatestImage();
        if (curImage == null) {
            if (captureCallback != null) {
                captureCallback.onCaptureResult(null);
                captureCallback = null;
            }

            return;
        }

        new ImageConvertTask()
                .execute(this.curImage);
    }



    /**
     * The field is set to null after release, so calling this again does nothing, and
     * createVirtualDisplay can make a new display.
     */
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



    /**
     * This returns without a display while permission is still pending, and never creates a second
     * display. A creation exception is only printed, and virtualDisplay stays null.
     */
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
            // AUTO_MIRROR copies the default display into the reader surface at the dimensions
            // read by readDisplayMetrics; the constructor's callback receives the display's state
            // events.
            this.virtualDisplay = this.mediaProjection.createVirtualDisplay(
                    StringDecoder2.decode("", ""),
                    this.widthPixels, this.heightPixels, this.densityDpi,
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
        // With a null service nothing is saved and the callback is never called.
        if (service == null)
        {
            return;
        }

        // These are saved first so that, if the activity has to be launched, handleCaptureIntent
        // can replay this request with the same service and callback.
        accessibilityService = service;
        staticCallback = callback;

        MediaProjection projection = null;
        ImageReader reader = null;
        VirtualDisplay display = null;

        try {

            LuaApplication application = LuaApplication.getInstance();

            if (captureIntent != null) {

                DisplayMetrics metrics = new DisplayMetrics();
                WindowManager wm = (WindowManager) service.getSystemService(StringDecoder2.decode("", ""));

                int density;
                int screenWidth;
                int screenHeight;
                // With no WindowManager, the size and density come from DeviceUtils instead.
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



                int imageFormat = PixelFormat.RGBA_8888;
                int maxImages = 1;
                reader = ImageReader.newInstance(
                        screenWidth, screenHeight,
                        imageFormat, maxImages
                );

                MediaProjectionManager manager = (MediaProjectionManager) service.getSystemService(
                        StringDecoder2.decode("", ""));

                // Each call builds a new projection from the saved Intent and stops it in the
                // finally block.
                projection = manager.getMediaProjection(Activity.RESULT_OK, captureIntent);

                display = projection.createVirtualDisplay(
                        StringDecoder2.decode("", "")
                        , screenWidth, screenHeight, density,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR
                        , reader.getSurface(), null, null
                );

                // Poll for up to 40 frames, 5 ms apart.
                Image image = reader.acquireLatestImage();
                for (int attempt = 0; image == null && attempt < 40; ++attempt) {

                    try {
                        // An interrupt is printed and ignored, so polling continues.
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    image = reader.acquireLatestImage();
                    if (image != null) {
                        break;
                    }
                }

                // Counting only the sleeps, the loop waits about 40 × 5 = 200 ms in total before
                // this error is reported.
                if (image == null) {
                    callback.onCaptureError(StringDecoder2.decode("", ""));
                }

                else {
                    // The row stride may contain padding, so the buffer is copied at its padded width and cropped.
                    int width = image.getWidth();
                    int height = image.getHeight();
                    Image.Plane planes[] = image.getPlanes();
                    ByteBuffer buffer = planes[0].getBuffer();
                    int pixelStride = planes[0].getPixelStride();
                    int rowStride = planes[0].getRowStride();
                    // Example: width 1080, pixelStride 4 and rowStride 4352 give 4352 − 4320 = 32
                    // bytes of padding, which is 8 pixels, so the bitmap is 1088 wide before it is
                    // cropped to 1080.
                    int rowPadding = rowStride - pixelStride * width;
                    Bitmap bitmap = Bitmap.createBitmap(
                            rowPadding / pixelStride + width,
                            height, Bitmap.Config.ARGB_8888
                    );

                    bitmap.copyPixelsFromBuffer(buffer);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                    // The image is closed once its pixels are copied, before the callback runs.
                    image.close();

                    callback.onCaptureResult(bitmap);
                }

                // Clearing the pending request means a later handleCaptureIntent will not capture
                // again.
                accessibilityService = null;
                staticCallback = null;
            }

            else {
                // The saved service and callback stay set, so the capture runs again after the
                // permission result arrives.
                Intent intent = new Intent(service, ScreenCaptureActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(intent);
            }
        }

        catch (Exception e) {
            // An exception is reported through the saved callback, and then the pending request is
            // cleared.
            e.printStackTrace();
            staticCallback.onCaptureError(StringDecoder2.decode("", ""));
            accessibilityService = null;
            staticCallback = null;
        }

        finally {
            // Teardown runs in reverse order of creation: first the display that renders into the
            // reader surface, then the reader, then the projection. In the activity-launch branch
            // all three are still null.
            if (display != null) {
                display.release();
            }
            if (reader != null) {
                reader.close();
            }
            if (projection != null) {
                projection.stop();
            }
        }
    }



    /**
     * The field is set to null even when it was already null, so calling this again does nothing.
     */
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



    /**
     * Only the activity is started; no request is saved here, so handleCaptureIntent replays a
     * capture only if captureFrame saved one earlier.
     */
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



    /**
     * RGBA_8888 uses 4 bytes per pixel, which matches the ARGB_8888 bitmaps that
     * copyPixelsFromBuffer fills during conversion.
     */
    private void createImageReader()
    {
        int imageFormat = PixelFormat.RGBA_8888;
        int maxImages = 1;
        this.imageReader = ImageReader.newInstance(this.widthPixels, this.heightPixels, imageFormat, maxImages);
    }


    /**
     * This converts on the caller's thread. It returns null when there is no reader or no new
     * frame, and otherwise closes the image and clears curImage before returning.
     */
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
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
        this.curImage.close();
        this.curImage = null;
        return bitmap;
    }



    /**
     * A null Intent leaves captureIntent unchanged and reports an error through a toast and the
     * saved callback. A non-null one is stored for all later projections, and a pending one-shot
     * request is replayed after 500 ms on the service's handler.
     */
    public static void handleCaptureIntent(Intent intent)
    {
        if (intent == null)
        {
            if (accessibilityService != null)
            {
                Toast.makeText(accessibilityService,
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


        if (accessibilityService != null)
        {
            accessibilityService.getHandler().postDelayed(new Runnable()
            {

                @Override
                public void run()
                {
                    // The service and callback are read from the static fields when the runnable
                    // runs, not when it is posted.
                    ScreenCapturer.captureFrame(ScreenCapturer.getAccessibilityService(), ScreenCapturer.getStaticCallback());
                }
            }, 500);
        }
    }



    /**
     * getRealMetrics gives the full display size. The reader is then recreated at that size, so
     * restart must close the old reader first, as it does.
     */
    private void readDisplayMetrics()
    {
        String windowService = StringDecoder2.decode("", "");
        WindowManager manager = (WindowManager) this.context.getSystemService(windowService);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getRealMetrics(metrics);
        this.densityDpi = metrics.densityDpi;
        this.widthPixels = metrics.widthPixels;
        this.heightPixels = metrics.heightPixels;
        this.createImageReader();
    }



    /**
     * If a projection already exists this does nothing. Without a permission Intent it only
     * launches the activity, and mediaProjection stays null.
     */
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



    /**
     * While an earlier request is pending, this callback is dropped and never called.
     */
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



    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one. The display is ensured after 5 ms and the frame is read after 100 ms, which gives
     * the display about 95 ms to render a frame.
     */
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



    /**
     * Writes the shared static field, so a conversion in any instance replaces it.
     */
    public void setLastBitmap(Bitmap bitmap) {
        lastBitmap = bitmap;
    }



    public Bitmap captureBitmap()
    {
        return acquireBitmap();
    }



    /**
     * The display is released before the projection and reader it depends on.
     */
    public void release()
    {
        releaseVirtualDisplay();
        stopProjection();
        closeImageReader();
        instance = null;
    }



    /**
     * The projection is kept, and the reader and display are rebuilt at freshly read metrics.
     */
    public void restart()
    {
        this.releaseVirtualDisplay();
        this.closeImageReader();
        this.readDisplayMetrics();
        this.startVirtualDisplay();
    }


    /**
     * doInBackground converts the frame off the main thread and calls captureCallback from that
     * background thread; onPostExecute runs on the main thread and only stores lastBitmap.
     */
    public class ImageConvertTask extends AsyncTask<Image, Void, Bitmap>
    {
        @Override
        public Bitmap doInBackground(Image... images)
        {
            if (images == null || images.length < 1 || images[0] == null)
            {
                return null;
            }

            int width = images[0].getWidth();
            int height = images[0].getHeight();
            Image.Plane[] planes = images[0].getPlanes();
            ByteBuffer buffer = planes[0].getBuffer();
            int pixelStride = planes[0].getPixelStride();
            int rowStride = planes[0].getRowStride();
            int rowPadding = rowStride - pixelStride * width;

            Bitmap bitmap = Bitmap.createBitmap(rowPadding / pixelStride + width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(buffer);

            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);

            images[0].close();

            // Clearing curImage lets processLatestImage start a new conversion.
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
            // The result is null only when doInBackground received no image.
            if (result == null)
            {
                return;
            }

            setLastBitmap(result);
        }
    }


}
