/*
 * Builds a preference screen from a table of rows supplied through setLuaTable, which must be
 * called before onCreate because the table is read only there. onCreate makes an empty screen,
 * then addPreferences calls each row's constructor with the activity, applies the row's string
 * keys as properties, and adds the result. Every preference reports changes and clicks to this
 * fragment, which forwards them to whichever listeners are set at that moment.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;

import com.ixtatia.sdk.core.LuaJavaAPI;
import com.ixtatia.sdk.core.LuaState;

import java.util.Iterator;

public class LuaPreferenceFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    private Preference.OnPreferenceChangeListener changeListener;
    private Preference.OnPreferenceClickListener clickListener;

    private ActionList<Integer, ActionList> luaTable;

    // Each row holds the preference constructor at index 1; its string keys are applied as properties.
    private void addPreferences(ActionList<Integer, ActionList> luaTable) {
        final PreferenceGroup group = getPreferenceScreen();
        final int len = luaTable.length();
        final LuaState state = luaTable.getLuaState();
        // Rows are read from index 1 through length inclusive, matching Lua's 1-based arrays: a
        // length of 3 visits rows 1, 2 and 3.
        int idx = 1;
        while (idx <= len) {
            final ActionList row = luaTable.get(idx);
            // A failure in one row is sent to the Lua host and the loop moves on; since
            // addPreference is the last step, a failed row adds nothing to the screen.
            try {
                final LuaObject ctor = row.getFunction(1L);
                if (!ctor.isCallable()) {
                    throw new IllegalArgumentException(StringCipher.decode("", ""));
                }

                final Preference preference = (Preference) ctor.call(getActivity());

                Iterator iterator = row.entrySet().iterator();
                while (iterator.hasNext()) {
                    ActionList.LuaTableEntry entry = (ActionList.LuaTableEntry) iterator.next();
                    Object key = entry.getKey();
                    // Numeric keys, such as index 1 holding the constructor, are skipped; only
                    // string keys become properties.
                    if (key instanceof String) {
                        try {
                            LuaJavaAPI.javaSetter(state, preference, (String) key, entry.getValue());
                        } catch (TransformException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                // Registering this fragment rather than the stored listeners lets callers set or
                // replace listeners later, because each event reads the current field.
                preference.setOnPreferenceChangeListener(this);
                preference.setOnPreferenceClickListener(this);
                group.addPreference(preference);

            } catch (Exception ex) {
                state.getLuaHost().sendError(StringCipher.decode("", ""), ex);
            }
            idx += 1;
        }
    }

    public void setLuaTable(ActionList<Integer, ActionList> table) {
        luaTable = table;
    }

    public void setChangeListener(Preference.OnPreferenceChangeListener listener) {
        changeListener = listener;
    }

    public void setClickListener(Preference.OnPreferenceClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceManager manager = getPreferenceManager();
        setPreferenceScreen(manager.createPreferenceScreen(getActivity()));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            PreferenceCompat.markStorageDeviceProtected(getPreferenceManager());
        }
        // A fragment the system recreates has no table until setLuaTable is called again.
        if (luaTable != null) {
            addPreferences(luaTable);
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Copying the field to a local makes the null check and the call use the same listener.
        Preference.OnPreferenceChangeListener listener = changeListener;
        if (listener != null) {
            return listener.onPreferenceChange(preference, newValue);
        }
        // With no listener, returning true lets the new value be stored.
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Preference.OnPreferenceClickListener listener = clickListener;
        if (listener != null) {
            return listener.onPreferenceClick(preference);
        }
        // Returning false marks the click as unhandled, so the preference's default click
        // behaviour still runs.
        return false;
    }
}
