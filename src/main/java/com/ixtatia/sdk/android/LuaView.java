/*
 * Lets a script table decide how this view is measured. On each measure pass it looks up a field
 * on the table passed at construction. If that field is a function, it is called with both measure
 * specs and the view itself. If no table was given or the field is not a function, standard View
 * measurement runs.
 */
package com.ixtatia.sdk.android;

import android.content.Context;
import android.view.View;

import unnamed.ActionList;
import unnamed.LuaObject;
import unnamed.ScriptException;
import unnamed.StringDecoder2;
import unnamed.TypeMarker;

@TypeMarker
public class LuaView extends View {
    private LuaObject measureFunction;
    private ActionList luaObject;

    public LuaView(Context context, ActionList startView) {
        super(context);
        this.luaObject = startView;
    }

    public LuaView(Context context) {
        super(context);
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LuaObject table = this.luaObject;
        if (table == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        try {
            LuaObject measureFunc = table.getField(StringDecoder2.decode("", ""));
            this.measureFunction = measureFunc;
            if (measureFunc.isFunction()) {
                this.measureFunction.call(widthMeasureSpec, heightMeasureSpec, this);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } catch (ScriptException e) {
            // The view still needs a size after a script error, so the default measurement runs
            // here too.
            e.printStackTrace();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
