package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/**
 * 接管返回按钮事件的能力。
 */
public interface BackPressHost extends ComponentBase {

    /**
     * 获取返回事件分发器。
     *
     * @return 返回事件分发器
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
