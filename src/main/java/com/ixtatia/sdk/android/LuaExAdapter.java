/*
 * A thin expandable-list adapter that passes a host, optional group and child data and two build
 * callbacks straight to LuaExpandableListAdapter. It adds no state or behavior of its own.
 */
package com.ixtatia.sdk.android;

import unnamed.ActionList;
import unnamed.LuaHost;
import unnamed.ScriptException;
import unnamed.TypeMarker;

/**
 * 可展开列表适配器
 */

@TypeMarker
public class LuaExAdapter extends LuaExpandableListAdapter {

    /**
     * Builds the adapter with no data, so both data arguments reach the superclass as null.
     */
    public LuaExAdapter(LuaHost host, ActionList groupLuaBuild,
                        ActionList childLuaBuild) throws ScriptException {
        this(host, null, null, groupLuaBuild, childLuaBuild);
    }

    /**
     * Every argument goes to the superclass unchanged, and any ScriptException it throws passes
     * out of here.
     */
    public LuaExAdapter(LuaHost host, ActionList<Integer, ActionList<String, Object>> groupData,
                        ActionList<Integer, ActionList<Integer, ActionList<String, Object>>> childData,
                        ActionList groupLuaBuild, ActionList childLuaBuild) throws ScriptException {
        super(host, groupData, childData, groupLuaBuild, childLuaBuild);
    }
}
