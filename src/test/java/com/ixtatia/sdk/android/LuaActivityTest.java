package com.ixtatia.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixtatia.sdk.core.LuaState;
import com.ixtatia.ui.EditorMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.luaj.vm2.LuaTable;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import unnamed.ActionList;
import unnamed.LuaSession;
import unnamed.LuaLoaderCore;
import unnamed.LuaPreferenceFragment;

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
        run("print('a', 1, nil)");
        ShadowLog.LogItem last = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("lua")) {
            last = item;
        }
        assertEquals("a\t1\tnil", last.msg);
    }

    // A script builds a LuaView from a table whose measure function is a Lua function; measuring calls it.
    @Test
    public void luaViewMeasuresThroughALuaFunction() {
        TextView output = run("local spec = {}\n"
                + "spec[''] = function(width, height, view) view:setMeasuredDimension(120, 40) end\n"
                + "local list = luajava.newInstance('unnamed.ActionList', activity:getLuaState(), spec)\n"
                + "local view = luajava.newInstance('com.ixtatia.sdk.android.LuaView', activity, list)\n"
                + "view:measure(0, 0)\n"
                + "return view:getMeasuredWidth() .. 'x' .. view:getMeasuredHeight()");
        assertEquals("120x40", output.getText().toString());
    }

    // Writes a script into the editor's Lua dir, from Lua.
    private static final String WRITE = "local function write(name, text)\n"
            + "  local path = activity:getLuaPath(name)\n"
            + "  local file = io.open(path, 'w') file:write(text) file:close()\n"
            + "  return path\n"
            + "end\n";

    @Test
    public void scriptOpensAnotherScriptAsAScreen() {
        run(WRITE + "luajava.bindClass('com.ixtatia.sdk.android.LuaApplication'):launch(activity,\n"
                + "  write('second.lua', 'local arg = ... activity:setTitle(\"Second \" .. arg)'), 'screen')");
        Intent next = shadowOf(editor).getNextStartedActivity();
        LuaActivity second = Robolectric.buildActivity(LuaActivity.class, next).setup().get();
        assertEquals("Second screen", second.getTitle().toString());
    }

    @Test
    public void javaVarargsTakeTheTrailingArguments() {
        TextView output = run(WRITE + "return activity:doFile(write('args.lua', 'local a, b = ... return a .. b'), 'x', 7)");
        assertEquals("x7", output.getText().toString());
    }

    @Test
    public void requireGoesOnToTheLaterSearchers() {
        TextView output = run("local ok, err = pcall(require, 'nosuch') return err");
        assertTrue(output.getText().toString(), output.getText().toString().contains("module 'nosuch' not found"));
        assertTrue(output.getText().toString(), output.getText().toString().contains("no class 'nosuch'"));
    }

    @Test
    public void objectStoreIdsComeBackFromLua() {
        TextView output = run("local store = luajava.bindClass('com.ixtatia.sdk.core.ObjectStore')\n"
                + "local first, second = store:put('first'), store:put('second')\n"
                + "return store:get(first) .. store:get(second)");
        assertEquals("firstsecond", output.getText().toString());
    }

    @Test
    public void delegatingAnimationRunsItsScriptOncePerFrame() {
        TextView output = run("count = 0\n"
                + "local L = activity:getLuaState()\n"
                + "local step = luajava.newInstance('unnamed.LuaCallable', L, L:ref(function() count = count + 1 end))\n"
                + "local animation = luajava.newInstance('unnamed.DelegatingAnimation', step)\n"
                + "animation:applyTransformation(0.5, luajava.newInstance('android.view.animation.Transformation'))\n"
                + "return count");
        assertEquals("1", output.getText().toString());
    }

    // The system recreates the activity and its preference fragment, which then has no table.
    @Test
    public void aRecreatedPreferenceFragmentStartsWithoutItsTable() {
        ActivityController<EditorMainActivity> controller = Robolectric.buildActivity(EditorMainActivity.class).setup();
        LuaPreferenceFragment fragment = new LuaPreferenceFragment();
        fragment.setLuaTable(new ActionList<>(controller.get().getLuaState(), new LuaTable()));
        controller.get().getFragmentManager().beginTransaction().add(fragment, "preferences").commitNow();
        controller.recreate();
        assertNotNull(controller.get().getFragmentManager().findFragmentByTag("preferences"));
    }

    // A loader runs its scripts on its own thread; the listener hears each result, then the last status.
    @Test
    public void loaderRunsQueuedScriptsAndReportsTheLastStatus() throws InterruptedException {
        run("return 0");
        LinkedBlockingQueue<String> heard = new LinkedBlockingQueue<>();
        LuaLoaderCore loader = new LuaLoaderCore(editor, new LuaSession.Listener() {
            public void onMessage(LuaSession.LoadMode mode, String message) {
                heard.add(message);
            }

            public void onClose(int code) {
                heard.add("closed " + code);
            }
        });
        loader.post("return 6 * 7", LuaSession.LoadMode.TEXT);
        assertEquals("42", heard.poll(10, TimeUnit.SECONDS));
        assertEquals("closed 0", heard.poll(10, TimeUnit.SECONDS));
        loader.post("error('stop')", LuaSession.LoadMode.TEXT);
        assertTrue(heard.poll(10, TimeUnit.SECONDS).contains("stop"));
        assertEquals("closed " + LuaState.LUA_ERRRUN, heard.poll(10, TimeUnit.SECONDS));
        loader.quit();
    }
}
