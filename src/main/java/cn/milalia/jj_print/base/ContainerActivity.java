package cn.milalia.jj_print.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;

/**
 * Hosts one fragment named in the intent: extra "fragment" = the fragment's canonical class name,
 * extra "bundle" = its arguments (see BaseFragment/BaseTitleFragment.startContainerActivity and
 * startPreviewActivity). Carries all of BaseAppActivity (print and connection dialogs, device
 * state) for the fragment it hosts.
 */
public class ContainerActivity extends BaseAppActivity {
    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";
    private static final String FRAGMENT_TAG = "content_fragment_tag";
    protected WeakReference<Fragment> mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = null;
        // After a re-creation the fragment manager has restored the fragment already.
        if (savedInstanceState != null) {
            fragment = fm.getFragment(savedInstanceState, FRAGMENT_TAG);
        }
        if (fragment == null) {
            fragment = initFromIntent(getIntent());
            FragmentTransaction trans = fm.beginTransaction();
            trans.replace(android.R.id.content, fragment);
            trans.commitAllowingStateLoss();
        }
        mFragment = new WeakReference<>(fragment);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Fragment fragment = mFragment.get();
        if (fragment != null && fragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG, fragment);
        }
    }

    /**
     * The hosted fragment may take the back key itself (BaseAppFragment.isBackPressed returns true).
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment instanceof BaseAppFragment && ((BaseAppFragment) fragment).isBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    protected Fragment initFromIntent(Intent data) {
        if (data == null) {
            throw new RuntimeException("you must provide a page info to display");
        }
        try {
            String fragmentName = data.getStringExtra(FRAGMENT);
            if (fragmentName == null || "".equals(fragmentName)) {
                throw new IllegalArgumentException("can not find page fragmentName");
            }
            Class<?> fragmentClass = Class.forName(fragmentName);
            Fragment fragment = (Fragment) fragmentClass.newInstance();
            Bundle args = data.getBundleExtra(BUNDLE);
            if (args != null) {
                fragment.setArguments(args);
            }
            return fragment;
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            throw new RuntimeException("fragment initialization failed!", e);
        }
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewObservable() {
    }

    /**
     * The hosted fragment reports its own page.
     */
    @Override
    public String setUMengTag() {
        return null;
    }
}
