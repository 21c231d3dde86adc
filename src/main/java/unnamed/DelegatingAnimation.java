/*
 * Drives an Android animation from Lua callables: each frame invokes the first callable with the
 * time, transformation and this animation until it returns a follow-up callable, which then
 * receives every later frame. Script errors go to the host's error reporter instead of leaving the
 * frame.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class DelegatingAnimation extends Animation
  {
    private final LuaHost errorReporter;
    private LuaCallable delegate;
    private LuaCallable next;

    public DelegatingAnimation(LuaCallable step)
      {
        this.delegate = step;
        // The reporter is taken from the step at construction, so the step must not be null.
        errorReporter = step.getLuaState().getLuaHost();
      }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation)
      {
        super.applyTransformation(interpolatedTime, transformation);
        try
          {
            // The follow-up step is asked for once and kept when the delegate returns a callable
            if (next == null)
              {
                Object value = delegate.invoke(interpolatedTime, transformation, this);
                if (value instanceof LuaCallable)
                    next = (LuaCallable) value;
              }

            LuaCallable step = next;
            if (step == null)
                return;

            // On the frame where the delegate first returns a callable, that callable also runs
            // right away.
            step.invoke(interpolatedTime, transformation);
          }
        catch (LuaScriptException e)
          {
            // The error is reported and swallowed, so the animation keeps running.
            errorReporter.sendError(StringDecoder2.decode("", ""), e);
          }
      }

    @Override
    public float resolveSize(int type, float value, int size, int parentSize)
      {
        return super.resolveSize(type, value, size, parentSize);
      }
  }
