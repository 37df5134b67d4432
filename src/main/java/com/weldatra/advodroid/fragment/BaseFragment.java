/*
 * Runs its toolbar and back wiring in onStart, so it applies each time the fragment becomes
 * visible. Subclasses override shouldShowToolbar and handleBack to change the defaults.
 * popFragment pops the fragment's child back stack.
 */
package com.weldatra.advodroid.fragment;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's screens hosted in an activity: tells a hosting FragmentBackHandlerInterface
 * which fragment is in front, so back presses reach it, and shows or hides the activity's toolbar
 * as the fragment asks.
 */
public class BaseFragment extends Fragment {

    /** Implemented by activities that pass back presses to the fragment in front. */
    public interface FragmentBackHandlerInterface {
        /**
         * An empty default, so an implementing activity can choose not to track fragments.
         */
        default void setBackHandledFragment(BaseFragment backHandledFragment) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        // Called on every start, so the fragment started most recently is the one that gets back
        // presses.
        if (activity instanceof FragmentBackHandlerInterface) {
            ((FragmentBackHandlerInterface) activity).setBackHandledFragment(this);
        }
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            // When the activity has no action bar, the toolbar is left unchanged.
            if (actionBar != null) {
                if (shouldShowToolbar()) {
                    actionBar.show();
                } else {
                    actionBar.hide();
                }
            }
        }
    }

    /** Whether the hosting activity's toolbar shows while this fragment is in front. */
    public boolean shouldShowToolbar() {
        // The default shows the toolbar. A subclass returns false to hide it while it is in front.
        return true;
    }

    /** Handles a back press itself and returns true, or returns false to let the activity go back. */
    public boolean handleBack() {
        // The default lets every back press go to the activity.
        return false;
    }

    /** Goes back one step in this fragment's own back stack; false when it has none. */
    public boolean popFragment() {
        // isAdded is checked first because a fragment that is not attached has no child fragment
        // manager to ask. popBackStack is asynchronous, so the pop completes after this method
        // returns true.
        if (isAdded() && getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }
}
