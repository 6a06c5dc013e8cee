/*
 * Shows one shift issue with its comment thread and assignee sign-off buttons, or, when no issue
 * is supplied, a form for creating one. The argument bundle from newInstance is read in onCreate,
 * views are bound and the presenter attached in onCreateView, and onActivityCreated builds the
 * comment list, the category picker and the display for the current mode. The presenter answers
 * through the view methods setPosts, notifyPostSuccess, removePost, createIssueSuccess,
 * setCategories and swipeRefreshSetRefreshing. After a successful create, the returned issue is
 * stored and the display is rebuilt, so the form gives way to comments and assignee buttons.
 * Adapter subscriptions are gathered in compositeDisposable and released in onDestroyView together
 * with presenter detach and view unbinding.
 */
package com.ixvolor.pcs.ui.pcsIssues;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.consts.Consts;
import com.ixvolor.pcs.data.models.Issue;
import com.ixvolor.pcs.data.models.IssueCategory;
import com.ixvolor.pcs.data.models.Post;
import com.ixvolor.pcs.data.models.Signature;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.adapter.PostAdapter;
import com.ixvolor.pcs.ui.approval.EditPostView;
import com.ixvolor.pcs.ui.approval.SignatureView;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.ColorUtils;
import com.ixvolor.pcs.utils.DialogUtils;
import com.ixvolor.pcs.utils.FileUtils;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Dialog fragment that serves as the MVP view for IssueDetailPresenter and also receives the
 * storage-permission callback and pull-to-refresh events.
 */
