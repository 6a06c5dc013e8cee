package com.ixvolor.pcs.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolor.pcs.IxvolorApplication;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.injection.component.ActivityComponent;
import com.ixvolor.pcs.injection.component.DaggerActivityComponent;
import com.ixvolor.pcs.injection.module.ActivityModule;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.utils.AppUtils;

/**
 * Base for the screens: builds the activity-scoped injection component on demand, swaps screens
 * with the shared slide animations and carries the shared progress and alert dialogs of
 * BaseMvpView. The screens are added to a container, so they show as plain fragments, not as
 * dialogs.
 */
public abstract class BaseDialogFragment extends DialogFragment implements BaseMvpView {

    ActivityComponent mActivityComponent;
    /**
     * The host activity, set when the fragment is attached; casts to MainActivity reach the host's
     * footer, drawer and sync actions.
     */
    protected FragmentActivity activity;

    private MaterialDialog progressDialog;
    private MaterialDialog alertDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getLifecycleActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, so subclasses can change them from onCreateView on.
        createProgressDialog();
        createAlertDialog();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupDialogTitle();
    }

    @Override
    public void onDestroyView() {
        // A dialog left open would leak the window of the activity.
        dismissDialog();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Sets the title when the screen is shown as a dialog.
     */
    protected abstract void setupDialogTitle();

    /**
     * The activity this fragment is attached to, or null while it is detached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    public ActivityComponent getActivityComponent() {
        // Built once on first call and then reused; needs an attached activity, since both the
        // application component and the module come from it.
        if (mActivityComponent == null) {
            mActivityComponent = DaggerActivityComponent.builder()
                    .applicationComponent(IxvolorApplication.get(getLifecycleActivity()).getComponent())
                    .activityModule(new ActivityModule(getLifecycleActivity()))
                    .build();
        }
        return mActivityComponent;
    }

    public void replaceFragment(Fragment frag, int id) {
        replaceFragment(frag, id, true);
    }

    public void replaceFragment(Fragment frag, int id, int requestCode) {
        replaceFragment(frag, id, true, requestCode);
    }

    public void replaceFragment(Fragment frag, int id, boolean addToBackStack) {
        replaceFragment(frag, id, addToBackStack, -1);
    }

    /**
     * Swaps the screen in the activity's container. The activity's manager is used, so screens
     * inside pagers and the drawer reach the container too.
     */
    public void replaceFragment(Fragment frag, int id, boolean addToBackStack, int requestCode) {
        if (frag == null) {
            return;
        }
        closeSoftKeyboard();
        String name = frag.getClass().getSimpleName();

        FragmentManager fragmentManager = getLifecycleActivity().getSupportFragmentManager();

        // Flag 0 pops everything above the entry with this name but keeps that entry; false means
        // no entry matched, so a new transaction is made.
        boolean fragment_popped = fragmentManager.popBackStackImmediate(name, 0);

        if (!fragment_popped) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_left,//fragment enter
                    R.anim.slide_out_to_left, // fragment exit
                    R.anim.slide_in_from_right, //fragment pop enter
                    R.anim.slide_out_to_right); //fragment pop exit

            // Only positive codes set a target; the -1 passed by the shorter overloads skips it.
            if (requestCode > 0) {
                frag.setTargetFragment(this, requestCode);
            }

            fragmentTransaction.replace(id, frag, frag.getClass().getSimpleName());
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(frag.getClass().getSimpleName()).commitAllowingStateLoss();
            } else {
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Does nothing when no view has focus or the fragment is detached.
     */
    public void closeSoftKeyboard() {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Called by the footer's reload button of MainActivity; does nothing here.
     */
    public void onReload() {
        // for overrides
    }

    @Override
    public void goBack() {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().onBackPressed();
        }
    }

    /**
     * Shows the unit in the footer of MainActivity.
     */
    @Override
    public void updateFooter(Unit unit) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).updateFooter(unit);
        }
    }

    /**
     * Screens that depend on the chosen date and shift override this; nothing to do here.
     */
    @Override
    public void updateDateAndShift(String shift, int day, Shift selectedShift) {
        // for overrides
    }

    @Override
    public void clearData(String shift, int day) {
        // for overrides
    }

    @Override
    public void createAlertDialog() {
        alertDialog = AppUtils.createAlertDialog(getLifecycleActivity(), getString(R.string.dialog_title_alert));
    }

    @Override
    public void showAlertDialog(String message) {
        if (alertDialog == null) {
            createAlertDialog();
        }
        alertDialog.setContent(message);
        alertDialog.show();
    }

    @Override
    public void createProgressDialog() {
        progressDialog = AppUtils.createProgress(getLifecycleActivity(), getString(R.string.app_name));
    }

    @Override
    public void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * True shows the progress dialog, false hides it; hiding twice in a row is harmless.
     */
    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
            if (progressDialog == null) {
                createProgressDialog();
            }
            if (!progressDialog.isShowing() && isAdded()) {
                progressDialog.show();
            }
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void setProgressDialogCancelable(boolean cancelable) {
        if (progressDialog == null) {
            createProgressDialog();
        }
        progressDialog.setCancelable(cancelable);
    }

    @Override
    public void notifyError(String message) {
        if (getLifecycleActivity() != null) {
            AppUtils.showToast(getLifecycleActivity(), message);
        }
    }

    @Override
    public void notifyError(int resId) {
        notifyError(getString(resId));
    }

    /**
     * The resource text and the error text are joined with a line break.
     */
    @Override
    public void notifyError(int resId, String error) {
        notifyError(getString(resId) + "\n" + error);
    }
}
