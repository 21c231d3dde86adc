package unnamed;

import android.view.View;

// What hosts the options panel asks of its action bar.
public interface PanelHost {
    interface PanelCallback {
        boolean onPanelOpenRequest(int featureId);

        View onCreatePanelView(int featureId);
    }
}
