package unnamed;

import android.content.Context;

public interface ContextListener {

    void onAttach(Context context);
}
