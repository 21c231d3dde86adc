/*
 * Wraps a Lua callable as an Android Drawable whose drawing is done by script code. On the first
 * draw (and on any later draw while nothing is cached), draw calls the renderer with the canvas,
 * the drawable's own Paint and the drawable itself. If that call returns a Lua function, draw
 * keeps it as the component and draws it. Alpha and colour-filter changes go into that one Paint,
 * and getPaint hands out the same object. Script failures during drawing go to the Lua host that
 * was taken from the renderer's state when the drawable was built.
 */
package com.ixtatia.sdk.android;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import unnamed.ScriptException;
import unnamed.LuaFunction;
import unnamed.LuaObject;
import unnamed.TypeMarker;
import unnamed.LuaHost;
import unnamed.StringDecoder2;

/**
 * Extends Drawable so that a Lua-side renderer can sit anywhere Android accepts a drawable. The
 * caching of the component makes the first successful render call decide what later frames draw.
 */
@TypeMarker
public class LuaDrawable extends Drawable {

    /**
     * Taken from the renderer's Lua state once, in the constructor, and used only to report
     * ScriptExceptions caught in draw.
     */
    private final LuaHost errorReporter;
    /**
     * Declared as LuaObject although the constructor accepts a LuaFunction. It is called only
     * while component is still null.
     */
    private LuaObject renderer;
    /**
     * One Paint per drawable. setAlpha and setColorFilter mutate it, render receives it, and
     * getPaint exposes it.
     */
    private Paint paint;

    /**
     * Stays null until render returns a LuaFunction. Nothing shown clears it, so once it is set,
     * render is no longer called.
     */
    private LuaFunction component;

    /**
     * The renderer must be non-null, because its Lua state is read straight away to find the host
     * that reports errors.
     */
    public LuaDrawable(LuaFunction renderer) {
        this.renderer = renderer;
        this.paint = new Paint();
        this.errorReporter = this.renderer.getLuaState().getLuaHost();
    }

