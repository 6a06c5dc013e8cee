/*
 * Shows the posts attached to one parent record, given by a type string and an id, as a
 * swipe-refreshable list, and lets the user add a text or single-image post and delete posts.
 * onCreate reads the arguments that newInstance packed. onCreateView binds views and injects and
 * attaches the presenter. onActivityCreated builds the adapter, subscribes to its click streams
 * and asks the presenter for the posts. The presenter answers through the PostMvpView callbacks,
 * which update the adapter or pass errors to MainActivity. A photo chosen in the file picker
 * returns through onActivityResult and is held in isImageSelected and part until the next post is
 * sent.
 */
package com.ixvolor.pcs.ui.pcsActivity.post;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Post;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.adapter.PostAdapter;
import com.ixvolor.pcs.ui.approval.EditPostView;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.custom.SwipeController;
import com.ixvolor.pcs.ui.custom.SwipeControllerActions;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.DialogUtils;
import com.ixvolor.pcs.utils.FileUtils;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class PostView extends BaseDialogFragment implements PostMvpView, FileUtils.CheckPermissionDone, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle key for whether the title header is shown. The other keys are written as literals in
     * both newInstance and onCreate, so each pair must stay spelled the same.
     */
    private static final String ARG_DISPLAY_HEADER = "display_header";

    /**
     * Filled by PostView_MembersInjector during getActivityComponent().inject(this), so it is null
     * until onCreateView has run that call.
     */
    @Inject
    PostPresenter commentPresenter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.img_selected_image)
    ImageView imgEvidentImage;
    @BindView(R.id.iv_add_new)
    ImageView ivAddNew;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_header)
    View layoutHeader;

    private Unbinder bind;
    private Unit unit;
    private int parentId;
    private String title;
    private String parentType;

    PostAdapter postAdapter;
    private FileUtils fileUtils;
    /**
     * True once a picked file has passed the image MIME check. It decides whether postComment
     * sends type "image" and whether an empty text is allowed.
     */
    private boolean isImageSelected;
    /**
     * Upload body for the last picked image, built in onActivityResult under the form field name
     * "file" and passed to every createPost call.
     */
    private MultipartBody.Part part;
    /**
     * Holds the adapter click subscriptions made in handleEvent.
     */
    private CompositeDisposable compositeDisposable;
    private boolean displayHeader;

    public PostView() {
    }

    /**
     * Packs the values into the arguments Bundle so the framework can recreate the fragment with
     * them. putParcelable requires Unit to be Parcelable.
     */
    public static PostView newInstance(String parentType, int parentId, String title, boolean displayHeader, Unit unit) {
        Bundle args = new Bundle();
        args.putString("issue_comment_attachment_parent_type", parentType);
        args.putInt("issue_comment_attachment_parent_id", parentId);
        args.putString("title", title);
        args.putBoolean(ARG_DISPLAY_HEADER, displayHeader);
        args.putParcelable("unit", unit);
        PostView fragment = new PostView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its Java default: parentType, title and unit are
        // null, parentId is 0 and displayHeader is false.
        if (getArguments() != null) {
            parentType = getArguments().getString("issue_comment_attachment_parent_type");
            parentId = getArguments().getInt("issue_comment_attachment_parent_id");
            title = getArguments().getString("title");
            displayHeader = getArguments().getBoolean(ARG_DISPLAY_HEADER);
            unit = getArguments().getParcelable("unit");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post, container, false);
        bind = ButterKnife.bind(this, view);
        // Injection must come before attachView, because commentPresenter is only set by this
        // call.
        getActivityComponent().inject(this);
        commentPresenter.attachView(this);
        compositeDisposable = new CompositeDisposable();
        // FileUtils is given the host activity so it can run the permission check and resolve
        // picked file paths.
        fileUtils = new FileUtils(getLifecycleActivity());
        setupKeyboard();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a MainActivity host has its footer hidden and its refresh button shown. Any other
        // host skips both.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setFooterVisibility(false);
            ((MainActivity) activity).showRefreshButton(true);
        }

        ivAddNew.setVisibility(View.INVISIBLE);
        tvTitle.setText(title);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // The adapter must exist before handleEvent, which subscribes to its click streams.
        postAdapter = new PostAdapter(getLifecycleActivity(), unit);
        handleEvent();
        recyclerView.setAdapter(postAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Adds a 5-pixel gap below each item (see SpacesItemDecoration).
        recyclerView.addItemDecoration(new SpacesItemDecoration(5));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        layoutHeader.setVisibility(displayHeader ? View.VISIBLE : View.GONE);
        // Swipe and drag handling is attached through ItemTouchHelper. onMoved only defers to the
        // base SwipeControllerActions.
        SwipeController swipeController = new SwipeController(new SwipeControllerActions() {
            @Override
            public void onMoved(int fromPosition, int toPosition) {
                super.onMoved(fromPosition, toPosition);
            }
        });

        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
        itemTouchhelper.attachToRecyclerView(recyclerView);

        // Repeats the soft-input setup from onCreateView. setupKeyboard does nothing while
        // activity is null.
        setupKeyboard();
        loadData();
    }

    @Override
    public void onResume() {
        // The presenter is notified before the base class resumes, and in the same order on pause.
        commentPresenter.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        commentPresenter.onPause();
        super.onPause();
    }

    /**
     * Fetches the posts for the current parent. A successful result arrives in getPostsSuccess.
     */
    private void loadData() {
        commentPresenter.getPosts(parentType, parentId);
    }

    /**
     * Image taps and text taps both replace the content of R.id.container with EditPostView for
     * that post. A delete tap first shows a confirm dialog; only onConfirm calls deletePost, and
     * cancelling does nothing.
     */
    private void handleEvent() {
        compositeDisposable.add(postAdapter.getOnClickViewImage()
                .subscribe(post -> ((MainActivity) activity).replaceFragment(EditPostView.newInstance(post),
                        R.id.container)));
        compositeDisposable.add(postAdapter.getOnClickText()
                .subscribe(post -> ((MainActivity) activity).replaceFragment(EditPostView.newInstance(post),
                        R.id.container)));
        compositeDisposable.add(postAdapter.getOnDeleteClick()
                .subscribe(post -> DialogUtils.showAlertDialog(getLifecycleActivity(), true,
                        getString(R.string.dialog_title_alert),
                        getString(R.string.dialog_content_delete),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        new DialogUtils.CallbackDialogStyle2() {
                            @Override
                            public void onConfirm() {
                                commentPresenter.deletePost(post);
                            }

                            @Override
                            public void onCancel() {

                            }
                        })));
    }

    /**
     * ADJUST_RESIZE lets the window shrink so the comment box stays above the keyboard.
     * onDestroyView switches back to ADJUST_PAN. The method does nothing while activity is null.
     */
    private void setupKeyboard() {
        if (activity != null) {
            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            );
            // Tapping the comment field hides the footer. The cast assumes the host is a
            // MainActivity.
            edtComment.setOnClickListener(view -> ((MainActivity) activity).setFooterVisibility(false));
        }
    }

    @Override
    public void getPostsSuccess(List<Post> posts) {
        postAdapter.setListPost(posts);
    }

    @Override
    public void createPostSuccess(Post post) {
        // Hides the preview only when an image was attached. It then adds the new post to the
        // adapter, clears the text and scrolls to the top.
        if (isImageSelected) {
            isImageSelected = false;
            imgEvidentImage.setVisibility(View.GONE);
        }
        postAdapter.addPost(post);
        edtComment.setText("");
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void notifyGetEvidentFailed(String error) {
        // With any other host the error is not shown.
        if (activity instanceof MainActivity)
            ((MainActivity) activity).showErrorMessage(error);
    }

    /**
     * Posting and deletion errors use showErrorMessageDialog, while fetch errors use
     * showErrorMessage.
     */
    @Override
    public void postEvidentFailed(String message) {
        if (activity instanceof MainActivity)
            ((MainActivity) activity).showErrorMessageDialog(message);
    }

    @Override
    public void deletePostSuccess(Post post) {
        AppUtils.showToast(getContext(), getString(R.string.deleted));
        postAdapter.removePost(post);
    }

    @Override
    public void notifyDeleteEvidentFailed(String error) {
        if (activity instanceof MainActivity)
            ((MainActivity) activity).showErrorMessageDialog(error);
    }

    @OnClick(R.id.btn_add_comment)
    void addComment() {
        postComment();
    }

    @OnClick(R.id.btn_select_image)
    void selectImage() {
        // fileUtils reports back through openFileManager, since this fragment implements
        // CheckPermissionDone.
        fileUtils.checkReadWriteStoragePermission(this);
    }

    @OnClick(R.id.btn_back)
    void pressBack() {
        // Closes the keyboard before leaving so it does not stay open over the previous screen.
        closeSoftKeyboard();
        activity.onBackPressed();
    }

    @Override
    public void openFileManager() {
        // Limits the picker to one photo, with camera capture allowed. Passing this fragment to
        // pickPhoto delivers the result to onActivityResult.
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setActivityTheme(R.style.AppTheme)
                .enableImagePicker(true)
                .enableCameraSupport(true)
                .showFolderView(false)
                .pickPhoto(this);
    }

    private void postComment() {
        // A post needs either a picked image or text that is not blank once trimmed. Example: the
        // text "   " with no image only shows the type_your_comment toast, while the same text
        // with an image is sent.
        if (isImageSelected || !TextUtils.isEmpty(edtComment.getText().toString().trim())) {
            AppUtils.hideKeyboard(getLifecycleActivity());
            // Only the "activity_time_spans" parent type sends the screen title as moment text.
            // Every other type sends an empty string.
            String momentText = parentType.equals("activity_time_spans") ? title : "";

            // The timestamp is in whole seconds; for example, 12,345 ms becomes 12. The text is
            // sent untrimmed, so leading and trailing spaces are kept.
            commentPresenter.createPost(parentType, parentId, isImageSelected ? "image" : "text",
                    System.currentTimeMillis() / 1000, momentText, edtComment.getText().toString(),
                    part);
        } else {
            AppUtils.showToast(getLifecycleActivity(), getResources().getString(R.string.type_your_comment));
        }
    }

    @Override
    public void onReload() {
        // Runs the base reload hook, then fetches the posts again.
        super.onReload();
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Restores ADJUST_PAN, undoing the ADJUST_RESIZE set by setupKeyboard, so later screens
        // are not resized by the keyboard.
        if (activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        // Detaches first, so presenter callbacks no longer reach this fragment once unbind has
        // nulled its view fields.
        commentPresenter.detachView();
        bind.unbind();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 233 is the file picker's photo request code
            if (requestCode == FilePickerConst.REQUEST_CODE_PHOTO) {
                // SELECTED_PHOTOS holds path strings. Each one becomes a File through the path
                // part of its Uri.
                List<String> photosPath = data.getStringArrayListExtra("SELECTED_PHOTOS");
                for (String uriPath : photosPath) {
                    File file = new File(Uri.parse(uriPath).getPath());
                    // Accepts only files whose MIME type contains "image", such as image/jpeg. A
                    // null type or any other type only shows wrong_file_type and leaves the
                    // earlier selection unchanged.
                    if (FileUtils.getMimeType(file) != null && FileUtils.getMimeType(file).contains("image")) {
                        Uri selectedImage = Uri.fromFile(file);
                        final String filePath = fileUtils.getPath(selectedImage);
                        imgEvidentImage.setVisibility(View.VISIBLE);
                        // Shows a preview of the picked image above the comment box.
                        Glide.with(activity).load(filePath).into(imgEvidentImage);
                        isImageSelected = true;
                        part = fileUtils.getMultipartBodyForImageFromUri(activity, Uri.fromFile(file), "file");
                    } else {
                        AppUtils.showToast(getLifecycleActivity(), getString(R.string.wrong_file_type));
                    }
                }
            }
        }
    }

    /**
     * Public entry point for reloading the list, used here by the swipe gesture.
     */
    public void refresh() {
        loadData();
    }

    @Override
    public void swipeRefreshSetRefreshing(boolean refresh) {
        mSwipeRefreshLayout.setRefreshing(refresh);
    }

    @Override
    public void onRefresh() {
        // Shows the spinner before fetching. swipeRefreshSetRefreshing is also part of
        // PostMvpView, so the presenter can call it.
        swipeRefreshSetRefreshing(true);
        refresh();
    }

    @Override
    protected void setupDialogTitle() {
        // No text on the dialog title bar. Leave this blank.
    }

    /**
     * Inner class that adds a fixed bottom gap in pixels under each item. The other three sides
     * stay 0.
     */
    class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = space;
        }
    }
}
