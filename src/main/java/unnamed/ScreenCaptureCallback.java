/*
 * Reports a screen capture's outcome: a bitmap on success, a message on error.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ScreenCaptureCallback {
    void onCaptureResult(Bitmap bitmap);

    void onCaptureError(String message);
}
