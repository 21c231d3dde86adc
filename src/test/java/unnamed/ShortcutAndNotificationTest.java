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

import com.ixtatia.editor.R;
import com.ixtatia.sdk.android.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortcutAndNotificationTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Intent launch = new Intent(Intent.ACTION_VIEW).setClass(app, MainActivity.class);

    @Test
    public void aPinRequestReachesTheShortcutManager() {
        ShortcutManager manager = app.getSystemService(ShortcutManager.class);
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(app, "script");
        ShortcutLabelSetter.setShortLabel(builder, "Run script");
        ShortcutIntentSetter.setIntent(builder, launch);

        assertTrue(PinShortcutRequester.requestPinShortcut(manager, ShortcutBuilder.build(builder), null));
        ShortcutInfo pinned = manager.getPinnedShortcuts().get(0);
        assertEquals("Run script", pinned.getShortLabel().toString());
        assertEquals(MainActivity.class.getName(), pinned.getIntent().getComponent().getClassName());
    }

    @Test
    public void aNotificationActionReachesTheNotificationManager() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        NotificationChannel channel = new NotificationChannel("scripts", "Scripts", NotificationManager.IMPORTANCE_DEFAULT);
        NotificationChannelVibration.setVibrationEnabled(channel, true);
        manager.createNotificationChannel(channel);
        PendingIntent open = PendingIntent.getActivity(app, 0, launch, PendingIntent.FLAG_IMMUTABLE);
        Notification.Action action =
                NotificationActions.newActionBuilder(Icon.createWithResource(app, R.drawable.icon), "Open", open).build();
        manager.notify(1, new Notification.Builder(app, "scripts").setSmallIcon(R.drawable.icon).addAction(action).build());

        Notification posted = shadowOf(manager).getNotification(1);
        assertEquals("Open", posted.actions[0].title.toString());
        assertEquals(open, posted.actions[0].actionIntent);
        assertTrue(manager.getNotificationChannel("scripts").shouldVibrate());
    }
}
