package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class DelegatingAnimation extends Animation
  {
    private final LuaHost errorReporter;
    private LuaFunction delegate;
    private LuaFunction next;

    public DelegatingAnimation(LuaFunction step)
      {
        this.delegate = step;
        errorReporter = step.getContext().getLuaHost();
      }

    @Override
    public void applyTransformation(float f, Transformation transformation)
      {
        super.applyTransformation(f, transformation);
        try
          {
            delegate.invoke(f, transformation);
            // The follow-up step is asked for once and kept when the delegate returns a callable
            if (next == null)
              {
                Object value = delegate.invoke(f, transformation, this);
                if (value instanceof LuaFunction)
                    next = (LuaFunction) value;
              }

            LuaFunction step = next;
            if (step == null)
                return;

            step.invoke(f, transformation);
          }
        catch (ScriptException e)
          {
            errorReporter.sendError(StringDecoder2.decode("", ""), e);
          }
      }

    @Override
    public float resolveSize(int type, float value, int size, int parentSize)
      {
        return super.resolveSize(type, value, size, parentSize);
      }
  }
