package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

/**
 * 接管返回按钮事件的能力。
 */
public interface BackPressHost extends LifecycleOwner {

    /**
     * 获取返回事件分发器。
     *
     * @return 返回事件分发器
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
