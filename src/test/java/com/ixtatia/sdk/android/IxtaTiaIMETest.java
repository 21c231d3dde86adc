package com.ixtatia.sdk.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        activity.setContentView(field);
        field.requestFocus();
        Robolectric.setupService(IxtaTiaIME.class);

        // The system starts input on the focused field through the method's interface.
        EditorInfo info = new EditorInfo();
        InputMethod method = (InputMethod) IxtaTiaIME.getInstance().onCreateInputMethodInterface();
        method.startInput(field.onCreateInputConnection(info), info);
        IxtaTiaIME.getInstance().commitText("hello");

        assertEquals("hello", field.getText().toString());
    }
}
