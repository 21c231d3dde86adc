/*
 * Drives a screen capture whose projection permission is refused, and checks that the callback
 * gets exactly one error string and that the helper activity finishes. captureFrame starts
 * ScreenCaptureActivity through the application. The test builds that activity from the recorded
 * intent, takes the request it started for a result and answers that request with RESULT_CANCELED.
 */
package com.ixtatia.sdk.android.screencapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.ixtatia.sdk.android.LuaAccessibilityService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScreenCaptureCallback;
import unnamed.ScreenCapturer;

@RunWith(RobolectricTestRunner.class)
public class ScreenCaptureActivityTest {
    @Test
    public void aRefusedProjectionReachesTheCallbackAsAnError() {
        // Collects whatever the callback receives, a Bitmap on success or the message on error, so
        // the test can check both how many results arrive and of what kind.
        List<Object> results = new ArrayList<>();
        ScreenCaptureCallback callback = new ScreenCaptureCallback() {
            @Override
            public void onCaptureResult(Bitmap bitmap) {
                results.add(bitmap);
            }

            @Override
            public void onCaptureError(String message) {
                results.add(message);
            }
        };
        LuaAccessibilityService service = Robolectric.setupService(LuaAccessibilityService.class);
        ScreenCapturer.captureFrame(service, callback);

        // Robolectric records started activities instead of launching them, and the capture
        // request is expected on the application's record rather than the service's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScreenCaptureActivity.class.getName(), started.getComponent().getClassName());
        ScreenCaptureActivity activity = Robolectric.buildActivity(ScreenCaptureActivity.class, started).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Nothing may reach the callback before the result arrives.
        assertTrue(results.isEmpty());
        // RESULT_CANCELED with null data plays the part of a refused projection prompt.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);

        // Exactly one entry means the error is reported once and no bitmap comes alongside it.
        assertEquals(1, results.size());
        assertTrue(results.get(0) instanceof String);
        assertTrue(activity.isFinishing());
    }
}
