/*
 * Supplies this fragment's view from one of two sources: a view set directly, or a view built by
 * handing the configured action list to a function reached through that list's metatable, with an
 * empty TextView when neither is set. The two setLayout overloads each clear the other source, so
 * at most one is active.
 */
package com.ixtatia.sdk.android;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.ActionList;
import unnamed.LuaObject;
import unnamed.StringDecoder2;
import unnamed.TypeMarker;

/**
 * 内部硬编码的Fragment。
 *
 * 用户给出的配置数据，由这里的代码将这些抽象的数据翻译成UI输出。
 */
@TypeMarker
public class LuaFragment extends Fragment {
    private ActionList layout = null;// 由用户指定的UI配置 Action 列表 。
    private LuaObject widget = null;
    private View rootView;// 直接指定的UI


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // A directly set view takes priority over any layout and is returned again on every
            // call.
            if (rootView != null) return rootView;

            // 由配置解析生成UI，生成的View不会被缓存
            return
                    layout != null ?
                            (View) ((LuaObject) layout.getMetatable()
                                    .resolve(StringDecoder2.decode("", ""))
                                    .apply(StringDecoder2.decode("", "")))
                                    .apply(layout)
                            :
                            new TextView(getActivity());// 表示没有配置
        } catch (Exception e) {
            // Lookup, cast or build failures are rethrown carrying only the message, not the
            // original exception as cause.
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    public void setLayout(ActionList layout) {
        // Clearing rootView is required because onCreateView checks it first; otherwise the new
        // layout would be ignored.
        rootView = null;
        this.layout = layout;
    }

    public void setLayout(View layout) {
        // Dropping the action list keeps the two sources exclusive.
        this.layout = null;
        rootView = layout;
    }
}
