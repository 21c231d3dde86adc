package unnamed;

import android.widget.Button;

import com.ixtatia.sdk.android.ListAlertDialog;
import com.ixtatia.sdk.android.LuaApplication;

public final class ButtonHandler implements ListAlertDialog.ButtonClickListener {
    @Override
    public final void onButtonClick(final ListAlertDialog paramListAlertDialog, final Button paramButton) {
        String s = "\u06DA\u06DF\u06DC\u06D8\u06E8\u06E0\u06EB\u06E7\u06E2\u06E8\u06D8\u06DA\u06E2\u06DC\u06E4\u06DC\u06E4\u06EB\u06E1\u06D8\u06E1\u06E2\u06DC\u06D8\u06DC\u06D8\u06E7\u06D8\u06EB\u06D7\u06D9\u06D7\u06D6\u06E7\u06D8\u06E8\u06D8\u06E1\u06DC\u06D6\u06E7\u06E8\u06EC\u06EB\u06DC\u06E0\u06E6\u06DA\u06D9\u06E1\u06D7\u06E6\u06D8\u06E8\u06DA\u06DC\u06D8\u06EB\u06E1\u06E0";
        while (true) {
            switch (s.hashCode() ^ 0xAA ^ 0x3FF ^ 0x114 ^ 0xEA29C422) {
                default:
                    continue;
                case 427788827:
                    return;
                case -850547013:
                    s = "\u06E6\u06D6\u06E6\u06D8\u06E6\u06DB\u06E1\u06D7\u06DC\u06E4\u06DB\u06E5\u06E8\u06D8\u06EC\u06E6\u06E1\u06DA\u06D6\u06E8\u06E6\u06E0\u06E0\u06E0\u06DC\u06E7\u06E5\u06DF\u06DA\u06DB\u06E1\u06E8\u06E8\u06E8\u06D8\u06D6\u06DF\u06E8\u06D8\u06E2\u06D6\u06D8\u06D6\u06D6\u06E1\u06E6\u06EC\u06DA\u06DB\u06DC\u06D8";
                    continue;
                case 1356703061:
                    s = "\u06E1\u06D7\u06DC\u06E5\u06E4\u06DB\u06D8\u06E1\u06D8\u06D6\u06E4\u06E2\u06D7\u06E1\u06DF\u06DA\u06DF\u06D8\u06E5\u06DF\u06E4\u06D6\u06E1\u06E7\u06D8\u06D7\u06D7\u06E8\u06D8\u06E6\u06D6\u06E0\u06DC\u06E0\u06EC\u06E6\u06E1\u06D8\u06D8\u06E1\u06DB\u06DA\u06E0\u06DF\u06E6\u06D8\u06D7\u06E6\u06EC\u06D7\u06DA\u06D8\u06D7\u06D9\u06DC\u06D8\u06D7\u06D6\u06E1\u06D8";
                    continue;
                case -1243569515:
                    LuaApplication.handleButtonClick(paramListAlertDialog, paramButton);
                    s = "\u06DF\u06DB\u06E2\u06D6\u06D9\u06E6\u06D8\u06DA\u06E7\u06DB\u06E5\u06E5\u06E0\u06D8\u06E6\u06D8\u06D9\u06D9\u06E5\u06D8\u06DA\u06E7\u06E1\u06E5\u06DA\u06EB\u06E5\u06E8\u06DC\u06E8\u06E5\u06EC\u06E8\u06E1\u06E2\u06E2\u06E1\u06EB\u06D6\u06DF\u06E0\u06D9\u06E4\u06EC\u06E6\u06D8\u06E5\u06E2\u06DC";
                    continue;
                case -1527166610:
                    s = "\u06E2\u06DF\u06E8\u06D7\u06D9\u06D9\u06E0\u06E4\u06E5\u06DF\u06DA\u06DB\u06EB\u06D8\u06E6\u06D8\u06DB\u06E6\u06E8\u06D8\u06D8\u06EB\u06DF\u06E2\u06EB\u06E7\u06DC\u06E0\u06E8\u06D9\u06D8\u06EB\u06D6\u06E4\u06D9\u06D6\u06D9\u06D8\u06E7\u06E1\u06D8\u06D8\u06D8\u06E0\u06E1";
                    continue;
            }
        }
    }
}
