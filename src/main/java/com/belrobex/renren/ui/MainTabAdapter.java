/*
 * Switches which fragment is shown in one container as the user checks buttons in a RadioGroup.
 * The constructor hides fragments the FragmentManager already holds under each tab's class name,
 * as after recreation, then checks the first button. showTab hides the current fragment and shows
 * or creates the new one in a single transaction.
 */
package com.belrobex.renren.ui;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Tabs of a RadioGroup over fragments: the i-th button shows the i-th fragment class in the
 * container. A fragment is created the first time its tab shows and is hidden, not removed, when
 * another tab shows. The first tab shows at once.
 */
public class MainTabAdapter implements RadioGroup.OnCheckedChangeListener {
    private final FragmentActivity activity;
    private final int containerId;
    private final RadioGroup group;
    private final Class<? extends Fragment>[] tabs;
    private final Fragment[] fragments;
    private int current = -1;
    private OnTabFragmentShowListener listener;

    @SafeVarargs
    public MainTabAdapter(FragmentActivity activity, int containerId, RadioGroup group, Class<? extends Fragment>... tabs) {
        this.activity = activity;
        this.containerId = containerId;
        this.group = group;
        this.tabs = tabs;
        this.fragments = new Fragment[tabs.length];
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction restore = manager.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // Tags are the class names that showTab uses when it adds a fragment, so after
            // recreation the restored fragment is reused and no second copy is added.
            fragments[i] = manager.findFragmentByTag(tabs[i].getName());
            if (fragments[i] != null) {
                restore.hide(fragments[i]);
            }
        }
        restore.commitAllowingStateLoss();
        group.setOnCheckedChangeListener(this);
        if (group.getChildCount() > 0) {
            // Checking the first button already calls onCheckedChanged and showTab(0), so the
            // showTab(0) below returns at once because current is 0. A listener set after
            // construction is not told about this first tab.
            group.check(group.getChildAt(0).getId());
        }
        showTab(0);
    }

    public void setOnTabFragmentShowListener(OnTabFragmentShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The tab index is the button's position among the group's children, so buttons must be
        // direct children, in the same order as the tabs.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() == checkedId) {
                showTab(i);
                return;
            }
        }
    }

    public void showTab(int index) {
        // Selecting the current tab again, or an index outside tabs, does nothing, so the listener
        // fires only on a real change.
        if (index < 0 || index >= tabs.length || index == current) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            try {
                // The tab class needs a public no-argument constructor; without one, this throws
                // IllegalStateException.
                fragments[index] = tabs[index].newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                throw new IllegalStateException("cannot create tab " + tabs[index], e);
            }
            transaction.add(containerId, fragments[index], tabs[index].getName());
        } else {
            transaction.show(fragments[index]);
        }
        // commitAllowingStateLoss lets the switch run even after the activity has saved its state,
        // at the cost of the change being lost if that saved state is restored.
        transaction.commitAllowingStateLoss();
        current = index;
        if (listener != null) {
            listener.onTabFragmentShow(fragments[index], index);
        }
    }

    public interface OnTabFragmentShowListener {
        void onTabFragmentShow(Fragment fragment, int index);
    }
}
