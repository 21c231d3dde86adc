/*
 * Adapts an androidx Toolbar to the ActionBarBase interface by wrapping it in a
 * ToolbarWidgetWrapper and routing menu events to a Window.Callback. The options menu is built
 * lazily: getMenu installs presenter and builder callbacks on first use. populateMenu clears the
 * menu and refills it through the callback's create and prepare methods. requestMenuRefresh
 * schedules populateMenu for the next animation frame and cancels any pending run first. Item
 * clicks, submenu opens, mode changes and closes are forwarded to the window callback under the
 * options-panel or support-action-bar feature id.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.DecorToolbar;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;
import androidx.core.util.Preconditions;

import java.util.ArrayList;

public class ToolbarMenuController extends ActionBarBase {
   /**
    * Becomes true on the first options-panel open request, so PanelCallbackImpl calls
    * setMenuPrepared on the wrapper only once.
    */
   public boolean menuPrepared;
   /**
    * Last value given to dispatchMenuVisibilityChanged, starting false.
    */
   public boolean lastMenuVisibility;
   /**
    * Makes getMenu install the menu callbacks once.
    */
   public boolean menuCreated;
   public final DecorToolbar toolbarWrapper;
   public final Window.Callback windowCallback;
   public final PanelHost.PanelCallback panelCallback;

   public ArrayList menuVisibilityListeners;
   /**
    * Kept as one instance so removeCallbacks can cancel a refresh that is still pending.
    */
   public final Runnable menuRefresher;
   /**
    * Toolbar item clicks become options-panel selections on the window callback, and its result
    * says whether the click was handled.
    */
   public final Toolbar.OnMenuItemClickListener menuItemListener = new Toolbar.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
         return windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
      }
   };

   /**
    * Both home-button setters do nothing for this toolbar.
    */
   @Override
   public void setHomeEnabled(boolean enabled) {
   }

   @Override
   public void setHomeButtonEnabled(boolean enabled) {
   }

   /**
    * A null toolbar or callback fails at Preconditions.checkNotNull with NullPointerException. The
    * wrapper gets the callback and title, and the click listener is attached to the toolbar
    * itself.
    */
   public ToolbarMenuController(Toolbar toolbar, CharSequence title, Window.Callback callback) {
      this.menuVisibilityListeners = new ArrayList();
      this.menuRefresher = new Runnable() {
         @Override
         public void run() {
            ToolbarMenuController.this.populateMenu();
         }
      };
      Preconditions.checkNotNull(toolbar);
      this.toolbarWrapper = new ToolbarWidgetWrapper(toolbar, false);
      this.windowCallback = Preconditions.checkNotNull(callback);
      this.toolbarWrapper.setWindowCallback(callback);
      toolbar.setOnMenuItemClickListener(this.menuItemListener);
      this.toolbarWrapper.setWindowTitle(title);
      this.panelCallback = new PanelCallbackImpl();
   }

   @Override
   public void onConfigurationChanged(Configuration configuration) {
      super.onConfigurationChanged(configuration);
   }

   /**
    * Opens the overflow only on key release, and reports every menu key event, down or up, as
    * handled.
    */
   @Override
   public boolean onMenuKeyEvent(KeyEvent event) {
      if (event.getAction() == KeyEvent.ACTION_UP) {
         this.showOverflowMenu();
      }

      return true;
   }

   @Override
   public Context getThemedContext() {
      return this.toolbarWrapper.getContext();
   }

   @Override
   public boolean hideOverflowMenu() {
      return this.toolbarWrapper.hideOverflowMenu();
   }

   @Override
   public int getDisplayOptions() {
      return this.toolbarWrapper.getDisplayOptions();
   }

   @Override
   public void setTitle(CharSequence title) {
      this.toolbarWrapper.setWindowTitle(title);
   }

   @Override
   public boolean showOverflowMenu() {
      return this.toolbarWrapper.showOverflowMenu();
   }

   /**
    * Removing before posting folds several requests made in one frame into a single populateMenu
    * run. It always returns true.
    */
   @Override
   public boolean requestMenuRefresh() {
      this.toolbarWrapper.getViewGroup().removeCallbacks(this.menuRefresher);
      ViewPostHelper.postOnAnimation(this.toolbarWrapper.getViewGroup(), this.menuRefresher);
      return true;
   }

   @Override
   public void cancelMenuRefresh() {
      this.toolbarWrapper.getViewGroup().removeCallbacks(this.menuRefresher);
   }

   /**
    * Returns true only when an expanded action view existed and was collapsed.
    */
   @Override
   public boolean collapseExpandedView() {
      if (this.toolbarWrapper.hasExpandedActionView()) {
         this.toolbarWrapper.collapseActionView();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void dispatchMenuVisibilityChanged(boolean showing) {
      // A call with the same value as last time does nothing.
      if (showing != this.lastMenuVisibility) {
         this.lastMenuVisibility = showing;
         if (this.menuVisibilityListeners.size() > 0) {
            // No listener type is supported here; any registered entry fails
            AssertNull.requireNull(this.menuVisibilityListeners.get(0));
            throw null;
         }
      }
   }

   /**
    * The first call installs the presenter and builder callbacks before the wrapper's menu is
    * returned; later calls return the menu directly.
    */
   public final Menu getMenu() {
      if (!this.menuCreated) {
         this.toolbarWrapper.setMenuCallbacks(new MenuPresenterCallback(), new MenuBuilderCallback());
         this.menuCreated = true;
      }

      return this.toolbarWrapper.getMenu();
   }

   /**
    * Item-change dispatch is paused while the menu is rebuilt and resumed in finally, even if a
    * callback throws. onPreparePanel is skipped when onCreatePanelMenu returns false. If either
    * returns false, the menu is cleared again and stays empty.
    */
   public void populateMenu() {
      Menu menu = this.getMenu();
      MenuBuilder builder;
      if (menu instanceof MenuBuilder) {
         builder = (MenuBuilder)menu;
      } else {
         builder = null;
      }

      if (builder != null) {
         builder.stopDispatchingItemsChanged();
      }

      try {
         menu.clear();
         if (!this.windowCallback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) || !this.windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            menu.clear();
         }
      } finally {
         if (builder != null) {
            builder.startDispatchingItemsChanged();
         }

      }

   }

   /**
    * A null menu gives false. Otherwise the key map comes from the event's device, or device -1
    * without an event. Qwerty mode is on unless that keyboard is numeric, so the shortcut is
    * matched with flags 0.
    */
   @Override
   public boolean performKeyShortcut(int keyCode, KeyEvent event) {
      Menu menu = this.getMenu();
      if (menu != null) {
         int deviceId;
         if (event != null) {
            deviceId = event.getDeviceId();
         } else {
            deviceId = -1;
         }

         KeyCharacterMap keyMap = KeyCharacterMap.load(deviceId);
         boolean qwerty;
         if (keyMap.getKeyboardType() != KeyCharacterMap.NUMERIC) {
            qwerty = true;
         } else {
            qwerty = false;
         }

         menu.setQwertyMode(qwerty);
         return menu.performShortcut(keyCode, event, 0);
      } else {
         return false;
      }
   }

   /**
    * Leaves item selection unhandled by returning false, and reacts to mode changes by telling the
    * window callback whether the menu opened or closed.
    */
   public final class MenuBuilderCallback implements MenuBuilder.Callback {
      @Override
      public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
         return false;
      }

      @Override
      public void onMenuModeChange(MenuBuilder menu) {
         // A showing overflow is reported as closed; otherwise the panel is prepared again and
         // reported opened only if preparation succeeds.
         if (toolbarWrapper.isOverflowMenuShowing()) {
            windowCallback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
         } else {
            if (windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
               windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
            }

         }
      }
   }

   public final class MenuPresenterCallback implements MenuPresenter.Callback {
      public boolean dispatching;

      @Override
      public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
         // If dismissing popups calls back into onCloseMenu, the nested call returns at once, so
         // onPanelClosed is sent once per close.
         if (this.dispatching) {
            return;
         }

         this.dispatching = true;
         toolbarWrapper.dismissPopupMenus();
         windowCallback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
         this.dispatching = false;
      }

      @Override
      public boolean onOpenSubMenu(MenuBuilder subMenu) {
         // Always reports the submenu as handled after notifying the callback.
         windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, subMenu);
         return true;
      }
   }

   public class PanelCallbackImpl implements PanelHost.PanelCallback {
      @Override
      public boolean onPanelOpenRequest(int featureId) {
         // Always returns false, so the open request itself stays unhandled.
         if (featureId == Window.FEATURE_OPTIONS_PANEL && !menuPrepared) {
            toolbarWrapper.setMenuPrepared();
            menuPrepared = true;
         }

         return false;
      }

      @Override
      public View onCreatePanelView(int featureId) {
         // Returns a new empty View for the options panel and null for any other feature.
         return featureId == Window.FEATURE_OPTIONS_PANEL ? new View(toolbarWrapper.getContext()) : null;
      }
   }
}
