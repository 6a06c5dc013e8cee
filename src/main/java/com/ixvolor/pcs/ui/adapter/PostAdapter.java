package com.ixvolor.pcs.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.consts.Consts;
import com.ixvolor.pcs.data.models.Post;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.utils.DateTimeUtils;
import com.ixvolor.pcs.utils.DateUtils;

import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Posts and comments, newest first: label, text, photo and posting time in the unit's date format
 * and time zone. Taps on the photo or the text, and delete taps (the swipe panel), are emitted
 * through PublishProcessors rather than handled here.
 */
public class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostViewHolder> {

    private final Context context;
    private final Unit unit;
    private final List<Post> posts = new ArrayList<>();
    private final PublishProcessor<Post> onClickViewImage = PublishProcessor.create();
    private final PublishProcessor<Post> onClickText = PublishProcessor.create();
    private final PublishProcessor<Post> onDeleteClick = PublishProcessor.create();
    private final ViewBinderHelper viewBinderHelper;

    public PostAdapter(Context context, Unit unit) {
        this.context = context;
        this.unit = unit;
        viewBinderHelper = new ViewBinderHelper();
        // Opening one row's delete panel closes any other open row.
        viewBinderHelper.setOpenOnlyOne(true);
    }

    /**
     * Copies the posts into the adapter's own list, newest postedAt first.
     */
    public void setListPost(List<Post> list) {
        posts.clear();
        if (list != null) {
            posts.addAll(list);
        }
        Collections.sort(posts, (p1, p2) -> Long.compare(p2.getPostedAt(), p1.getPostedAt()));
        notifyDataSetChanged();
    }

    /**
     * A new post goes on top, where the screens scroll to after posting.
     */
    public void addPost(Post post) {
        posts.add(0, post);
        notifyItemInserted(0);
    }

    /**
     * Matches by id; does nothing if the post is not listed.
     */
    public void removePost(Post post) {
        for (int i = 0; i < posts.size(); i++) {
            if (posts.get(i).getId() == post.getId()) {
                posts.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    public PublishProcessor<Post> getOnClickViewImage() {
        return onClickViewImage;
    }

    public PublishProcessor<Post> getOnClickText() {
        return onClickText;
    }

    public PublishProcessor<Post> getOnDeleteClick() {
        return onDeleteClick;
    }

    @NonNull
    @Override
    public PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false);
        return new PostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PostViewHolder holder, int position) {
        Post post = posts.get(position);

        // The label names the time span a comment belongs to; plain posts have none.
        holder.tvName.setText(post.getName());
        holder.tvName.setVisibility(TextUtils.isEmpty(post.getName()) ? View.GONE : View.VISIBLE);

        holder.tvContent.setText(post.getContent());
        holder.tvContent.setVisibility(TextUtils.isEmpty(post.getContent()) ? View.GONE : View.VISIBLE);
        holder.tvContent.setOnClickListener(v -> onClickText.onNext(post));

        // Photos show the thumbnail when the server made one, else the file itself (a local path
        // for a post not uploaded yet).
        String imageUrl = !TextUtils.isEmpty(post.getThumbnailUrl()) ? post.getThumbnailUrl() : post.getFileUrl();
        if (Consts.COMMENT_IMAGE_TYPE.equalsIgnoreCase(post.getType()) && !TextUtils.isEmpty(imageUrl)) {
            holder.ivImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(imageUrl).into(holder.ivImage);
            holder.ivImage.setOnClickListener(v -> onClickViewImage.onNext(post));
        } else {
            Glide.with(context).clear(holder.ivImage);
            holder.ivImage.setVisibility(View.GONE);
            holder.ivImage.setOnClickListener(null);
        }

        // postedAt is in seconds.
        if (post.getPostedAt() > 0 && unit != null) {
            holder.tvDate.setText(DateUtils.getDisplayDateTime(post.getPostedAt(), unit.getDateFormat(), unit.getTimezone()));
        } else if (post.getPostedAt() > 0) {
            holder.tvDate.setText(DateTimeUtils.formatDateTime(post.getPostedAt(), DateTimeUtils.PATTERN_YYYY_MM_DD_HH_MM));
        } else {
            holder.tvDate.setText("");
        }

        holder.lnDelete.setOnClickListener(v -> onDeleteClick.onNext(post));
        // Keyed by post id, so an open panel follows the post rather than the recycled view.
        viewBinderHelper.bind(holder.swipeRevealLayout, String.valueOf(post.getId()));
        holder.swipeRevealLayout.close(false);
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    class PostViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipe_reveal_layout)
        SwipeRevealLayout swipeRevealLayout;
        @BindView(R.id.ln_delete)
        LinearLayout lnDelete;
        @BindView(R.id.tv_post_name)
        TextView tvName;
        @BindView(R.id.tv_post_content)
        TextView tvContent;
        @BindView(R.id.iv_post_image)
        ImageView ivImage;
        @BindView(R.id.tv_post_date)
        TextView tvDate;

        PostViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
