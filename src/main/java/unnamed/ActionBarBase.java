/*
 * Declares what an action bar implementation must provide to the window using it: home and title
 * setup, overflow menu and menu refresh control, key handling and a themed context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;

// An action bar as the app's window drives it.
public abstract class ActionBarBase {
    public abstract void setHomeEnabled(boolean enabled);

    public abstract void setHomeButtonEnabled(boolean enabled);

    /**
     * Empty by default, so a subclass overrides it only when it reacts to configuration changes.
     */
    public void onConfigurationChanged(Configuration configuration) {
    }

    public abstract boolean onMenuKeyEvent(KeyEvent event);

    public abstract Context getThemedContext();

    public abstract boolean hideOverflowMenu();

    public abstract int getDisplayOptions();

    public abstract void setTitle(CharSequence title);

    public abstract boolean showOverflowMenu();

    public abstract boolean requestMenuRefresh();

    public abstract void cancelMenuRefresh();

    public abstract boolean collapseExpandedView();

    public abstract void dispatchMenuVisibilityChanged(boolean showing);

    public abstract boolean performKeyShortcut(int keyCode, KeyEvent event);
}
