/*
 * Shows a unit's sequences as swipeable rows in a RecyclerView, each row holding a sequence
 * number, a start time, a finish time and a delete panel revealed by swiping. setSequences copies
 * the given list, sorts it by order with the highest first and redraws. onBindViewHolder fills a
 * row and sets click listeners that push the row's Sequence into one of two PublishProcessors,
 * which the owning screen subscribes to. Only the top row can be swiped, and removeSequence
 * rebinds the rows after a removed one so that this rule follows the new positions.
 */
package com.ixvolor.pcs.ui.pcsSequences;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.utils.DateUtils;

import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SequencesAdapter extends RecyclerView.Adapter<SequencesAdapter.RingViewHolder> {
    /**
     * Keeps each row's swipe state keyed by sequence id; with open-only-one set in the
     * constructor, opening one row's delete panel closes any other.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    private List<Sequence> sequences;
    private PublishProcessor<Sequence> onDeleteClick;
    private PublishProcessor<Sequence> onItemClick;
    private String dateFormat;
    private String timezone;
    private Context context;

    SequencesAdapter() {
        viewBinderHelper.setOpenOnlyOne(true);
        sequences = new ArrayList<>();
        onDeleteClick = PublishProcessor.create();
        onItemClick = PublishProcessor.create();
    }

    public PublishProcessor<Sequence> getOnDeleteClick() {
        return onDeleteClick;
    }

    public PublishProcessor<Sequence> getOnItemClick() {
        return onItemClick;
    }

    /**
     * onBindViewHolder passes both values straight to DateUtils.getDisplayDateTime, so they should
     * be set before the first bind; SequencesView sets them right after constructing the adapter.
     */
    public void setTimezone(String dateFormat, String timezone) {
        this.dateFormat = dateFormat;
        this.timezone = timezone;
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach the adapter until the
     * next call.
     */
    public void setSequences(List<Sequence> sequences) {
        this.sequences.clear();
        this.sequences.addAll(sequences);
        Collections.sort(this.sequences, new SequenceComparator());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sequence, parent, false);
        return new RingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RingViewHolder viewHolder, int position) {
        Sequence sequence = sequences.get(position);
        if (sequence == null) return;
        if (!StringUtils.isEmpty(sequence.getSequenceNumber()))
            viewHolder.tvRingNumber.setText(sequence.getSequenceNumber());
        else viewHolder.tvRingNumber.setText("-");
        // A zero timestamp counts as unset and is shown as a dash, as is an empty sequence number.
        if (sequence.getStartedAt() != 0) {
            viewHolder.tvFrom.setText(DateUtils.getDisplayDateTime(sequence.getStartedAt(), dateFormat, timezone));
        } else {
            viewHolder.tvFrom.setText("-");
        }
        if (sequence.getFinishedAt() != 0) {
            viewHolder.tvTo.setText(DateUtils.getDisplayDateTime(sequence.getFinishedAt(), dateFormat, timezone));
        } else {
            viewHolder.tvTo.setText("-");
        }
        // The listeners are replaced on every bind, so a recycled row emits the sequence it
        // currently shows.
        viewHolder.llDelete.setOnClickListener(view -> onDeleteClick.onNext(sequence));
        viewHolder.rlSequence.setOnClickListener(view -> onItemClick.onNext(sequence));
        viewBinderHelper.bind(viewHolder.swipeRevealLayout, String.valueOf(sequence.getId()));
        // Since the list is sorted by order descending, position 0 holds the highest order, and
        // only that row can be swiped to reveal delete.
        if (position == 0) {
            viewBinderHelper.unlockSwipe(String.valueOf(sequence.getId()));
        } else {
            viewBinderHelper.lockSwipe(String.valueOf(sequence.getId()));
        }
        viewHolder.rlSequence.setSelected(position % 2 == 0);
    }

    @Override
    public int getItemCount() {
        return this.sequences.size();
    }

    public void removeSequence(Sequence sequence) {
        if (this.sequences.contains(sequence)) {
            int index = this.sequences.indexOf(sequence);
            this.sequences.remove(index);
            notifyItemRemoved(index);
            // Rows after the removed one move up a position, and rebinding them updates the
            // position-based swipe lock and selection. For example, removing index 0 from three
            // rows leaves two and rebinds positions 0 and 1, which unlocks the new top row.
            if (index < this.sequences.size()) {
                notifyItemRangeChanged(index, this.sequences.size() - index);
            }
        }
    }

    class RingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_ring)
        RelativeLayout rlSequence;
        @BindView(R.id.swipe_reveal_layout)
        SwipeRevealLayout swipeRevealLayout;
        @BindView(R.id.tv_ring_number)
        TextView tvRingNumber;
        @BindView(R.id.tv_from)
        TextView tvFrom;
        @BindView(R.id.tv_to)
        TextView tvTo;
        @BindView(R.id.ln_delete)
        LinearLayout llDelete;

        RingViewHolder(View viewHolder) {
            super(viewHolder);
            ButterKnife.bind(this, viewHolder);
        }
    }


    /**
     * Sorts by getOrder descending, so orders 1, 3 and 2 come out as 3, 2, 1.
     */
    class SequenceComparator implements Comparator<Sequence> {
        @Override
        public int compare(Sequence s1, Sequence s2) {
            return s2.getOrder() - s1.getOrder();
        }
    }


}
