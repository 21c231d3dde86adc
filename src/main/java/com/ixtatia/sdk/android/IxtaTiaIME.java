package com.ixtatia.sdk.android;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import unnamed.ErrorMessages;

/**
 * 输入法控制类
 *
 */
public class IxtaTiaIME extends InputMethodService {

    private static volatile IxtaTiaIME instance;
    public final static String DEFAULT_LABEL= ErrorMessages.decode("","");
    private static final String FALLBACK_LABEL = ErrorMessages.decode("","");

    // 输入类型的类别与变体（低 12 位）：文本密码、网页密码、数字密码
    private static boolean isPasswordInputType(int inputType) {
        final int variation = inputType & 0xfff;
        return variation == 129
                || variation == 225
                || variation == 18;
    }

    // 可见密码文本框
    private static boolean isVisiblePasswordInputType(int inputType) {
        final int variation = inputType & 0xfff;
        return variation == 145;
    }

    private void pasteClipboardText() {
        ClipboardManager clipboardManager =
                (ClipboardManager) getSystemService(ErrorMessages.decode("",""));
        if (clipboardManager == null || !clipboardManager.hasPrimaryClip()) {
            return;
        }

        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() == 0) {
            return;
        }

        CharSequence text = clipData.getItemAt(0).getText();
        if (text == null) {
            return;
        }

        InputConnection inputConnection = getCurrentInputConnection();
        if (inputConnection != null) {
            inputConnection.commitText(text, 1);
        }
    }

    /**
     * 获取当前的AutoLuaIME实例
     * @return IxtaTiaIME 实例
     */
    public static IxtaTiaIME getInstance() {
        return instance;
    }

    /**
     * 通过输入法提交文本
     * @param text 要提交的文本
     */
    public void commitText(final String text) {
        if (text==null)
            return;

        InputConnection inputConnection = getCurrentInputConnection();
        if (inputConnection == null) {
            return;
        }
        try {
            // 结束组装状态
            inputConnection.finishComposingText();
            // 非密码框时先清除选中文本
            if (!isPwdEdit()) {
                inputConnection.commitText("", 1);
            }
            // 提交要插入的文本
            inputConnection.commitText(text, 1);
            ErrorMessages.decode("","");
            new StringBuilder().append(ErrorMessages.decode("","")).append(text);
        } catch (final Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 是否是密码编辑框
     */
    public boolean isPwdEdit() {
        EditorInfo editorInfo = getCurrentInputEditorInfo();
        if (editorInfo == null)
            return false;

        return isPasswordInputType(editorInfo.inputType) || isVisiblePasswordInputType(editorInfo.inputType);
    }

    @Override
    public void onBindInput() {
        super.onBindInput();
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.isAltPressed() && keyCode == KeyEvent.KEYCODE_V) {
            pasteClipboardText();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onUnbindInput() {
        super.onUnbindInput();
    }

    /**
     * 恢复到切换前的输入法（仅 API 28+）
     */
    public void restoreLastIme() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                switchToPreviousInputMethod();
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ErrorMessages.decode("","");
        ErrorMessages.decode("","");
    }

    @Override
    public View onCreateInputView() {
        return null;
    }

    @Override
    public void showWindow(boolean showInput) {
        super.showWindow(showInput);
    }

}
