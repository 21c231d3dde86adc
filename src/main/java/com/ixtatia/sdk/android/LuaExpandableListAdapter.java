package com.ixtatia.sdk.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import org.luaj.vm2.LuaValue;

import unnamed.ActionList;
import unnamed.LuaHost;
import unnamed.ScriptException;

// An expandable list for scripts: groups and their children are Lua tables, and each row's view is made by the
// script's build function from the row's table.
public class LuaExpandableListAdapter extends BaseExpandableListAdapter {
    private final LuaHost host;
    private final ActionList<Integer, ActionList<String, Object>> groupData;
    private final ActionList<Integer, ActionList<Integer, ActionList<String, Object>>> childData;
    private final ActionList groupLuaBuild;
    private final ActionList childLuaBuild;

    public LuaExpandableListAdapter(LuaHost host, ActionList<Integer, ActionList<String, Object>> groupData,
                                    ActionList<Integer, ActionList<Integer, ActionList<String, Object>>> childData,
                                    ActionList groupLuaBuild, ActionList childLuaBuild) throws ScriptException {
        this.host = host;
        this.groupData = groupData != null ? groupData : new ActionList<>(host.getLuaState(), LuaValue.tableOf());
        this.childData = childData != null ? childData : new ActionList<>(host.getLuaState(), LuaValue.tableOf());
        this.groupLuaBuild = groupLuaBuild;
        this.childLuaBuild = childLuaBuild;
    }

    @Override
    public int getGroupCount() {
        return groupData.length();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ActionList<Integer, ActionList<String, Object>> children = childData.get(groupPosition + 1);
        return children != null ? children.length() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupData.get(groupPosition + 1);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childData.get(groupPosition + 1).get(childPosition + 1);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return build(groupLuaBuild, getGroup(groupPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return build(childLuaBuild, getChild(groupPosition, childPosition));
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private View build(ActionList build, Object row) {
        try {
            return (View) build.call(row);
        } catch (ScriptException e) {
            host.sendError(getClass().getSimpleName(), e);
            return new View(host.getContext());
        }
    }
}
