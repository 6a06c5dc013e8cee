package com.ixvolor.pcs.ui.pcsIssues;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Issue;
import com.ixvolor.pcs.data.models.Signature;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.utils.ColorUtils;
import com.ixvolor.pcs.utils.DateUtils;

import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Issue rows: title, category, report time and the status of the last assignee who signed. Row
 * taps and delete taps are emitted through the two PublishProcessors rather than handled here.
 * Swipe-to-delete stays locked unless setSwipeToDelete(true) is called.
 */
public class IssuesAdapter extends RecyclerView.Adapter<IssuesAdapter.IssueViewHolder> {

    private final Context context;
    private final String dateFormat;
    private final String timeZone;
    private final List<Issue> issues = new ArrayList<>();
    private final PublishProcessor<Issue> onIssueClick = PublishProcessor.create();
    private final PublishProcessor<Issue> onDeleteClick = PublishProcessor.create();
    private final ViewBinderHelper viewBinderHelper;
    private boolean swipeToDelete;

    /**
     * dateFormat is the unit's date pattern; the time is appended as HH:mm. Both are shown in the
     * zone of the host MainActivity's unit, as comments are.
     */
    public IssuesAdapter(Context context, String dateFormat) {
        this.context = context;
        this.dateFormat = dateFormat;
        this.timeZone = ((MainActivity) context).getUnit().getTimezone();
        viewBinderHelper = new ViewBinderHelper();
        // Opening one row's delete panel closes any other open row.
        viewBinderHelper.setOpenOnlyOne(true);
    }

    /**
     * Copies the issues into the adapter's own list in the given order; deleted ones
     * (isDeleted == 1) are left out. A null list empties the adapter.
     */
    public void setIssues(List<Issue> list) {
        issues.clear();
        if (list != null) {
            for (Issue issue : list) {
                if (issue.getIsDeleted() != 1) {
                    issues.add(issue);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setSwipeToDelete(boolean swipeToDelete) {
        this.swipeToDelete = swipeToDelete;
        notifyDataSetChanged();
    }

    /**
     * Looks the issue up with Issue.equals; does nothing if it is absent.
     */
    public void removeIssue(Issue issue) {
        int position = issues.indexOf(issue);
        if (position >= 0) {
            issues.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clearIssues() {
        issues.clear();
        notifyDataSetChanged();
    }

    public PublishProcessor<Issue> getOnIssueClick() {
        return onIssueClick;
    }

    public PublishProcessor<Issue> getOnDeleteClick() {
        return onDeleteClick;
    }

    @NonNull
    @Override
    public IssueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_issue, parent, false);
        return new IssueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IssueViewHolder holder, int position) {
        Issue issue = issues.get(position);
        holder.tvTitle.setText(issue.getTitle());
        holder.tvCategory.setText(issue.getIssueCategory() != null ? issue.getIssueCategory().getName() : "");
        // reportedAt is in seconds; 0 means not reported yet.
        holder.tvDate.setText(issue.getReportedAt() > 0 && !TextUtils.isEmpty(dateFormat)
                ? DateUtils.getDisplayDateTime(issue.getReportedAt(), dateFormat, timeZone)
                : "");

        // The last assignee who signed gives the status and its colour; before anyone signs the
        // issue's own status is shown in the "created" colour.
        Signature lastSigned = issue.getLastSignedSignature();
        if (lastSigned != null) {
            holder.tvStatus.setText(lastSigned.getStatus());
            holder.tvStatus.setTextColor(TextUtils.isEmpty(lastSigned.getColor())
                    ? ContextCompat.getColor(context, R.color.assignee_others_status_color)
                    : ColorUtils.parseColor(lastSigned.getColor()));
        } else {
            holder.tvStatus.setText(issue.getStatus() != null ? issue.getStatus() : "");
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.assignee_created_status_color));
        }

        holder.rlIssue.setOnClickListener(v -> onIssueClick.onNext(issue));
        holder.lnDelete.setOnClickListener(v -> onDeleteClick.onNext(issue));
        // Keyed by issue id, so an open panel follows the issue rather than the recycled view.
        viewBinderHelper.bind(holder.swipeRevealLayout, String.valueOf(issue.getId()));
        holder.swipeRevealLayout.setLockDrag(!swipeToDelete);
        holder.swipeRevealLayout.close(false);
    }

    @Override
    public int getItemCount() {
        return issues.size();
    }

    class IssueViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipe_reveal_layout)
        SwipeRevealLayout swipeRevealLayout;
        @BindView(R.id.ln_delete)
        LinearLayout lnDelete;
        @BindView(R.id.rl_issue)
        RelativeLayout rlIssue;
        @BindView(R.id.tv_issue_title)
        TextView tvTitle;
        @BindView(R.id.tv_issue_category)
        TextView tvCategory;
        @BindView(R.id.tv_issue_date)
        TextView tvDate;
        @BindView(R.id.tv_issue_status)
        TextView tvStatus;

        IssueViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
