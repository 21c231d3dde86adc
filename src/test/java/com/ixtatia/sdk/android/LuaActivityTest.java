package com.ixtatia.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixtatia.ui.EditorMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LuaActivityTest {
    private EditorMainActivity editor;

    // Types the script into the editor that main.lua builds and presses its run button.
    private TextView run(String script) {
        editor = Robolectric.buildActivity(EditorMainActivity.class).setup().get();
        LinearLayout layout = (LinearLayout) ((EditText) editor.getLuaState().getGlobals().get("editor").touserdata()).getParent();
        ((EditText) layout.getChildAt(0)).setText(script);
        ((Button) layout.getChildAt(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (TextView) layout.getChildAt(2);
    }

    @Test
    public void typedScriptSetsAGlobalCallsJavaAndShowsItsResult() {
        TextView output = run("answer = 41\nreturn luajava.bindClass('java.lang.Math'):max(answer + 1, 2)");
        assertEquals("42", output.getText().toString());
        assertEquals(41, editor.getLuaState().getGlobals().get("answer").toint());
    }

    @Test
    public void syntaxErrorIsShownAndTheEditorGoesOn() {
        run("return 1 +");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(42, editor.runFunc("run", "return 6 * 7"));
    }

    @Test
    public void runFuncCallsALuaFunctionWithAJavaObject() {
        run("function grow(list, item) list:add(item) return list:size() end");
        ArrayList<String> list = new ArrayList<>();
        editor.runFunc("run", "return 0");
        assertEquals(1, editor.runFunc("grow", list, "a"));
        assertEquals("a", list.get(0));
        assertNull(editor.runFunc("missing"));
    }

    @Test
    public void printWritesEachValueToTheLog() {
        run("print(1, 'two', {}, nil)");
        ShadowLog.LogItem last = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("lua")) {
            last = item;
        }
        assertTrue(last.msg, last.msg.contains("two"));
    }

    // A script builds a LuaView from a table whose measure function is a Lua function; measuring calls it.
    @Test
    public void luaViewMeasuresThroughALuaFunction() {
        TextView output = run("local spec = {}\n"
                + "spec[''] = function(width, height, view) measured = view end\n"
                + "local list = luajava.newInstance('unnamed.ActionList', activity:getLuaState(), spec)\n"
                + "local view = luajava.newInstance('com.ixtatia.sdk.android.LuaView', activity, list)\n"
                + "pcall(view.measure, view, 0, 0)\n"
                + "return measured == view");
        assertEquals("true", output.getText().toString());
    }
}
