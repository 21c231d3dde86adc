package com.ixtatia.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixtatia.ui.EditorMainActivity;
import com.ixtatia.ui.EntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AccessibilityNodeFinder;
import unnamed.AccessibilityNodeHelper;
import unnamed.EncryptedPrefs;

@RunWith(RobolectricTestRunner.class)
public class LuaAccessibilityServiceTest {
    // What the system hands the service: the window's node tree, each action performed on its view.
    private static AccessibilityNodeInfo nodeOf(View view) {
        AccessibilityNodeInfo node = view.createAccessibilityNodeInfo();
        shadowOf(node).setOnPerformActionListener(view::performAccessibilityAction);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shadowOf(node).addChild(nodeOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return node;
    }

    // The system finds the service by its action (once the settings switch's page enables it) and binds it.
    private static LuaAccessibilityService bindWithActiveWindow(View window) {
        Intent bind = new Intent(AccessibilityService.SERVICE_INTERFACE).setPackage(window.getContext().getPackageName());
        ResolveInfo found = window.getContext().getPackageManager().resolveService(bind, 0);
        assertEquals(LuaAccessibilityService.class.getName(), found.serviceInfo.name);
        LuaAccessibilityService service = Robolectric.setupService(LuaAccessibilityService.class);
        shadowOf(service).setRootInActiveWindow(nodeOf(window));
        return LuaAccessibilityService.getInstance();
    }

    // The app shows its privacy dialog (a fresh install: no preferences cached from an earlier test); a script typed
    // into the editor finds its button and clicks it. The finder's plain-text route splits on a hidden separator (it
    // reads "" here), so the button is found by its description, which carries its text.
    @Test
    public void aScriptFindsTheButtonAndTheClickLands() {
        EncryptedPrefs.plainPreferences = null;
        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Button agree = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        agree.setContentDescription(agree.getText());
        bindWithActiveWindow(dialog.getWindow().getDecorView());

        EditorMainActivity editor = Robolectric.buildActivity(EditorMainActivity.class).setup().get();
        LinearLayout layout = (LinearLayout) ((EditText) editor.getLuaState().getGlobals().get("editor").touserdata()).getParent();
        ((EditText) layout.getChildAt(0)).setText(
                "local service = luajava.bindClass('com.ixtatia.sdk.android.LuaAccessibilityService'):getInstance()\n"
                + "local node = luajava.newInstance('unnamed.AccessibilityNodeFinder', service):findNode('&Agree')\n"
                + "return luajava.newInstance('unnamed.AccessibilityNodeHelper', service):clickNode(node)");
        ((Button) layout.getChildAt(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("true", ((TextView) layout.getChildAt(2)).getText().toString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aMissingNodeIsNotFound() {
        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        LuaAccessibilityService service = bindWithActiveWindow(activity.getWindow().getDecorView());
        assertNull(new AccessibilityNodeFinder(service).findNode("&No such button"));
    }

    // The window changes while the service walks it: a child it was told of is gone (the system answers null).
    @Test
    public void aChildThatIsGoneIsSkipped() {
        EditorMainActivity editor = Robolectric.buildActivity(EditorMainActivity.class).setup().get();
        LinearLayout window = new LinearLayout(editor);
        TextView first = new TextView(editor);
        first.setText("first");
        EditText field = new EditText(editor);
        field.setText("typed");
        window.addView(first);
        window.addView(field);
        window.addView(new TextView(editor));
        LuaAccessibilityService service = bindWithActiveWindow(window);
        AccessibilityNodeInfo root = service.getRootInActiveWindow();
        ReflectionHelpers.<List<AccessibilityNodeInfo>>getField(shadowOf(root), "children").set(2, null);
        shadowOf(service).setRootInActiveWindow(root);

        AccessibilityNodeHelper helper = new AccessibilityNodeHelper(service);
        assertEquals(Arrays.asList("first", "typed"), helper.getAllTexts());
        assertEquals(1, helper.getEditableNodes().size());
    }

    // Appending to the first field keeps what the field holds.
    @Test
    public void appendingKeepsTheFieldsText() {
        EditorMainActivity editor = Robolectric.buildActivity(EditorMainActivity.class).setup().get();
        LinearLayout window = new LinearLayout(editor);
        EditText field = new EditText(editor);
        field.setText("abc");
        window.addView(field);
        List<CharSequence> written = new ArrayList<>();
        field.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle arguments) {
                if (action == AccessibilityNodeInfo.ACTION_SET_TEXT) {
                    written.add(arguments.getCharSequence(""));
                }
                return true;
            }
        });
        LuaAccessibilityService service = bindWithActiveWindow(window);

        assertTrue(new AccessibilityNodeHelper(service).appendToFocusedField("def"));
        assertEquals(Arrays.asList("abcdef"), written);
    }
}
