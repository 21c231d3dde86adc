package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import com.ixtatia.sdk.android.LuaAccessibilityService;

import java.util.ArrayList;

public class AccessibilityNodeHelper {
    private final LuaAccessibilityService service;

    public AccessibilityNodeHelper(LuaAccessibilityService service) {
        this.service = service;
    }

    // 遍历节点树收集文本，并回收子节点
    private void collectTexts(AccessibilityNodeInfo node, ArrayList<String> result) {
        if (node == null) return;

        // 添加当前节点文本
        CharSequence text = extractText(node);
        if (text != null && text.length() > 0) {
            result.add(text.toString());
        }

        // 递归子节点（自动回收）
        int childCount = node.getChildCount();
        for (int i = 0; i < childCount; i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            collectTexts(child, result); // 递归调用
            if (child != null) child.recycle(); // 立即回收
        }
    }
    private void collectTextsAfter(AccessibilityNodeInfo node,
                                   ArrayList<String> result,
                                   AccessibilityNodeInfo start,
                                   boolean[] reached) {
        if (node == null) return;

        // 检查是否已过起始节点
        if (!reached[0] && node.equals(start)) {
            reached[0] = true; // 标记已到达起始位置
        }

        // 在起始节点之后时才收集文本
        CharSequence text = extractText(node);
        if (reached[0] && text != null) {
            result.add(text.toString());
        }

        // 递归处理子节点
        int childCount = node.getChildCount();
        for (int i = 0; i < childCount; i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            if (child != null) {
                // 子节点即起始节点时提前标记
                if (!reached[0] && child.equals(start)) {
                    reached[0] = true;
                }
                collectTextsAfter(child, result, start, reached);
                child.recycle();
            }
        }
    }

