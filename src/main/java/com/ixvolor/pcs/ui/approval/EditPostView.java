/*
 * Dialog fragment that lets a user edit an existing post's text, optionally swap or remove its
 * image, and then save through EditPostPresenter. The post arrives as a parcelable argument; its
 * content seeds the text field and its thumbnail URL is loaded with Glide. Picking an image goes
 * through a storage-permission check in FileUtils, which calls back openFileManager. The picker's
 * result builds a multipart part that is kept until save. Save sends type "image" with that part
 * when an image was picked, otherwise the post's current type with no file. The presenter is
 * attached in onCreateView and detached in onDestroyView.
 */
package com.ixvolor.pcs.ui.approval;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Post;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.FileUtils;
import com.ixvolor.pcs.utils.GlideApp;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class EditPostView extends BaseDialogFragment implements FileUtils.CheckPermissionDone, EditPostMvpView {
    /**
     * Bundle key under which newInstance stores the post and onCreate reads it back.
     */
    private static final String EVIDENT = "evident";
    @BindView(R.id.iv_image_thumbnail_fullscreen)
    ImageView ivImageThumbnailFullscreen;

    @BindView(R.id.et_posted_image_content)
    EditText etImageContent;

    @BindView(R.id.iv_remove_image)
    ImageView ivRemoveImage;

    @Inject
    EditPostPresenter editPostPresenter;

    private FileUtils fileUtils;
    private String content;
    private Post post;
    /**
     * Set only after a valid image is picked in onActivityResult, and reset by clearImage; it
     * decides whether save sends type image together with the multipart part.
     */
    private boolean isImageSelected;
    /**
     * Upload part built from the last picked image. clearImage leaves it in place, but save
     * ignores it unless isImageSelected is true.
     */
    private MultipartBody.Part part;
    private Unbinder unbinder;

    public static EditPostView newInstance(Post post) {
        Bundle b = new Bundle();
        b.putParcelable(EVIDENT, post);
        EditPostView f = new EditPostView();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the fragment being created through newInstance; without arguments getArguments
        // returns null and this line throws.
        post = getArguments().getParcelable(EVIDENT);
        content = post.getContent();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_post, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Injection must run before attachView, because editPostPresenter is null until then.
        getActivityComponent().inject(this);
        editPostPresenter.attachView(this);
        fileUtils = new FileUtils(getLifecycleActivity());
        return view;
    }

    @Override
    protected void setupDialogTitle() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ivImageThumbnailFullscreen.setDrawingCacheEnabled(true);
        ivImageThumbnailFullscreen.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setFooterVisibility(false);
        }
        // The remove button shows only when the post already has a non-empty thumbnail URL.
        if (post.getThumbnailUrl() != null && !post.getThumbnailUrl().isEmpty()) {
            ivRemoveImage.setVisibility(View.VISIBLE);
        } else {
            ivRemoveImage.setVisibility(View.GONE);
        }
        GlideApp.with(getLifecycleActivity())
                .asBitmap()
                .load(post.getThumbnailUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The load can finish after onDestroyView, when unbind has set the views
                        // to null, so a null ImageView ends the callback.
                        if (ivImageThumbnailFullscreen == null) {
                            return;
                        }
                        ivImageThumbnailFullscreen.setImageBitmap(resource);
                        // Once the bitmap arrives, the original content is written into the field
                        // again, replacing whatever was typed in the meantime.
                        if (!StringUtils.isEmpty(content)) {
                            etImageContent.setText(content);
                        }
                    }
                });
        // Fills the field with the original content straight away, without waiting for the image
        // load, unless it already holds text.
        if (etImageContent.getText().toString() == null || etImageContent.getText().toString().equals("")) {
            etImageContent.setText(content);
        }
    }

    @OnClick(R.id.btn_exit_image_thumbnail)
    public void onBackPressed() {
        getLifecycleActivity().onBackPressed();
    }

    @OnClick(R.id.btn_save)
    public void onButtonSaveClick() {
        // Only a text-type post with no newly picked image must have non-blank text; an image post
        // may be saved with empty content.
        if (!isImageSelected && "text".equals(post.getType()) &&
                TextUtils.isEmpty(etImageContent.getText().toString().trim())) {
            AppUtils.showToast(getLifecycleActivity(), getResources().getString(R.string.type_your_comment));
            return;
        }
        if (isImageSelected) {
            // The timestamp is in whole seconds by integer division; for example, 5250 ms becomes
            // 5.
            editPostPresenter.updatePost(post.getId(), "image", System.currentTimeMillis() / 1000, etImageContent.getText().toString(), part);
        } else {
            // With no new image the post's type is kept. If the old image was removed, clearImage
            // has already set it to text, and no file part is sent.
            editPostPresenter.updatePost(post.getId(), post.getType(), System.currentTimeMillis() / 1000, etImageContent.getText().toString(), null);
        }
    }

    @OnClick(R.id.img_select)
    void selectImage() {
        fileUtils.checkReadWriteStoragePermission(this);
    }

    @OnClick(R.id.iv_remove_image)
    void clearImage() {
        // Marking the post as text makes save skip the image and apply the non-blank text rule.
        post.setType("text");
        isImageSelected = false;
        ivImageThumbnailFullscreen.setImageBitmap(null);
        ivRemoveImage.setVisibility(View.GONE);
    }

    @Override
    public void openFileManager() {
        // FileUtils calls this once storage permission is granted; the picker allows a single
        // photo and offers camera capture.
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setActivityTheme(R.style.AppTheme)
                .enableImagePicker(true)
                .enableCameraSupport(true)
                .showFolderView(false)
                .pickPhoto(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful photo-picker result is handled here; any other result goes only to the
        // base class.
        if (resultCode == Activity.RESULT_OK && requestCode == FilePickerConst.REQUEST_CODE_PHOTO) {
            ArrayList<String> filePathByUri = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // The picker limit is one, but the loop would handle each path in turn, and the last
            // valid image would win the part.
            for (String stringUri : filePathByUri) {
                Uri uri = Uri.parse(stringUri);
                File file = new File(uri.getPath());
                // A file whose MIME type is unknown or not an image is rejected with a toast, and
                // the earlier selection stays in place.
                if (FileUtils.getMimeType(file) != null && FileUtils.getMimeType(file).contains("image")) {
                    Uri fileUri = Uri.fromFile(file);
                    String filePath = fileUtils.getPath(fileUri);
                    ivImageThumbnailFullscreen.setVisibility(View.VISIBLE);
                    Glide.with(getLifecycleActivity())
                            .load(filePath)
                            .into(ivImageThumbnailFullscreen);
                    isImageSelected = true;
                    ivRemoveImage.setVisibility(View.VISIBLE);
                    // "file" is the form field name under which the upload carries the image.
                    part = fileUtils.getMultipartBodyForImageFromUri(getLifecycleActivity(),
                            Uri.fromFile(file), "file");
                } else {
                    AppUtils.showToast(getLifecycleActivity(), getString(R.string.wrong_file_type));
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching disposes any pending update, so updatePostSuccess is not called once the views
        // are unbound.
        if (editPostPresenter != null) {
            editPostPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void updatePostSuccess() {
        // Only shows a toast; the dialog stays open after a successful save.
        AppUtils.showToast(getLifecycleActivity(), getString(R.string.changes_saved));
    }
}
