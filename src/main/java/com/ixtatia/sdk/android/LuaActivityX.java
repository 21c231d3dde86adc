package com.ixtatia.sdk.android;

/**
 * x 扩展 activity
 */
public class LuaActivityX extends LuaActivity {}
