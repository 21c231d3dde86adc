package com.ixtatia.sdk.android;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import unnamed.ScriptException;
import unnamed.LuaFunction;
import unnamed.LuaObject;
import unnamed.TypeMarker;
import unnamed.LuaHost;
import unnamed.StringDecoder2;

@TypeMarker
public class LuaDrawable extends Drawable {

    private final LuaHost errorReporter;
    private LuaObject renderer;
    private Paint paint;

    private LuaFunction component;

    public LuaDrawable(LuaFunction renderer) {
        this.renderer = renderer;
        this.paint = new Paint();
        this.errorReporter = this.renderer.getHost().getLuaHost();
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            // State machine: asks the renderer for a component, keeps it, then draws it on the canvas.
            int $ = -1831399507;
            outer:
            while (true) {
                dispatch:
                switch ($) {
                    case -1831399507:
                        $ = -90148733;
                        continue;
                    case -1745018919:
                        break;
                    case -90148733: {
                        int $check = 1730540982;
                        while (true) {
                            switch ($check) {
                                case -1058163104:
                                    $check = this.component == null ? -540919504 : 66442093;
                                    continue;
                                case -540919504:
                                    $ = 1085752181;
                                    continue outer;
                                case 66442093:
                                    $ = -1745018919;
                                    continue outer;
                                case 1730540982:
                                    $check = -1058163104;
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                    case 1085752181: {
                        Object result = this.renderer.render(canvas, paint, this);
                        int $result = -987895209;
                        resultLoop:
                        while (true) {
                            switch ($result) {
                                case -1549192704:
                                    break dispatch;
                                case -987895209:
                                    $result = -142343453;
                                    continue;
                                case -763709316: {
                                    int $assign = 1384705517;
                                    assignLoop:
                                    while (true) {
                                        switch ($assign) {
                                            case -1848636387: {
                                                int $type = 1879424502;
                                                while (true) {
                                                    switch ($type) {
                                                        case -2018528598:
                                                            $assign = -1778099323;
                                                            continue assignLoop;
                                                        case 120113120:
                                                            $type = result instanceof LuaFunction ? -2018528598 : 1227059886;
                                                            continue;
                                                        case 1227059886:
                                                            $assign = 1701543012;
                                                            continue assignLoop;
                                                        case 1879424502:
                                                            $type = 120113120;
                                                            continue;
                                                        default:
                                                            continue;
                                                    }
                                                }
                                            }
                                            case -1778099323:
                                                this.component = (LuaFunction) result;
                                                break;
                                            case 1384705517:
                                                $assign = -1848636387;
                                                continue;
                                            case 1701543012:
                                                break;
                                            default:
                                                continue;
                                        }
                                        break dispatch;
                                    }
                                }
                                case -142343453: {
                                    int $null = 2138846478;
                                    while (true) {
                                        switch ($null) {
                                            case -135706387:
                                                $result = -763709316;
                                                continue resultLoop;
                                            case 660495611:
                                                $result = -1549192704;
                                                continue resultLoop;
                                            case 839464826:
                                                $null = result != null ? -135706387 : 660495611;
                                                continue;
                                            case 2138846478:
                                                $null = 839464826;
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
                LuaFunction current = this.component;
                int $draw = -495464580;
                drawLoop:
                while (true) {
                    switch ($draw) {
                        case -1146272655: {
                            current.draw(canvas);
                            return;
                        }
                        case -495464580:
                            $draw = 374808013;
                            continue;
                        case -353285798:
                            return;
                        case 374808013: {
                            int $present = -2131954862;
                            while (true) {
                                switch ($present) {
                                    case -2131954862:
                                        $present = 552293857;
                                        continue;
                                    case 552293857:
                                        $present = current != null ? 1149963479 : 1277094350;
                                        continue;
                                    case 1149963479:
                                        $draw = -1146272655;
                                        continue drawLoop;
                                    case 1277094350:
                                        $draw = -353285798;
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
            this.errorReporter.sendError(StringDecoder2.decode("", ""), e);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        String $ = "";
        for (int step : new int[] {-1849859669, -1580885477}) {
            switch (step) {
                case -2121191011:
                    $ = "";
                    continue;
                case -1849859669:
                    this.paint.setAlpha(alpha);
                    $ = "";
                    continue;
                case -1580885477:
                    return;
                case -541412426:
                    $ = "";
                    continue;
                default:
                    continue;
            }
        }
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        String $ = "";
        for (int step : new int[] {1252356202, -1313440092}) {
            switch (step) {
                case -1313440092: {
                    return;
                }
                case -1165813962: {
                    $ = "";
                    continue;
                }
                case 1252356202: {
                    this.paint.setColorFilter(filter);
                    $ = "";
                    continue;
                }
                case 1469061665: {
                    $ = "";
                    continue;
                }
                default:
                    continue;
            }
        }
    }

    @Override
    public int getOpacity() {
        int $ = -1992348949;
        while (true) {
            switch ($) {
                case -1992348949: {
                    $ = -346596055;
                    continue;
                }
                case -346596055: {
                    return 0;
                }
                default:
                    continue;
            }
        }
    }

    public Paint getPaint() {
        int $ = 850986558;
        while (true) {
            switch ($) {
                case -1246630248: {
                    return paint;
                }
                case 850986558: {
                    $ = -1246630248;
                    continue;
                }
                default:
                    continue;
            }
        }
    }

}
