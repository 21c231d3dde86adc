package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.R;
import androidx.fragment.app.Fragment;

/**
 * 布局加载器—只处理 <fragment> 标签和 FragmentView
 * Layout inflater factory - only handles <fragment> tags and FragmentView
 */
public class FragmentLayoutInflater implements LayoutInflater.Factory2 {
    public final FragmentManager fragmentManager;

    public FragmentLayoutInflater(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    @Override
    public View onCreateView(View parent, String name, Context context,
                             AttributeSet attrs) {
        if (FragmentView.class.getName().equals(name)) {
            // 判断当前标签是否为自定义混合View
            // Determine whether the current label is a custom hybrid View
            return new FragmentView(context, attrs, fragmentManager);
        }
        if ("fragment".equals(name)) {
            // 判断当前标签是否为fragment标签
            // Determine whether the current label is a fragment label
            String fragmentName = attrs.getAttributeValue(null, "class");
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Fragment);
            if (fragmentName == null) {
                // 没有找到标签的class属性，改用android:name属性
                // The class attribute of the label was not found, so the android:name attribute is used
                fragmentName = a.getString(R.styleable.Fragment_android_name);
            }
            // android:id属性
            // android:id attribute
            int fragmentId = a.getResourceId(R.styleable.Fragment_android_id, View.NO_ID);
            // android:tag属性
            // android:tag attribute
            String tag = a.getString(R.styleable.Fragment_android_tag);
            a.recycle();

            // 类名不为空，并且是一个 Fragment 类
            // the class name is present and names a Fragment class
            boolean inflateFragment = fragmentName != null && FragmentFactory.isFragmentClass(context.getClassLoader(), fragmentName);
            if (inflateFragment) {
                int containerId = (parent != null) ? parent.getId() : 0;
                if (containerId == View.NO_ID && fragmentId == View.NO_ID && tag == null) {
                    throw new IllegalArgumentException(attrs.getPositionDescription()
                            + ": Must specify unique android:id, android:tag, or have a parent with an id for "
                            + fragmentName);
                }
                // A fragment already added under this id, tag or container is reused; else it is created and added.
                Fragment fragment = null;
                if (fragmentId != View.NO_ID) {
                    fragment = fragmentManager.findFragmentById(fragmentId);
                }
                if (fragment == null && tag != null) {
                    fragment = fragmentManager.findFragmentByTag(tag);
                }
                if (fragment == null && containerId != View.NO_ID) {
                    fragment = fragmentManager.findFragmentById(containerId);
                }
                if (fragment == null) {
                    fragment = fragmentManager.getFragmentFactory().instantiate(context.getClassLoader(),
                            fragmentName);
                    fragment.onInflate(context, attrs, null);
                    fragmentManager.beginTransaction().add(fragment, tag).commitNow();
                }
                return fragment.getView();
            }
        }
        return null;
    }
}
