/*
 * Base fragment that keeps a reference to its host activity, builds a dependency-injection
 * component on demand, and swaps fragments into a container with slide animations. The activity
 * field is set in onActivityCreated. replaceFragment reads that field to hide the soft keyboard
 * before any transaction, so navigation calls need that callback to have run first. The four
 * replaceFragment overloads all end in the last one, which either returns to an existing back
 * stack entry or commits a new replacement.
 */
package com.ixvolor.pcs.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvolor.pcs.IxvolorApplication;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.injection.component.ActivityComponent;
import com.ixvolor.pcs.injection.component.DaggerActivityComponent;
import com.ixvolor.pcs.injection.module.ActivityModule;

public class BaseFragment extends Fragment {

    /**
     * Built on the first call to getActivityComponent and reused after that, so each fragment
     * instance builds at most one component.
     */
    ActivityComponent mActivityComponent;
    protected FragmentActivity activity;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getLifecycleActivity();
    }

    /**
     * The activity this fragment is attached to, or null while it is detached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    public ActivityComponent getActivityComponent() {
        if (mActivityComponent == null) {
            mActivityComponent = DaggerActivityComponent.builder()
                    .applicationComponent(IxvolorApplication.get(getLifecycleActivity()).getComponent())
                    .activityModule(new ActivityModule(getLifecycleActivity()))
                    .build();
        }
        return mActivityComponent;
    }
    /**
     * Defaults are to add the change to the back stack and to use a request code of -1, which sets
     * no target fragment.
     */
    public void replaceFragment(Fragment frag, int id) {
        replaceFragment(frag, id, true);
    }
    public void replaceFragment(Fragment frag, int id, int requestCode) {
        replaceFragment(frag, id, true, requestCode);
    }
    public void replaceFragment(Fragment frag, int id, boolean addToBackStack) {
        replaceFragment(frag, id, addToBackStack, -1);
    }

    public void replaceFragment(Fragment frag, int id, boolean addToBackStack, int requestCode) {

        if (frag == null) {
            return;
        }
        closeSoftKeyboard();
        String name = frag.getClass().getSimpleName();

        FragmentManager fragmentManager = getFragmentManager();

        // The back stack entry name and the tag are both the simple class name. If a fragment of
        // the same class is already on the back stack, the stack is popped down to that entry and
        // it stays on top. The passed instance is then discarded and no transaction runs.
        boolean fragment_popped = fragmentManager.popBackStackImmediate(name, 0);

        //only go through, if we didn't already have it on the back stack
        if (!fragment_popped) {

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_left,//fragment enter
                    R.anim.slide_out_to_left, // fragment exit
                    R.anim.slide_in_from_right, //fragment pop enter
                    R.anim.slide_out_to_right); //fragment pop exit

            // Only positive codes link the new fragment back to this one; 0 and the default -1
            // leave no target.
            if (requestCode > 0){
                frag.setTargetFragment(this, requestCode);
            }

            fragmentTransaction.replace(id, frag, frag.getClass().getSimpleName());
            if (addToBackStack) {
                // commitAllowingStateLoss lets the commit go ahead even after the activity has
                // saved its state, but the change is lost if that saved state is later restored.
                fragmentTransaction.addToBackStack(frag.getClass().getSimpleName()).commitAllowingStateLoss();
            } else {
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    public void closeSoftKeyboard() {

        // Nothing is hidden when no view in the window has focus.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
