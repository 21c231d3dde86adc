package com.ixtatia.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixtatia.ui.EditorMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IxtaTiaIMETest {
    @Test
    public void commitsTextIntoTheFocusedField() {
        // The system finds the method by its action, binds it and starts input on the focused field.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        activity.setContentView(field);
        field.requestFocus();
        Intent bind = new Intent(InputMethod.SERVICE_INTERFACE).setPackage(activity.getPackageName());
        assertEquals(IxtaTiaIME.class.getName(), activity.getPackageManager().resolveService(bind, 0).serviceInfo.name);
        Robolectric.setupService(IxtaTiaIME.class);

        EditorInfo info = new EditorInfo();
        InputMethod method = (InputMethod) IxtaTiaIME.getInstance().onCreateInputMethodInterface();
        method.startInput(field.onCreateInputConnection(info), info);
        // A script typed into the editor commits the text through the method.
        EditorMainActivity editor = Robolectric.buildActivity(EditorMainActivity.class).setup().get();
        LinearLayout layout = (LinearLayout) ((EditText) editor.getLuaState().getGlobals().get("editor").touserdata()).getParent();
        ((EditText) layout.getChildAt(0)).setText(
                "luajava.bindClass('com.ixtatia.sdk.android.IxtaTiaIME'):getInstance():commitText('hello')");
        ((Button) layout.getChildAt(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("hello", field.getText().toString());
    }
}
