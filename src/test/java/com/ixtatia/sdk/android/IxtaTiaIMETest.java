package com.ixtatia.sdk.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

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
        IxtaTiaIME.getInstance().commitText("hello");

        assertEquals("hello", field.getText().toString());
    }
}
