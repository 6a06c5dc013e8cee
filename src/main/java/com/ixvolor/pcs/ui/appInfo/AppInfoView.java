/*
 * Dialog fragment that shows app information and settings: version, advertising ID, device model,
 * OS release, a language picker and an offline switch. onCreate fills the shared language-name
 * map, and onCreateView inflates the layout, injects the presenter and binds the views.
 * onActivityCreated then fills the fields, so it needs both injection and binding to be done
 * first. The language choice is kept as an int under key "language" in the "language" preferences
 * file; picking one writes it and relaunches the host activity. The offline switch reads and
 * writes its state through MainActivity.
 */
package com.ixvolor.pcs.ui.appInfo;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.DeviceUtils;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.consts.Consts;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.base.BaseMvpView;
import com.ixvolor.pcs.ui.home.MainActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class AppInfoView extends BaseDialogFragment implements BaseMvpView {

    private static final String ENGLISH = "English";
    private static final String CHINESE = "中文";
    private static final String JAPANESE = "日本語";
    private static final String AUTO = "Auto";
    /**
     * Static and rebuilt in every onCreate, so all instances share the latest map, and it is null
     * until the first onCreate runs. Keys are stored language values, with 0 meaning Auto and the
     * others taken from Consts.
     */
    public static Map<Integer, String> languageNameMap;
    @BindView(R.id.tv_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_setting_version)
    TextView tvSettingVersion;

    @BindView(R.id.tv_uuid)
    TextView tvUuid;

    @BindView(R.id.tv_device_model)
    TextView tvDeviceModel;

    @BindView(R.id.tv_os_version)
    TextView tvOsVersion;

    @BindView(R.id.tv_language_selected)
    TextView tvLanguageSelected;

    @BindView(R.id.iv_add_new)
    ImageView ivAddNew;

    @BindView(R.id.tg_offline_enabled)
    SwitchCompat tgOfflineEnabled;

    @Inject
    AppInfoPresenter presenter;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Last language dialog built. setLanguageAndRestart dismisses it and is reached only from that
     * dialog's own click listener, so the field is already set by then.
     */
    private AlertDialog dialog;


    public static AppInfoView newInstance() {
        return new AppInfoView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        languageNameMap = new HashMap<>();
        languageNameMap.put(0, AUTO);
        languageNameMap.put(Consts.ENGLISH, ENGLISH);
        languageNameMap.put(Consts.CHINESE, CHINESE);
        languageNameMap.put(Consts.JAPANESE, JAPANESE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_app_info, container, false);
        // Injection runs here, before binding, so presenter is ready when onActivityCreated reads
        // the advertising ID.
        getActivityComponent().inject(this);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The footer is hidden only when the host is a MainActivity.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setFooterVisibility(false);
        }
        // Looks up this app's own package; on failure the error is logged and the version text
        // keeps its layout value.
        try {
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            tvSettingVersion.setText("ver. " + pInfo.versionName);

        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "unable to get package info");
        }

        tvHeaderTitle.setText(getString(R.string.app_info));
        tvUuid.setText(presenter.getAdvertisingId());
        tvDeviceModel.setText(DeviceUtils.getModel());
        tvOsVersion.setText(Build.VERSION.RELEASE);

        // INVISIBLE keeps the icon's space in the header layout, unlike GONE.
        ivAddNew.setVisibility(View.INVISIBLE);
        showSelectedLanguage();
        setOfflineEnabled();

    }

    private void showSelectedLanguage() {
        SharedPreferences sp = getLifecycleActivity().getSharedPreferences("language", Context.MODE_PRIVATE);
        // Default 0 shows Auto when nothing has been saved. A value missing from the map yields
        // null, which the TextView shows as empty text.
        int language = sp.getInt("language", 0);
        tvLanguageSelected.setText(languageNameMap.get(language));
    }

    @OnClick({R.id.tv_language_selected, R.id.tv_language_setting})
    public void onLanguageSettingClick() {
        showLanguageOptionDialog();
    }

    /**
     * Both copy buttons share this handler, which picks the text by the clicked view's id. It
     * requires the host to be a MainActivity.
     */
    @SuppressLint({"NonConstantResourceId", "NonConstantResourceId", "NonConstantResourceId"})
    @OnClick({R.id.btn_copy_uuid, R.id.btn_copy_model})
    public void copyText(View view){
      switch (view.getId()) {
          case R.id.btn_copy_model:
              ((MainActivity)activity).copyToClipboard(requireContext(), DeviceUtils.getModel());
              break;
          case R.id.btn_copy_uuid:
              ((MainActivity)activity).copyToClipboard(requireContext(), presenter.getAdvertisingId());
              break;
      }

    }

    private void showLanguageOptionDialog() {
        // Row order fixes the index passed to the click listener: 0 Auto, 1 English, 2 Chinese, 3
        // Japanese.
        final ArrayAdapter<String> languageList = new ArrayAdapter<>(getContext(), android.R.layout.select_dialog_singlechoice);
        languageList.add(AUTO);
        languageList.add(ENGLISH);
        languageList.add(CHINESE);
        languageList.add(JAPANESE);

        SharedPreferences sp = getLifecycleActivity().getSharedPreferences("language", Context.MODE_PRIVATE);
        // The saved value also serves as the preselected row index.
        int selectedLanguage = sp.getInt("language", 0);


        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setSingleChoiceItems(languageList, selectedLanguage, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any tap, even on the row already selected, saves and restarts; for example,
                // tapping English saves 1.
                setLanguageAndRestart(which);
            }
        });

        dialog = builder.create();
        dialog.show();
    }

    private void setLanguageAndRestart(int newLanguage) {

        SharedPreferences shre = getContext().getSharedPreferences("language", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = shre.edit();
        edit.putInt("language", newLanguage);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the restarted activity reads the new value.
        edit.apply();

        dialog.dismiss();

        // Relaunches the host's own activity class; CLEAR_TOP finishes any activities above an
        // existing instance of it on the back stack.
        Intent intent = new Intent(getContext(), getLifecycleActivity().getClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    private void setOfflineEnabled() {
        boolean offlineEnabled = ((MainActivity)activity).isOfflineEnabled();
        // The checked state is set before the listener is attached, so restoring it does not call
        // back into MainActivity.setOfflineEnabled.
        tgOfflineEnabled.setChecked(offlineEnabled);
        tgOfflineEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ((MainActivity)activity).setOfflineEnabled(isChecked);
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onLocationClick(View view) {
        // The back button defers to the activity's own back handling.
        getLifecycleActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners using the unbinder from onCreateView.
        unbinder.unbind();
    }


    /**
     * Sets no dialog title; the header text is set in onActivityCreated.
     */
    @Override
    protected void setupDialogTitle() {

    }
}