    // 按命令字符串分派节点操作或全局操作（先比哈希值再比内容）
    public boolean performCommand(String command, AccessibilityNodeInfo node) {
        switch (command.hashCode()) {
            case -1886652038:
                if (command.equals(StringDecoder2.decode("", ""))) {
                    appendToClipboard(nodeText(node));
                    return true;
                }
                break;
            case -1509135083:
                if (command.equals(StringDecoder2.decode("", ""))) {
                    return scrollBackward(node);
                }
                break;
            case -1348467885:
                if (command.equals(StringDecoder2.decode("", ""))) {
                    return scrollForward(node);
                }
                break;
            case -338877947:
                if (command.equals(StringDecoder2.decode("", ""))) {
                    longClick(node);
                    return true;
                }
                break;
            case 3015911:
                if (command.equals(StringDecoder2.decode("", ""))) {
                    goBack();
                    return true;
                }
                break;
            case 3059573:
                if (command.equals(StringDecoder2.decode("", ""))) {
                    setClipboard(nodeText(node));
                    return true;
                }
                break;
            case 3208415:
                if (command.equals(StringDecoder2.decode("", ""))) {
                    goHome();
                    return true;
                }
                break;
            case 94746189:
                if (command.equals(StringDecoder2.decode("", ""))) {
                    return node.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT);
                }
                break;
            case 94750088:
                if (command.equals(StringDecoder2.decode("", ""))) {
                    clickNode(node);
                    return true;
                }
                break;
            case 106438291:
                if (command.equals(StringDecoder2.decode("", ""))) {
                    pasteClipboardInto(node);
                    return true;
                }
                break;
            case 417791309:
                if (command.equals(StringDecoder2.decode("", ""))) {
                    AccessibilityNodeInfo widget = findFirstWidgetNodeInfo(service.getFocusView());
                    if (widget == null) {
                        return false;
                    }
                    boolean scrolled = scrollBackward(widget);
                    widget.recycle();
                    return scrolled;
                }
                break;
            case 1082295672:
                if (command.equals(StringDecoder2.decode("", ""))) {
                    openRecents();
                    return true;
                }
                break;
            case 1272354024:
                if (command.equals(StringDecoder2.decode("", ""))) {
                    openNotifications();
                    return true;
                }
                break;
            case 2064985812:
                if (command.equals(StringDecoder2.decode("", ""))) {
                    AccessibilityNodeInfo widget = findFirstWidgetNodeInfo(service.getFocusView());
                    if (widget == null) {
                        return false;
                    }
                    boolean scrolled = scrollForward(widget);
                    widget.recycle();
                    return scrolled;
                }
                break;
            default:
                break;
        }
        return false;
    }

    public boolean scrollForward(AccessibilityNodeInfo node) {
        if (node == null) return false;
        if (!node.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD)) {
            return false;
        }
        return node.performAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
    }

    public boolean scrollBackward(AccessibilityNodeInfo node) {
        if (node == null) return false;
        if (!node.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD)) {
            return false;
        }
        return node.performAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
    }

    public AccessibilityNodeInfo getRootNode() {
        return service.getRootInActiveWindow();
    }

    /**
     * 获取节点所属 App 的名称。
     * 根据节点的包名，通过系统 PackageManager 查询应用标签。
     */
    public String getAppNameFromFocus(AccessibilityNodeInfo node) {
        if (node == null) {
            return "";
        }
        CharSequence packageName = node.getPackageName();
        if (packageName == null) {
            return "";
        }
        String pkg = packageName.toString();
        PackageManager pm = service.getPackageManager();
        try {
            // 通过 PackageManager 查询应用信息
            android.content.pm.ApplicationInfo appInfo = pm.getApplicationInfo(pkg, 0);
            // 获取应用标签（通常是应用名称）
            return pm.getApplicationLabel(appInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 取焦点视图下的第一个可编辑节点并执行无障碍聚焦，其余节点回收。
     *
     * @return 已选中并执行聚焦操作的第一个节点（调用者负责在使用完后回收），如果没找到返回 null。
     */
    public AccessibilityNodeInfo focusFirstEditable() {
        ArrayList<AccessibilityNodeInfo> editables = getEditableNodes();
        if (editables.isEmpty()) return null;

        AccessibilityNodeInfo chosen = editables.get(0);

        // 回收其他节点（除了 chosen）
        for (int i = 1; i < editables.size(); i++) {
            editables.get(i).recycle();
        }

        // 执行聚焦操作（如果支持）
        if (chosen != null) {
            chosen.performAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS);
        }

        return chosen;
    }

    // 收集节点树中的可编辑节点（包括传入的节点本身）
    public void collectEditableNodes(AccessibilityNodeInfo node, ArrayList<AccessibilityNodeInfo> result) {
        if (node == null) return;

        if (node.isEditable()) {
            result.add(node);
        }

        int count = node.getChildCount();
        for (int i = 0; i < count; i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            collectEditableNodes(child, result);
            if (child != null && !result.contains(child)) { // 已收集的节点不回收
                child.recycle();
            }
        }
    }


    public boolean isWidgetNodeInfo(AccessibilityNodeInfo widget) {
        if (widget == null) return false;

        CharSequence cls = widget.getClassName();
        if (cls != null) {
            String className = cls.toString();

            // 精确匹配类名
            switch (className.hashCode()) {
                case -1433025002:
                    if (className.equals(StringDecoder2.decode("", ""))) return true;
                    break;
                case -1154346071:
                    if (className.equals(StringDecoder2.decode("", ""))) return true;
                    break;
                case -1102376577:
                    if (className.equals(StringDecoder2.decode("", ""))) return true;
                    break;
                case -703660929:
                    if (className.equals(StringDecoder2.decode("", ""))) return true;
                    break;
                case -438596061:
                    if (className.equals(StringDecoder2.decode("", ""))) return true;
                    break;
                case -405438610:
                    if (className.equals(StringDecoder2.decode("", ""))) return true;
                    break;
                case 141732585:
                    if (className.equals(StringDecoder2.decode("", ""))) return true;
                    break;
                case 841510749:
                    if (className.equals(StringDecoder2.decode("", ""))) return true;
                    break;
                case 1799238850:
                    if (className.equals(StringDecoder2.decode("", ""))) return true;
                    break;
                case 1928354017:
                    if (className.equals(StringDecoder2.decode("", ""))) return true;
                    break;
                case 1977625610:
                    if (className.equals(StringDecoder2.decode("", ""))) return true;
                    break;
                default:
                    break;
            }

            // 按类名后缀匹配
            if (className.endsWith(StringDecoder2.decode("", "")) ||
                    className.endsWith(StringDecoder2.decode("", "")) ||
                    className.endsWith(StringDecoder2.decode("", "")) ||
                    className.endsWith(StringDecoder2.decode("", ""))) {
                return true;
            }
        }

        return false;
    }


    private AccessibilityNodeInfo findFirstWidgetNodeInfo(AccessibilityNodeInfo node) {
        if (node == null) return null;

        // 当前节点即为组件：返回自身（无需回收）
        if (isWidgetNodeInfo(node)) return node;

        int count = node.getChildCount();
        for (int i = 0; i < count; i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            AccessibilityNodeInfo found = findFirstWidgetNodeInfo(child);
            if (found != null) {
                // 返回找到的节点引用（调用方负责回收）
                if (found != child) {
                    // 若最终返回的不是 child（说明在更深层），回收当前 child
                    child.recycle();
                }
                return found;
            } else if (child != null) {
                child.recycle();
            }
        }
        return null;
    }

    public void recycleNode(AccessibilityNodeInfo root) {
        if (root != null) {
            root.recycle();
        }
    }

    // 活动窗口根节点的文本追加/复制到剪贴板
    public boolean appendFocusTextToClipboard(){
        AccessibilityNodeInfo node=getRootNode();
        String text=nodeText(node);
        return appendToClipboard(text);
    }
    public boolean copyFocusTextToClipboard(){
        AccessibilityNodeInfo node=getRootNode();
        String text=nodeText(node);
        return setClipboard(text);
    }



    public boolean setClipboard(CharSequence text) {
        if (text == null) return false;
        String plainText = text.toString();

        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(StringDecoder2.decode("", ""));
        clipboard.setPrimaryClip(ClipData.newPlainText(StringDecoder2.decode("", ""), plainText));
        return true;
    }

    public boolean appendToClipboard(CharSequence text) {
        if (text == null) return false;
        String appendText = text.toString();

        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(StringDecoder2.decode("", ""));
        CharSequence oldClip = clipboard.getText();
        String oldText = oldClip != null ? oldClip.toString() : "";
        if (!oldText.isEmpty()) {
            oldText = oldText + "\n";
        }
        String newText = oldText + appendText;
        clipboard.setPrimaryClip(ClipData.newPlainText(StringDecoder2.decode("", ""), newText));
        return true;
    }

    public ArrayList<String> getTextAfterNodeInfo(AccessibilityNodeInfo startHint) {
        ArrayList<String> result = new ArrayList<>();
        boolean[] reached = {!startHint.isVisibleToUser()};
        collectTextsAfter(service.getFocusView(), result, startHint, reached);

        return result;
    }

    // 焦点视图下长度大于 textSize 的文本，每条一行
    public String getAllTextsFormat(int textSize) {
        ArrayList<String> allTexts=getAllTexts();
        StringBuilder result = new StringBuilder();
        for (String text : allTexts) {
            if (text.length() > textSize) {
                result.append(text).append("\n");
            }
        }
        return result.toString();
    }
    public ArrayList<String> getAllTexts() {
        ArrayList<String> result = new ArrayList<>();
        collectTexts(service.getFocusView(), result);
        return result;
    }

    public void performClickOnAncestor(AccessibilityNodeInfo node) {
        clickNode(findClickableAncestor(node));
    }

    /**
     * 收集焦点视图下的全部可编辑节点
     */
    public ArrayList<AccessibilityNodeInfo> getEditableNodes() {
        ArrayList<AccessibilityNodeInfo> list = new ArrayList<>();
        collectEditableNodes(service.getFocusView(), list);
        return list;
    }

    /**
     * 返回节点自身或第一个可点击的祖先节点，找不到时返回传入的节点
     */
    public AccessibilityNodeInfo findClickableAncestor(AccessibilityNodeInfo node) {
        AccessibilityNodeInfo current = node;
        try {
            while (current != null) {
                if (isClickable(current)) {
                    return current;
                }
                current = current.getParent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return node;
    }

    public boolean clickNode(AccessibilityNodeInfo node) {
        if (node != null) {
            try {
                return node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    // 自定义长按方法
    public boolean longClick(AccessibilityNodeInfo nodeInfo) {
        try {
            if (nodeInfo != null) {
                return nodeInfo.performAction(AccessibilityNodeInfo.ACTION_LONG_CLICK);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean pasteIntoNode(AccessibilityNodeInfo node, CharSequence text) {
        if (node == null) return false;
        if (text == null) return false;
        // 确保节点可编辑
        if (node.isEditable()) {
            // 尝试聚焦
            if (!node.isFocused()) {
                node.performAction(AccessibilityNodeInfo.ACTION_FOCUS);
            }
            // 先把文本写入剪贴板
            ClipboardManager clipboard = (ClipboardManager) service.getSystemService(StringDecoder2.decode("", ""));
            clipboard.setPrimaryClip(ClipData.newPlainText(StringDecoder2.decode("", ""), text));
            clipboard.setText(text);
            // 尝试粘贴
            return node.performAction(AccessibilityNodeInfo.ACTION_PASTE);
        }
        return false;
    }

    public boolean pasteClipboardInto(AccessibilityNodeInfo node) {
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(StringDecoder2.decode("", ""));
        CharSequence text = clipboard.getText();
        return pasteIntoNode(node, text);
    }

    // 把剪贴板文本粘贴到活动窗口的根节点
    public boolean pasteClipboardToFocus() {
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(StringDecoder2.decode("", ""));
        CharSequence text = clipboard.getText();
        AccessibilityNodeInfo root = getRootNode();
        return pasteIntoNode(root, text);
    }

    public boolean isClickable(AccessibilityNodeInfo node) {
        if (node == null) return false;

        // 检查了节点是否可以被点击
        if (node.isClickable()) {
            return true;
        }

        // 检查了节点是否支持点击选择（如复选框）
        if (node.isCheckable()) {
            return true;
        }

        // 检查节点是否支持ACTION_CLICK操作
        if (node.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)) {
            return true;
        }
        return false;
    }

    //  通过剪贴板向可编辑组件粘贴 selected 的文本
    public boolean textOpBySelect(AccessibilityNodeInfo widget, CharSequence selected) {
        // 1. 检查组件是否可用
        if (widget == null) {
            return false;
        }
        if (selected == null) {
            return false;
        }
        if (widget.isEditable()) {
            // 2. 获取或请求输入焦点
            if (!widget.isFocused()) {
                widget.performAction(AccessibilityNodeInfo.ACTION_FOCUS);
            }
            // 3. 把文本写入剪贴板
            ClipboardManager clipboard = (ClipboardManager) service.getSystemService(StringDecoder2.decode("", ""));
            clipboard.setPrimaryClip(ClipData.newPlainText(StringDecoder2.decode("", ""), selected));
            clipboard.setText(selected);
            // 4. 粘贴到组件
            return widget.performAction(AccessibilityNodeInfo.ACTION_PASTE);
        }
        return false;
    }

    // 向第一个可编辑组件写入追加内容后的文本
    public boolean appendToFocusedField(CharSequence append) {
        // 1. 获取可编辑组件
        if (append == null) return false;
        AccessibilityNodeInfo widget = focusFirstEditable();

        if (widget == null) return false;

        // 2. 读取该组件的现有文本
        CharSequence oldTextSeq = widget.getText();
        CharSequence combined;
        if (oldTextSeq == null) {
            combined = append;
        } else {
            // 3. 记录当前值
            String oldText = oldTextSeq.toString();

            // 4. 组合新文本
            combined = oldText + append;
        }

        // 5. 更新 Bundle
        Bundle args = new Bundle();
        args.putCharSequence(StringDecoder2.decode("", ""), combined);
        boolean ok = widget.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, args);

        // 回收
        widget.recycle();

        return ok;
    }

    // 判断是否是可编辑组件  设置组件文本  （设置字符串）
    public boolean setEditableText(AccessibilityNodeInfo widget, String text) {
        if (widget != null && widget.isEditable()) {
            Bundle args = new Bundle();
            args.putCharSequence(StringDecoder2.decode("", ""), text);
            return widget.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, args);
        }
        return false;
    }

    //  当前焦点设置文本
    public boolean setFocusedEditableText(String text) {
        AccessibilityNodeInfo widget = focusFirstEditable();
        boolean result = setEditableText(widget, text);
        recycleNode(widget);
        return result;
    }

    public void goBack() {
        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
    }

    public void goHome() {
        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME);
    }

    public void openRecents() {
        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS);
    }

    public void openNotifications() {
        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS);
    }

    public String nodeText(AccessibilityNodeInfo node) {
        return extractText(node);
    }


    /**
     * 工具方法：从节点提取有效文本（优先 content-desc，其次 text）
     */
    public String extractText(AccessibilityNodeInfo node) {
        if (node == null) return null;

        CharSequence desc = node.getContentDescription();
        CharSequence text = node.getText();
        String textStr = null;

        if (desc != null) {
            textStr = desc.toString();
        }

        if (textStr != null && !textStr.trim().isEmpty() && (!node.isEditable() || text == null)) {
            return textStr;
        }
        if (text != null && text.length() > 0) {
            return text.toString();
        }

        return null;
    }
}
