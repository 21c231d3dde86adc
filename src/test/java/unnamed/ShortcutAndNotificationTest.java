/*
 * Two Robolectric tests check that requests reach Android's system services and can be read back
 * from them. The first sets up EditorMainActivity, types a Lua script into its editor and runs it.
 * The script builds a shortcut and asks for it to be pinned through the helper classes, and the
 * test then reads the pinned shortcut from the ShortcutManager. The second builds a notification
 * channel and an action through helpers, posts a notification and reads it back through
 * Robolectric's shadow of the NotificationManager.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtatia.editor.R;
import com.ixtatia.sdk.android.MainActivity;
import com.ixtatia.ui.EditorMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortcutAndNotificationTest {
    /**
     * The application context Robolectric sets up for the test; the tests read back from the
     * services it hands out what the code under test did.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Explicit intent for MainActivity; the second test wraps it in a PendingIntent and expects
     * the posted action to carry that same PendingIntent.
     */
    private final Intent launch = new Intent(Intent.ACTION_VIEW).setClass(app, MainActivity.class);

    // A script typed into the editor asks for the shortcut through the helpers.
    @Test
    public void aPinRequestReachesTheShortcutManager() {
        // setup() takes the activity through create, start and resume, so its views and Lua state
        // exist before they are looked up.
        EditorMainActivity editor = Robolectric.buildActivity(EditorMainActivity.class).setup().get();
        // The Lua global editor holds the EditText as userdata; its parent layout is expected to
        // hold the input at child 0, the run button at 1 and the result view at 2.
        LinearLayout layout = (LinearLayout) ((EditText) editor.getLuaState().getGlobals().get("editor").touserdata()).getParent();
        ((EditText) layout.getChildAt(0)).setText(
                "local builder = luajava.newInstance('android.content.pm.ShortcutInfo$Builder', activity, 'script')\n"
                + "luajava.bindClass('unnamed.ShortcutLabelSetter'):setShortLabel(builder, 'Run script')\n"
                + "local launch = luajava.newInstance('android.content.Intent', 'android.intent.action.VIEW')\n"
                + "launch:setClassName(activity, 'com.ixtatia.sdk.android.MainActivity')\n"
                + "luajava.bindClass('unnamed.ShortcutIntentSetter'):setIntent(builder, launch)\n"
                + "local shortcut = luajava.bindClass('unnamed.ShortcutBuilder'):build(builder)\n"
                + "return luajava.bindClass('unnamed.PinShortcutRequester'):requestPinShortcut(activity:getSystemService('shortcut'), shortcut, nil)");
        ((Button) layout.getChildAt(1)).performClick();
        // Runs whatever the click left queued on the main looper, so the result view is filled
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The script returns requestPinShortcut's boolean, which the result view is expected to
        // show as text.
        assertEquals("true", ((TextView) layout.getChildAt(2)).getText().toString());
        // get(0) throws on an empty list, so a shortcut that was never pinned fails the test here.
        ShortcutInfo pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals("Run script", pinned.getShortLabel().toString());
        // The script named the class only as a string, so this checks that the string matched the
        // real class.
        assertEquals(MainActivity.class.getName(), pinned.getIntent().getComponent().getClassName());
    }

    @Test
    public void aNotificationActionReachesTheNotificationManager() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        NotificationChannel channel = new NotificationChannel("scripts", "Scripts", NotificationManager.IMPORTANCE_DEFAULT);
        // Vibration is set before the channel is created, since the last assertion reads it from
        // the manager's copy of the channel.
        NotificationChannelVibration.setVibrationEnabled(channel, true);
        manager.createNotificationChannel(channel);
        PendingIntent open = PendingIntent.getActivity(app, 0, launch, PendingIntent.FLAG_IMMUTABLE);
        Notification.Action action =
                NotificationActions.newActionBuilder(Icon.createWithResource(app, R.drawable.icon), "Open", open).build();
        // Posted under id 1, the id the shadow lookup below uses.
        manager.notify(1, new Notification.Builder(app, "scripts").setSmallIcon(R.drawable.icon).addAction(action).build());

        Notification posted = shadowOf(manager).getNotification(1);
        assertEquals("Open", posted.actions[0].title.toString());
        assertEquals(open, posted.actions[0].actionIntent);
        assertTrue(manager.getNotificationChannel("scripts").shouldVibrate());
    }
}