public class IssueDetailView extends BaseDialogFragment implements IssueDetailMvpView, FileUtils.CheckPermissionDone,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by IssueDetailView_MembersInjector during onCreateView and stays null until then, so
     * nothing may call the presenter earlier.
     */
    @Inject
    IssueDetailPresenter issueDetailPresenter;
    /**
     * Preview of the picked photo, made visible only when onActivityResult accepts an image file.
     */
    @BindView(R.id.img_selected_image)
    ImageView imgSelectedImage;
    @BindView(R.id.rv_comments)
    RecyclerView rvComments;
    /**
     * Input area for a new issue, visible only while issue is null.
     */
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.btn_back)
    ImageView imgBack;
    @BindView(R.id.btn_add_comment)
    ImageView btnAddComment;
    @BindView(R.id.btn_select_image)
    ImageView btnSelectImage;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    /**
     * Container that the assignee status buttons are appended to, visible only for an existing
     * issue.
     */
    @BindView(R.id.layout_button)
    LinearLayout layoutButton;
    @BindView(R.id.btn_create)
    Button btnCreate;
    @BindView(R.id.edt_detail)
    EditText edtDetail;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.description)
    TextView description;
    /**
     * Read-only looking field that opens the category picker when clicked and shows the chosen
     * category name.
     */
    @BindView(R.id.category_setting)
    EditText etSetting;
    @BindView(R.id.txt_category)
    TextView categoryText;
    @BindView(R.id.ln_type)
    RelativeLayout lnType;
    @BindView(R.id.iv_add_new)
    ImageView ivAddNew;
    @BindView(R.id.ll_issue_detail)
    LinearLayout ll_issue_detail;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Null means create mode; replaced by the stored copy in iniIssueDisplay and by the server
     * result in createIssueSuccess.
     */
    private Issue issue;
    private Unit unit;
    /**
     * Image attachment for the next comment; isImageSelected decides whether it is sent, and
     * notifyPostSuccess only clears the flag.
     */
    private MultipartBody.Part part;
    private boolean isImageSelected;
    private CompositeDisposable compositeDisposable;
    private PostAdapter postAdapter;
    private FileUtils fileUtils;
    private View commentView;
    /**
     * Date and shiftIndex are used only when creating an issue, as arguments to createShiftIssue.
     */
    private String date;
    private int shiftIndex;
    private TextView titleLayout;
    /**
     * Category for a new issue, preset to the first entry by setCategories and changed by the
     * picker; while null, creating is refused.
     */
    private IssueCategory issueCategory;
    private List<IssueCategory> issueSettingList = new ArrayList<>();

    private IssueCategoryAdapter issueCategorySelectAdapter;

    private RecyclerView rvIssueCategories;
    /**
     * Built by setupSelectCategoryList and null until a non-empty category list arrives, so clicks
     * on the category field do nothing before that.
     */
    private Dialog dialogSelectSetting;
    private Unbinder unbinder;

    public IssueDetailView() {
    }

    /**
     * Keys written here must match those read in onCreate; a null issue opens the fragment in
     * create mode, since iniIssueDisplay branches on it.
     */
    public static IssueDetailView newInstance(final Issue issue, final String date, final int shiftIndex,
                                              final Unit unit) {
        final Bundle args = new Bundle();
        args.putString("date", date);
        args.putInt("shift_index", shiftIndex);
        args.putParcelable("issue", issue);
        args.putParcelable("unit", unit);
        final IssueDetailView f = new IssueDetailView();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, which means create mode with shift
        // index 0 and no date or unit.
        if (getArguments() != null) {
            issue = getArguments().getParcelable("issue");
            shiftIndex = getArguments().getInt("shift_index");
            date = getArguments().getString("date");
            unit = getArguments().getParcelable("unit");
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final @Nullable ViewGroup container,
                             final @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_issue_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Injection has to come before attachView because the presenter field is null until
        // injected.
        getActivityComponent().inject(this);
        issueDetailPresenter.attachView(IssueDetailView.this);
        // A new container on every view creation, because onDestroyView disposes the old one and
        // RxJava disposes anything added to a disposed container right away.
        compositeDisposable = new CompositeDisposable();
        setProgressDialogCancelable(false);
        commentView = view.findViewById(R.id.ln_comment);
        final View header = view.findViewById(R.id.layout_header);
        titleLayout = header.findViewById(R.id.tv_title);
        return view;
    }

    @Override
    public void onActivityCreated(final @Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a MainActivity host gets its footer hidden and refresh button shown; other hosts
        // are left untouched.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setFooterVisibility(false);
            ((MainActivity) activity).showRefreshButton(true);
        }
        // Must exist before the select-image button can be used, since that click asks fileUtils
        // for permission.
        fileUtils = new FileUtils(activity);
        ivAddNew.setVisibility(View.INVISIBLE);
        setupKeyboard();
        // The comment adapter is created before iniIssueDisplay starts fetching posts, so the
        // setPosts callback finds an adapter to fill.
        setupComments();
        iniIssueDisplay();

        // Mirrors the comment text into the title field while the title has not been edited
        // separately.
        edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // A title that fails validateString is overwritten with the whole comment; a title
                // that passes follows only while it equals the comment minus its last character,
                // ignoring case: title "Leak" with comment "Leak2" gives substring "Leak", so the
                // title becomes "Leak2", while a title "Pipe" is left alone.
                final String title = edtName.getText().toString();

                if (AppUtils.validateString(title)) {
                    // Guards substring(0, length - 1), which would throw for an empty comment.
                    if (s.length() > 0) {
                        if (title.equalsIgnoreCase(s.toString().substring(0, s.length() - 1))) {
                            edtName.setText(s.toString());
                        }
                    }
                } else {
                    edtName.setText(s.toString());
                }
            }
        });
        // Categories from local storage fill the picker; an empty list leaves the picker dialog
        // unbuilt.
        setCategories(issueDetailPresenter.getIssueCategoriesLocally());
    }

    /**
     * Prefers the stored copy of the issue by id; otherwise it attaches the locally stored
     * category by category id, so a category name can still be shown. Runs on start and again
     * after a create.
     */
    private void iniIssueDisplay() {
        if (issue != null) {
            // Posts are requested with the id of the issue as it was passed in, before any swap
            // for the stored copy.
            fetchPostsOfIssue();
            final Issue issueLocally = issueDetailPresenter.getIssueLocally(issue.getId());
            if (issueLocally != null) {
                issue = issueLocally;
            } else {
                final IssueCategory issueCategory = issueDetailPresenter.getIssueCategoryLocally(issue.getIssueCategoryId());
                if (issueCategory != null) {
                    issue.setIssueCategory(issueCategory);
                }
            }
            if (issue.getIssueCategory() != null) {
                categoryText.setText(issue.getIssueCategory().getName());
            }
            titleLayout.setText(issue.getTitle());
            description.setText(issue.getDescription());
            // Detail mode hides the create inputs and shows comments, issue details and assignee
            // buttons; the else branch does the reverse.
            lnType.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            layoutButton.setVisibility(View.VISIBLE);
            commentView.setVisibility(View.VISIBLE);
            ll_issue_detail.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setText(getString(R.string.new_issue_title));
            lnType.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            layoutButton.setVisibility(View.GONE);
            commentView.setVisibility(View.GONE);
            ll_issue_detail.setVisibility(View.GONE);
        }
        // Runs in both modes but adds nothing while issue is null.
        initListButtonAssignee();
    }

    private void fetchPostsOfIssue() {
        if (issue != null) {
            // "issues" is the same type string that onBtnAddCommentClicked passes to postComment.
            issueDetailPresenter.getPostsOfIssue("issues", issue.getId());
        }
    }

    void setupComments() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvComments.setLayoutManager(linearLayoutManager);
        postAdapter = new PostAdapter(getLifecycleActivity(), unit);
        // Subscribes to the adapter streams, so it needs both postAdapter and the
        // compositeDisposable created in onCreateView.
        handleEvent();
        rvComments.setAdapter(postAdapter);
        rvComments.setNestedScrollingEnabled(false);
        // Adds 12 pixels below every comment item and nothing on other sides.
        rvComments.addItemDecoration(new SpacesItemDecoration(12));

        // setting mSwipeRefreshLayout
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
    }

    /**
     * Tapping a comment image or its text opens EditPostView in the container; a delete tap asks
     * for confirmation and calls deletePost only on OK, and the list is updated later in
     * removePost.
     */
    private void handleEvent() {
        compositeDisposable.add(postAdapter.getOnClickViewImage().subscribe(
                post -> replaceFragment(EditPostView.newInstance(post), R.id.container)));
        compositeDisposable.add(postAdapter.getOnClickText().subscribe(
                post -> replaceFragment(EditPostView.newInstance(post), R.id.container)));
        compositeDisposable.add(postAdapter.getOnDeleteClick().subscribe(post -> DialogUtils.showAlertDialog(
                getLifecycleActivity(), true, getString(R.string.dialog_title_alert),
                getString(R.string.dialog_content_delete), getString(R.string.ok), getString(R.string.cancel),
                new DialogUtils.CallbackDialogStyle2() {
                    @Override
                    public void onConfirm() {
                        issueDetailPresenter.deletePost(post);
                    }

                    @Override
                    public void onCancel() {

                    }
                }
        )));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Keeps the keyboard hidden on entry and resizes the window for it instead of panning;
     * onDestroyView puts panning back.
     */
    private void setupKeyboard() {
        if (activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    protected void setupDialogTitle() {

    }

    @OnClick(R.id.btn_back)
    public void onImgBackClicked() {
        activity.onBackPressed();
    }

    @OnClick(R.id.btn_select_image)
    public void onBtnSelectImageClicked() {
        // Images attach only to an existing issue; otherwise the permission check runs, and
        // FileUtils reports back through openFileManager.
        if (issue == null) {
            notifyError(R.string.error_issue_havent_created);
        } else {
            fileUtils.checkReadWriteStoragePermission(this);
        }

    }

    @OnClick(R.id.btn_create)
    public void onBtnCreateClick() {
        // Checks run in order, blank trimmed title first, then missing category; the detail text
        // is sent untrimmed, and success comes back through createIssueSuccess.
        final String title = edtName.getText().toString().trim();
        if (StringUtils.isEmpty(title)) {
            notifyError(getString(R.string.msg_title_can_not_be_blank));
        } else if (null == issueCategory) {
            notifyError(getString(R.string.msg_select_category));
        } else {
            issueDetailPresenter.createShiftIssue(date, shiftIndex, title,
                    issueCategory.getId(), edtDetail.getText().toString());
        }

    }


    @OnClick(R.id.btn_add_comment)
    public void onBtnAddCommentClicked() {
        // A comment needs either a selected image or non-blank text; the comment view is visible
        // only for an existing issue, which is why issue is taken as non-null below.
        if (!isImageSelected && TextUtils.isEmpty(edtComment.getText().toString().trim())) {
            AppUtils.showToast(getLifecycleActivity(), getResources().getString(R.string.type_your_comment));
        } else {
            if (!TextUtils.isEmpty(edtComment.getText().toString().trim())) {
                AppUtils.hideKeyboard(getLifecycleActivity());
            }
            // The timestamp is in whole seconds, e.g. 1700000000123 ms gives 1700000000, and the
            // type is "image" whenever an image is pending, even with text.
            issueDetailPresenter.postComment("issues", issue.getId(), isImageSelected ? "image" : "text",
                    System.currentTimeMillis() / 1000, edtComment.getText().toString(),
                    isImageSelected ? part : null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful photo-picker result; other request codes are left to the
        // superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == FilePickerConst.REQUEST_CODE_PHOTO) {
            ArrayList<String> photoPaths = new ArrayList<>();
            photoPaths.addAll(data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_MEDIA));
            // The picker is capped at one photo, but if several paths came back, each image would
            // overwrite the preview and part, leaving the last one.
            for (int i = 0; i < photoPaths.size(); i++) {
                final File file = new File(Uri.parse(photoPaths.get(i)).getPath());
                final String mimeType = FileUtils.getMimeType(file);
                // Files whose MIME type lacks "image" are skipped without any message.
                if (mimeType.contains("image")) {
                    final Uri fileUri = Uri.fromFile(file);
                    final String pathImageSelected = fileUtils.getPath(fileUri);
                    imgSelectedImage.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(pathImageSelected).into(imgSelectedImage);
                    isImageSelected = true;
                    // The multipart part is sent under the form field name "file".
                    part = fileUtils.getMultipartBodyForImageFromUri(activity, Uri.fromFile(file), "file");
                    isImageSelected = true;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Subscriptions are disposed and the presenter detached before unbinding, so no adapter
        // click or presenter callback reaches views after they are unbound.
        compositeDisposable.dispose();
        issueDetailPresenter.detachView();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void openFileManager() {
        // Opens the picker for a single photo, with camera capture and without the folder view;
        // the result returns to onActivityResult with REQUEST_CODE_PHOTO.
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setActivityTheme(R.style.AppTheme)
                .enableImagePicker(true)
                .enableCameraSupport(true)
                .showFolderView(false)
                .pickPhoto(this);
    }

    /**
     * Adds a fixed gap, in pixels, below each item of the list it decorates.
     */
    class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = space;
        }
    }

    /**
     * Returns before building the picker dialog when the list is empty. Entries replace those
     * already held, and the first entry is preselected.
     */
    public void setCategories(List<IssueCategory> settings) {
        if (settings.isEmpty()) {
            return;
        }
        issueSettingList.clear();
        issueSettingList.addAll(settings);
        if (issueSettingList != null && !issueSettingList.isEmpty()) {
            etSetting.setText(issueSettingList.get(0).getName());
            issueCategory = issueSettingList.get(0);
        }
        // Each call rebuilds the picker dialog and its adapter and adds one more subscription to
        // compositeDisposable.
        setupSelectCategoryList();
    }

    @Override
    public void notifyPostSuccess(Post post) {
        // Resets the composer after a successful post: the flag, text and preview are cleared
        // before the new post is added and the list is scrolled to its first position.
        isImageSelected = false;
        edtComment.setText("");
        imgSelectedImage.setVisibility(View.GONE);
        edtComment.setText("");
        postAdapter.addPost(post);
        rvComments.scrollToPosition(0);

    }

    @Override
    public void setPosts(List<Post> posts) {
        postAdapter.setListPost(posts);
    }

    @Override
    public void removePost(Post post) {
        AppUtils.showToast(getContext(), getString(R.string.deleted));
        postAdapter.removePost(post);
    }

    @Override
    public void createIssueSuccess(Issue issue) {
        this.issue = issue;
        iniIssueDisplay();
    }

    /**
     * Adds one button per assignee whose status is not the disposed string, ignoring case; the
     * captured index is the position in the full assignee list, including skipped entries.
     */
    private void initListButtonAssignee() {
        if (issue != null && issue.getAssignees().size() > 0) {

            for (int i = 0; i < issue.getAssignees().size(); i++) {
                final int index = i;
                final Signature signature = issue.getAssignees().get(i);
                if (!signature.getStatus().equalsIgnoreCase(getString(R.string.disposed))) {
                    final int backGroundColor = signature.getColor().isEmpty() ? 0 : ColorUtils.parseColor(signature.getColor());
                    final Button btnStatus = createButton(signature, signature.getStatus(), Consts.EMPTY, backGroundColor);
                    btnStatus.setOnClickListener(view -> {
                        // Example with assignees A signed, B unsigned, C: tapping B opens
                        // SignatureView, while tapping C shows the cannot-skip toast because B has
                        // no sign image.
                        if (isCanGoToRecord(index, issue)) {
                            replaceFragment(
                                    SignatureView.newInstance(signature, "signature_type_issue",
                                            isAllowClearSign(index, issue)
                                            ,unit),
                                    R.id.container
                            );
                        } else {
                            AppUtils.showToast(getLifecycleActivity(), getResources().getString(R.string.msg_cannot_skip_sign));
                        }
                    });
                    layoutButton.addView(btnStatus);
                }
            }
        }
    }

    /**
     * Index 0 is always reachable; any later index needs a non-null sign image on the assignee
     * just before it in the full list.
     */
    private boolean isCanGoToRecord(int indexRecord, Issue issue) {
        if (issue == null) {
            return indexRecord == 0;
        } else {
            return indexRecord == 0 || issue.getAssignees().get(indexRecord - 1).getSignImage() != null;
        }
    }

    /**
     * True for the last assignee or when the next one has a null or empty sign image; e.g. with
     * three assignees, index 1 is allowed only if index 2 has not signed.
     */
    private boolean isAllowClearSign(int indexRecord, Issue issue) {
        if (issue == null) {
            return true;
        } else {
            return indexRecord == issue.getAssignees().size() - 1
                    || issue.getAssignees().get(indexRecord + 1).getSignImage() == null
                    || issue.getAssignees().get(indexRecord + 1).getSignImage().isEmpty();
        }

    }

    /**
     * True when the index is the last one or beyond, or the next assignee's sign image is null;
     * unlike isAllowClearSign, an empty sign image counts as present here.
     */
    private boolean isShowButton(int indexRecord, Issue issue) {
        if (issue == null) {
            return true;
        } else {
            return issue.getAssignees().size() <= indexRecord + 1
                    || issue.getAssignees().get(indexRecord + 1).getSignImage() == null;
        }
    }

    /**
     * The background is cast to GradientDrawable, so the drawable resource must be a shape. The
     * color argument is used only when both signature and textButton are null. A signed assignee
     * with a color gets that color; otherwise the button gets the deactivated grey.
     */
    private Button createButton(Signature signature, String textButton, String title, int color) {
        final Button btnStatus = new Button(getLifecycleActivity());
        btnStatus.setBackgroundResource(R.drawable.rounded_corner_location_deactivated);
        // Height is 30sdp, with 5sdp horizontal padding and 2sdp side margins, centred in the row.
        final float buttonHeight = AppUtils.isTablet(getLifecycleActivity()) ? getResources().getDimension(R.dimen._30sdp) :
                getResources().getDimension(R.dimen._30sdp);
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) buttonHeight);
        btnStatus.setPadding((int) getResources().getDimension(R.dimen._5sdp), 0,
                (int) getResources().getDimension(R.dimen._5sdp), 0);
        lParams.setMargins((int) getResources().getDimension(R.dimen._2sdp), 0,
                (int) getResources().getDimension(R.dimen._2sdp), 0);
        lParams.gravity = Gravity.CENTER;
        final GradientDrawable background = (GradientDrawable) btnStatus.getBackground();
        if (signature != null) {
            btnStatus.setText(signature.getStatus());
            if (signature.getSignImage() != null && !TextUtils.isEmpty(signature.getColor())) {
                background.setColor(Color.parseColor(signature.getColor()));
            } else {
                background.setColor(getResources().getColor(R.color.location_bottom_color_deactivated));
            }
        } else {
            if (textButton != null) {
                btnStatus.setText(textButton);
                background.setColor(getResources().getColor(R.color.location_bottom_color_deactivated));
            } else {
                btnStatus.setText(title);
                try {
                    background.setColor(color);
                } catch (Exception e) {

                }
            }
        }
        // A null transformation method turns off the default all-caps rendering of Button text.
        btnStatus.setTransformationMethod(null);
        btnStatus.setTextColor(getResources().getColor(R.color.white));
        // The float overload of setTextSize uses scaled pixels, so this is 18sp.
        btnStatus.setTextSize(18f);
        btnStatus.setLayoutParams(lParams);
        return btnStatus;
    }

    /**
     * Reloads only the comment list, not the issue or its assignees.
     */
    public void refresh() {
        this.fetchPostsOfIssue();
    }

    /**
     * Picking a category stores it, writes its name into the field, marks it checked in the
     * adapter and closes the dialog.
     */
    private void setupSelectCategoryList() {
        dialogSelectSetting = DialogUtils.initDialog(dialogSelectSetting,
                R.layout.dialog_select_category, activity);
        rvIssueCategories = dialogSelectSetting.findViewById(R.id.recycler_view_settings);
        final LinearLayoutManager projectListLayoutManager = new LinearLayoutManager(activity);
        rvIssueCategories.setLayoutManager(projectListLayoutManager);
        issueCategorySelectAdapter = new IssueCategoryAdapter();
        rvIssueCategories.setAdapter(issueCategorySelectAdapter);
        issueCategorySelectAdapter.setSettingList(issueSettingList);
        compositeDisposable.add(
                issueCategorySelectAdapter.getOnClickSetting().subscribe(setting -> {
                    this.issueCategory = setting;
                    etSetting.setText(setting.getName());
                    issueCategorySelectAdapter.setChecked(setting);
                    dialogSelectSetting.dismiss();
                })
        );
    }

    @OnClick({R.id.category_setting})
    public void onViewClick(View view) {
        // Before a non-empty category list arrives the dialog does not exist, so the click is
        // ignored.
        if (dialogSelectSetting != null) {
            dialogSelectSetting.show();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh does nothing in create mode, since there are no posts to fetch.
        if (issue != null) {
            swipeRefreshSetRefreshing(true);
            refresh();
        }
    }

    @Override
    public void swipeRefreshSetRefreshing(boolean isRefresh) {
        mSwipeRefreshLayout.setRefreshing(isRefresh);
    }
}
