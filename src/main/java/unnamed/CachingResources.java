/*
 * Only getText is overridden. A text id missing from this object's own assets is retried on the
 * base resources, so setBaseResources must be called before any lookup can miss.
 */
package unnamed;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

// A plug-in's resources; what the plug-in lacks is looked up in the app's own.
public class CachingResources extends Resources {
    private Resources baseResources;

    public CachingResources(AssetManager assets, DisplayMetrics metrics, Configuration config) {
        super(assets, metrics, config);
    }

    public void setBaseResources(Resources base) {
        this.baseResources = base;
    }

    @Override
    public CharSequence getText(int id) throws NotFoundException {
        try {
            return super.getText(id);
        } catch (NotFoundException e) {
            // A miss in the base as well throws the base's NotFoundException to the caller.
            return baseResources.getText(id);
        }
    }
}
