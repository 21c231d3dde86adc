package com.ixtatia.sdk.android;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import unnamed.ScriptException;
import unnamed.LuaFunction;
import unnamed.LuaFunction2;
import unnamed.TypeMarker;
import unnamed.LuaHost;
import unnamed.StringDecoder2;

@TypeMarker
public class LuaDrawable extends Drawable {

    private final LuaHost errorReporter;
    private LuaFunction2 renderer;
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
            String $ = "";
            outer:
            while (true) {
                dispatch:
                switch ($.hashCode() ^ 0x63fd5dd) {
                    case -1831399507:
                        $ = "";
                        continue;
                    case -1745018919:
                        break;
                    case -90148733: {
                        String $check = "";
                        while (true) {
                            switch ($check.hashCode() ^ 0x14cf3c6) {
                                case -1058163104:
                                    $check = this.component == null ? "" : "";
                                    continue;
                                case -540919504:
                                    $ = "";
                                    continue outer;
                                case 66442093:
                                    $ = "";
                                    continue outer;
                                case 1730540982:
                                    $check = "";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                    case 1085752181: {
                        Object result = this.renderer.render(canvas, paint, this);
                        String $result = "";
                        resultLoop:
                        while (true) {
                            switch ($result.hashCode() ^ 0xf20b942b) {
                                case -1549192704:
                                    break dispatch;
                                case -987895209:
                                    $result = "";
                                    continue;
                                case -763709316: {
                                    String $assign = "";
                                    assignLoop:
                                    while (true) {
                                        switch ($assign.hashCode() ^ 0x2d216472) {
                                            case -1848636387: {
                                                String $type = "";
                                                while (true) {
                                                    switch ($type.hashCode() ^ 0xabdccfcd) {
                                                        case -2018528598:
                                                            $assign = "";
                                                            continue assignLoop;
                                                        case 120113120:
                                                            $type = result instanceof LuaFunction ? "" : "";
                                                            continue;
                                                        case 1227059886:
                                                            $assign = "";
                                                            continue assignLoop;
                                                        case 1879424502:
                                                            $type = "";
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
                                                $assign = "";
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
                                    String $null = "";
                                    while (true) {
                                        switch ($null.hashCode() ^ 0x96d5706b) {
                                            case -135706387:
                                                $result = "";
                                                continue resultLoop;
                                            case 660495611:
                                                $result = "";
                                                continue resultLoop;
                                            case 839464826:
                                                $null = result != null ? "" : "";
                                                continue;
                                            case 2138846478:
                                                $null = "";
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
                String $draw = "";
                drawLoop:
                while (true) {
                    switch ($draw.hashCode() ^ 0xb7677342) {
                        case -1146272655: {
                            current.draw(canvas);
                            return;
                        }
                        case -495464580:
                            $draw = "";
                            continue;
                        case -353285798:
                            return;
                        case 374808013: {
                            String $present = "";
                            while (true) {
                                switch ($present.hashCode() ^ 0xe101f1fa) {
                                    case -2131954862:
                                        $present = "";
                                        continue;
                                    case 552293857:
                                        $present = current != null ? "" : "";
                                        continue;
                                    case 1149963479:
                                        $draw = "";
                                        continue drawLoop;
                                    case 1277094350:
                                        $draw = "";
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
        while (true) {
            switch ($.hashCode() ^ 0x26a ^ 0x329 ^ 0x1b1 ^ 0xe8cf3de) {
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
        while (true) {
            switch ($.hashCode() ^ 0x13b ^ 0xce ^ 0x327 ^ 0xd9fa107) {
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
        String $ = "";
        while (true) {
            switch ($.hashCode() ^ 0x383 ^ 0xab ^ 0x15f ^ 0xd62f7bb2) {
                case -1992348949: {
                    $ = "";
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
        String $ = "";
        while (true) {
            switch ($.hashCode() ^ 0x200 ^ 0x311 ^ 0x320 ^ 0xd9d9fe36) {
                case -1246630248: {
                    return paint;
                }
                case 850986558: {
                    $ = "";
                    continue;
                }
                default:
                    continue;
            }
        }
    }

}