    @Override
    public void draw(Canvas canvas) {
        // A ScriptException from render or from the cached component's draw is handled by the
        // catch below, so drawing never throws it to Android.
        try {
            // State machine: asks the renderer for a component, keeps it, then draws it on the canvas.
            int state = -1831399507;
            outer:
            while (true) {
                dispatch:
                switch (state) {
                    case -1831399507:
                        state = -90148733;
                        continue;
                    // This state is reached when a component is already cached. Leaving the switch
                    // here skips render and goes straight to the drawing step after it.
                    case -1745018919:
                        break;
                    case -90148733: {
                        int checkState = 1730540982;
                        while (true) {
                            switch (checkState) {
                                case -1058163104:
                                    // This null test is the only thing that decides whether render
                                    // runs on this frame.
                                    checkState = this.component == null ? -540919504 : 66442093;
                                    continue;
                                case -540919504:
                                    state = 1085752181;
                                    continue outer;
                                case 66442093:
                                    state = -1745018919;
                                    continue outer;
                                case 1730540982:
                                    checkState = -1058163104;
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                    case 1085752181: {
                        // Render is given the canvas, the shared Paint and this drawable, and the
                        // result is examined below before anything is kept.
                        Object result = this.renderer.render(canvas, paint, this);
                        int resultState = -987895209;
                        resultLoop:
                        while (true) {
                            switch (resultState) {
                                case -1549192704:
                                    break dispatch;
                                case -987895209:
                                    resultState = -142343453;
                                    continue;
                                case -763709316: {
                                    int assignState = 1384705517;
                                    assignLoop:
                                    while (true) {
                                        switch (assignState) {
                                            case -1848636387: {
                                                int typeState = 1879424502;
                                                while (true) {
                                                    switch (typeState) {
                                                        case -2018528598:
                                                            assignState = -1778099323;
                                                            continue assignLoop;
                                                        case 120113120:
                                                            // Only a LuaFunction result is stored. A non-null
                                                            // result of any other type is dropped, so render
                                                            // will run again on the next draw.
                                                            typeState = result instanceof LuaFunction ? -2018528598 : 1227059886;
                                                            continue;
                                                        case 1227059886:
                                                            assignState = 1701543012;
                                                            continue assignLoop;
                                                        case 1879424502:
                                                            typeState = 120113120;
                                                            continue;
                                                        default:
                                                            continue;
                                                    }
                                                }
                                            }
                                            case -1778099323:
                                                // The cast follows the instanceof check above. From
                                                // here on, every draw uses this function and no
                                                // longer calls render.
                                                this.component = (LuaFunction) result;
                                                break;
                                            case 1384705517:
                                                assignState = -1848636387;
                                                continue;
                                            case 1701543012:
                                                break;
                                            default:
                                                continue;
                                        }
                                        // Whether the result was stored or rejected, control
                                        // leaves dispatch and goes on to the drawing step.
                                        break dispatch;
                                    }
                                }
                                case -142343453: {
                                    int nullState = 2138846478;
                                    while (true) {
                                        switch (nullState) {
                                            case -135706387:
                                                resultState = -763709316;
                                                continue resultLoop;
                                            case 660495611:
                                                resultState = -1549192704;
                                                continue resultLoop;
                                            case 839464826:
                                                // A null result skips assignment entirely (via
                                                // 660495611 and -1549192704), leaving component null
                                                // for a retry on the next frame.
                                                nullState = result != null ? -135706387 : 660495611;
                                                continue;
                                            case 2138846478:
                                                nullState = 839464826;
                                                continue;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                // The field is read once, after any assignment above. A component stored on this
                // same frame is therefore drawn immediately.
                LuaFunction current = this.component;
                int drawState = -495464580;
                drawLoop:
                while (true) {
                    switch (drawState) {
                        case -1146272655: {
                            // The cached component receives only the canvas. The Paint passed to
                            // render is not passed again here.
                            current.draw(canvas);
                            return;
                        }
                        case -495464580:
                            drawState = 374808013;
                            continue;
                        case -353285798:
                            // With no component, draw returns without painting anything, so the
                            // frame stays empty.
                            return;
                        case 374808013: {
                            int presentState = -2131954862;
                            while (true) {
                                switch (presentState) {
                                    case -2131954862:
                                        presentState = 552293857;
                                        continue;
                                    case 552293857:
                                        presentState = current != null ? 1149963479 : 1277094350;
                                        continue;
                                    case 1149963479:
                                        drawState = -1146272655;
                                        continue drawLoop;
                                    case 1277094350:
                                        drawState = -353285798;
                                        continue drawLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                        default:
                            continue;
                    }
                }
            }
        } catch (ScriptException e) {
            // The exception is passed to the host together with a decoded message. Because it is
            // not rethrown, draw returns normally after a script error.
            this.errorReporter.sendError(StringDecoder2.decode("", ""), e);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        String state = "";
        // The steps run in array order: the first applies the alpha and the second returns, so the
        // Paint is updated exactly once per call.
        for (int step : new int[] {-1849859669, -1580885477}) {
            switch (step) {
                case -2121191011:
                    state = "";
                    continue;
                case -1849859669:
                    // After a component is cached, draw no longer passes the Paint to it. A new
                    // alpha reaches later frames only through getPaint or a Paint reference that
                    // render was given earlier.
                    this.paint.setAlpha(alpha);
                    state = "";
                    continue;
                case -1580885477:
                    return;
                case -541412426:
                    state = "";
                    continue;
                default:
                    continue;
            }
        }
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        String state = "";
        // As in setAlpha, the first step installs the filter and the second ends the call.
        for (int step : new int[] {1252356202, -1313440092}) {
            switch (step) {
                case -1313440092: {
                    return;
                }
                case -1165813962: {
                    state = "";
                    continue;
                }
                case 1252356202: {
                    // The filter is stored on the shared Paint, so it takes effect wherever script
                    // code draws with that Paint object.
                    this.paint.setColorFilter(filter);
                    state = "";
                    continue;
                }
                case 1469061665: {
                    state = "";
                    continue;
                }
                default:
                    continue;
            }
        }
    }

    @Override
    public int getOpacity() {
        // After one transition, the method returns a fixed value and never inspects the Paint or
        // the component.
        int state = -1992348949;
        while (true) {
            switch (state) {
                case -1992348949: {
                    state = -346596055;
                    continue;
                }
                case -346596055: {
                    // PixelFormat.UNKNOWN tells the framework nothing about transparency, since
                    // what the Lua code draws cannot be known here.
                    return PixelFormat.UNKNOWN;
                }
                default:
                    continue;
            }
        }
    }

    /**
     * Returns the field itself rather than a copy. Any change a caller makes to it is seen by
     * setAlpha, setColorFilter and any script code holding the same Paint.
     */
    public Paint getPaint() {
        int state = 850986558;
        while (true) {
            switch (state) {
                case -1246630248: {
                    return paint;
                }
                case 850986558: {
                    state = -1246630248;
                    continue;
                }
                default:
                    continue;
            }
        }
    }

}
