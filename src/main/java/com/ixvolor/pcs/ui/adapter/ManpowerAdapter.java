/*
 * Shows one row per manpower group and lets the user edit a head count and assign staff for a
 * selected status: working, standby or absent. The list is filtered and sorted in setList. Each
 * bind filters staff by group, fills a token search view, and sets the count text in the status
 * chosen by setManpowerType. Edits never touch the models directly. Count changes, staff added or
 * removed, and delete taps are published on four processors for callers to handle. The adapter
 * state that holders share is context, used when building holders, and the expanded row with its
 * saved delete height.
 */
package com.ixvolor.pcs.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.consts.Consts;
import com.ixvolor.pcs.data.models.ActivityManpower;
import com.ixvolor.pcs.data.models.FilterableName;
import com.ixvolor.pcs.data.models.Staff;
import com.ixvolor.pcs.ui.custom.CompletionManpowerView2;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.FilterableUtils;
import com.ixvolor.pcs.utils.NumberUtils;
import com.ixvolor.pcs.utils.inputfilter.InputFilterDecimalPoint;
import com.ixvolor.pcs.utils.inputfilter.InputFilterNumberMinMax;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.mikepenz.iconics.view.IconicsImageView;
import com.tokenautocomplete.FilteredArrayAdapter;
import com.tokenautocomplete.TokenCompleteTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ManpowerAdapter extends RecyclerView.Adapter<ManpowerAdapter.ViewHolder> {
    /**
     * Public and mutated in place (cleared and refilled), so the list reference stays the same for
     * the adapter's lifetime.
     */
    public List<ActivityManpower> manpowerList;
    private final ViewBinderHelper viewBinderHelper;
    private Context context;
    private List<Staff> staffs;
    private Activity activity;
    /**
     * Container of the row whose search view was last expanded; clicking another row collapses
     * this one first.
     */
    private View currentView;
    private LinearLayout prevDelete;
    /**
     * Delete-area height saved before it was stretched to MATCH_PARENT, restored when the area is
     * collapsed; one value shared by all rows.
     */
    private int prevHeight;
    private boolean onlyForDisplay;

    /**
     * Hot processors: subscribers get only the events emitted after they subscribe.
     */
    private PublishProcessor<ActivityManpower> onDeleteClick;
    private PublishProcessor<Pair<ActivityManpower, Double>> onManpowerChanged;
    private PublishProcessor<Pair<ActivityManpower, FilterableName>> onStaffAdded;
    private PublishProcessor<Pair<ActivityManpower, FilterableName>> onStaffDeleted;

    /**
     * Collects the edit-text subscription of every holder created, so dispose ends them all at
     * once.
     */
    private CompositeDisposable compositeDisposable;

    private int manpowerType;

    public int getManpowerType() {
        return manpowerType;
    }

    public void setManpowerType(int manpowerType) {
        this.manpowerType = manpowerType;
        // A full refresh is needed because every row's count text, tokens and enabled state depend
        // on this type.
        notifyDataSetChanged();
    }

    /**
     * Returns the status string that tokens and assignees are matched against; an unknown type
     * gives null.
     */
    public String getManpowerTypeString() {
        switch (manpowerType) {
            case ActivityManpower.STATUS_WORKING_INT:
                return "working";

            case ActivityManpower.STATUS_STANDBY_INT:
                return "standby";

            case ActivityManpower.STATUS_ABSENT_INT:
                return "absent";
        }
        return null;
    }

    public void setStaffs(List<Staff> staffs) {
        // Rows are redrawn only when the previous staff list was null or empty. Later replacements
        // take effect on the next bind of each row.
        boolean shouldNotify = (this.staffs == null || this.staffs.isEmpty());
        this.staffs = staffs;
        if (shouldNotify) {
            notifyDataSetChanged();
        }
    }

    public void setList(List<ActivityManpower> list) {
        List<ActivityManpower> filteredManpowers = new ArrayList<>();
        // A null list is ignored entirely: no change and no refresh.
        if (list != null) {
            for (ActivityManpower activityManpower : list) {
                // Rows flagged deleted (isDeleted == 1) are dropped before display.
                if (activityManpower.getIsDeleted() != 1) {
                    filteredManpowers.add(activityManpower);
                }
            }
            manpowerList.clear();
            manpowerList.addAll(filteredManpowers);

            Collections.sort(manpowerList, new ActivityManpower.ManpowerComparator());

           notifyDataSetChanged();
        }
    }

    public ManpowerAdapter(Activity activity, boolean onlyForDisplay) {
        this.activity = activity;
        this.onlyForDisplay = onlyForDisplay;
        // Working is the default type until setManpowerType changes it.
        manpowerType = ActivityManpower.STATUS_WORKING_INT;
        manpowerList = new ArrayList<>();
        viewBinderHelper = new ViewBinderHelper();
        // Opening one row's swipe layout closes any other open row.
        viewBinderHelper.setOpenOnlyOne(true);
        onDeleteClick = PublishProcessor.create();
        onManpowerChanged = PublishProcessor.create();
        compositeDisposable = new CompositeDisposable();
        onStaffAdded = PublishProcessor.create();
        onStaffDeleted = PublishProcessor.create();
        staffs = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must be set before the ViewHolder is built, because its constructor reads context to
        // build the input filters' error messages.
        context = parent.getContext();
        View view = LayoutInflater.from(activity).inflate(R.layout.item_activity_manpower, parent, false);
        return new ViewHolder(view);
    }

    public PublishProcessor<ActivityManpower> getOnDeleteClick() {
        return onDeleteClick;
    }

    public PublishProcessor<Pair<ActivityManpower, Double>> getOnManpowerChanged() {
        return onManpowerChanged;
    }

    public PublishProcessor<Pair<ActivityManpower, FilterableName>> getOnStaffAdded() {
        return onStaffAdded;
    }

    public PublishProcessor<Pair<ActivityManpower, FilterableName>> getOnStaffDeleted() {
        return onStaffDeleted;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ActivityManpower manpower = manpowerList.get(position);
        List<Staff> tempStaffs = new ArrayList<>();
        // Only staff whose group id equals the row's group id are offered as suggestions.
        for (Staff staff : this.staffs) {
            if (staff.getGroupId() == manpower.getGroupId()) {
                tempStaffs.add(staff);
            }
        }

        holder.tvTitle.setText(manpower.getGroupName());
        holder.tvCompany.setText(manpower.getCompanyName());

        // -- SearchView Logic
        final List<FilterableName> filterableNames = FilterableUtils.toFilterableNames(tempStaffs, manpower, getManpowerTypeString());

        // Suggestion adapter over filterableNames; the token listener below keeps it in step with
        // the tokens already chosen.
        final ArrayAdapter<FilterableName> personNameAdapter = new FilteredArrayAdapter<FilterableName>(activity, R.layout.include_filter_item_layout, filterableNames) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater l = (LayoutInflater) getContext()
                            .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                    convertView = l.inflate(R.layout.include_filter_item_layout, parent, false);
                }

                FilterableName p = getItem(position);
                ((TextView) convertView.findViewById(R.id.name)).setText(p != null ? p.getName() : Consts.EMPTY);

                return convertView;
            }

            @Override
            protected boolean keepObject(FilterableName name, String mask) {
                // Case-insensitive substring match, for example "ann" keeps "Joanna".
                mask = mask.toLowerCase();
                return name.getName().toLowerCase().contains(mask);
            }
        };

        // The swipe state is keyed by the row name's hash code, so two rows whose names hash alike
        // share one open/closed state.
        viewBinderHelper.bind(holder.swipeRevealLayout, String.valueOf(manpower.getName().hashCode()));
        holder.swipeRevealLayout.setLockDrag(onlyForDisplay);

        // Runs before the token listener is attached, so tokens restored from the model publish no
        // onStaffAdded events.
        initValue(holder.searchView, holder.tvAssignees, manpower);

        if (!onlyForDisplay) {
            holder.searchView.setAdapter(personNameAdapter);
            holder.searchView.setThreshold(1);
            holder.searchView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
            holder.searchView.setTokenListener(new TokenCompleteTextView.TokenListener<FilterableName>() {
                @Override
                public void onTokenAdded(final FilterableName name) {
                    // Tokens with no status take the current type's string before being published.
                    if (name.getStatus() == null) {
                        name.setStatus(getManpowerTypeString());
                    }

                    Pair<ActivityManpower, FilterableName> pair = new Pair<>(manpower, name);
                    onStaffAdded.onNext(pair);

                    // Rebuilds the assignee summary from the tokens that match the current type
                    // and hides the text view when that summary is empty.
                    List<FilterableName> tokenList = filterByStatus(holder.searchView.getObjects());
                    String newString = FilterableUtils.getDisplayList(tokenList);
                    holder.tvAssignees.setText(newString);
                    if (newString.isEmpty()) {
                        holder.tvAssignees.setVisibility(View.GONE);
                    } else {
                        holder.tvAssignees.setVisibility(View.VISIBLE);
                    }
                    // A chosen name is removed from the suggestions, so it cannot be picked twice.
                    if (filterableNames.contains(name)) {
                        filterableNames.remove(name);
                        personNameAdapter.remove(name);
                    }
                    personNameAdapter.notifyDataSetChanged();
                }

                @Override
                public void onTokenRemoved(FilterableName name) {
                    Timber.d("staff %s was deleted from %s", name.getName(), manpower.getName());
                    Pair<ActivityManpower, FilterableName> pair = new Pair<>(manpower, name);
                    onStaffDeleted.onNext(pair);

                    List<FilterableName> tokenList = filterByStatus(holder.searchView.getObjects());
                    String newString = FilterableUtils.getDisplayList(tokenList);
                    holder.tvAssignees.setText(newString);
                    if (newString.isEmpty()) {
                        holder.tvAssignees.setVisibility(View.GONE);
                    } else {
                        holder.tvAssignees.setVisibility(View.VISIBLE);
                    }

                    // A removed name goes back into the suggestions, guarded against duplicates.
                    if (!filterableNames.contains(name)) {
                        filterableNames.add(name);
                        personNameAdapter.add(name);
                    }
                    personNameAdapter.notifyDataSetChanged();
                }

                @Override
                public void onTokenIgnored(FilterableName token) {

                }

                public void onEmptyViewClicked() {
                    holder.searchView.showDropDown();
                }
            });
            // Typed text that matches no suggestion is not turned into a token automatically.
            holder.searchView.performBestGuess(false);

            holder.lnDelete.setOnClickListener(v -> {
                onDeleteClick.onNext(manpower);
            });

            holder.searchView.addListeners();

            // Only the working type can be expanded and edited; other types hide the search view
            // and collapse the delete area.
            if (manpowerType != ActivityManpower.STATUS_WORKING_INT) {
                holder.lnContainer.setEnabled(false);
                holder.searchView.setVisibility(View.GONE);
                holder.setDeleteVisibility(false, holder.lnDelete);
            } else {
                holder.lnContainer.setEnabled(true);
            }

        } else {
            // INVISIBLE rather than GONE keeps the icons' space, so the count stays in place in
            // display-only mode.
            holder.ivMinus.setVisibility(View.INVISIBLE);
            holder.ivPlus.setVisibility(View.INVISIBLE);
            holder.edtValue.setEnabled(false);
            holder.lnContainer.setEnabled(false);
        }

        // Locale.US keeps '.' as the decimal separator whatever the device locale; for example, a
        // count of 3 shows as "3.00".
        holder.edtValue.setText(String.format(Locale.US, "%.2f", getHeadCountOfType(manpower, manpowerType)));
        // The tag carries the bound model to anything that reads the container's tag later.
        holder.lnContainer.setTag(manpower);
    }

    /**
     * The absent type reads the breakdown count; an unrecognised type gives 0.
     */
    private double getHeadCountOfType(@NonNull ActivityManpower manpower, int manpowerType) {
        switch (manpowerType) {
            case ActivityManpower.STATUS_WORKING_INT:
                return manpower.getWorkingCount();
            case ActivityManpower.STATUS_STANDBY_INT:
                return manpower.getStandbyCount();
            case ActivityManpower.STATUS_ABSENT_INT:
                return manpower.getBreakdownCount();
        }

        return 0;
    }

    private void initValue(CompletionManpowerView2 searchView, TextView tvAssignees, ActivityManpower manpower) {
        // Tokens are added only for assignees whose status matches the current type string,
        // case-insensitively.
        List<FilterableName> assignees = manpower.toFilterableStaffs(staffs);
        for (FilterableName name : assignees) {
            if (name.getStatus().equalsIgnoreCase(getManpowerTypeString())) {
                searchView.addObject(name);
            }
        }
        // The summary is built from the assignees that filterByStatus keeps, which also fills in
        // missing statuses.
        String newString = FilterableUtils.getDisplayList(filterByStatus(assignees));
        tvAssignees.setText(newString);
        if (newString.isEmpty()) {
            tvAssignees.setVisibility(View.GONE);
        } else {
            tvAssignees.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the names whose status matches the current type, and first gives each null status the
     * current type's string, changing those objects. For example, under standby, a null status
     * becomes "standby" and is kept, while "Working" is dropped. An unknown type returns an empty
     * list.
     */
    private List<FilterableName> filterByStatus(List<FilterableName> list) {
        List<FilterableName> filterableNames = new ArrayList<>();

        switch (manpowerType) {
            case ActivityManpower.STATUS_WORKING_INT:
                for (FilterableName name : list) {
                    if (name.getStatus() == null) {
                        name.setStatus("working");
                    }
                    if (name.getStatus().equalsIgnoreCase("working")) {
                        filterableNames.add(name);
                    }
                }
                break;

            case ActivityManpower.STATUS_STANDBY_INT:
                for (FilterableName name : list) {
                    if (name.getStatus() == null) {
                        name.setStatus("standby");
                    }
                    if (name.getStatus().equalsIgnoreCase("standby")) {
                        filterableNames.add(name);
                    }
                }
                break;

            case ActivityManpower.STATUS_ABSENT_INT:
                for (FilterableName name : list) {
                    if (name.getStatus() == null) {
                        name.setStatus("absent");
                    }
                    if (name.getStatus().equalsIgnoreCase("absent")) {
                        filterableNames.add(name);
                    }
                }
                break;
        }

        return filterableNames;
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        // The listener is cleared before the tokens, so clearing them reaches no listener and
        // publishes nothing to onStaffDeleted.
        holder.searchView.setTokenListener(null);
        holder.searchView.clear(false);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return manpowerList.size();
    }

    public void swapManpower(int fromPosition, int toPosition) {
        // The swap is made in the data first, then reported as a move so the RecyclerView animates
        // it.
        Collections.swap(manpowerList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void deleteManpower(ActivityManpower manpower) {
        // Located with equals; a manpower not in the list changes nothing.
        int index = manpowerList.indexOf(manpower);

        if (index >= 0) {
            manpowerList.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void dispose() {
        // Ends every holder's edit-text subscription; count edits publish nothing after this.
        compositeDisposable.dispose();
    }

    /**
     * Replaces the row with the same id (the saved copy is a new object) without notifying. The
     * row shows the new data only on its next bind.
     */
    public void updateManpower(ActivityManpower activityManpower) {
        for (int index = 0; index < manpowerList.size(); index++) {
            if (manpowerList.get(index).getId() == activityManpower.getId()) {
                manpowerList.set(index, activityManpower);
                return;
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ln_container)
        LinearLayout lnContainer;
        @BindView(R.id.search_view)
        CompletionManpowerView2 searchView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_company_name)
        TextView tvCompany;
        @BindView(R.id.tv_assignees)
        TextView tvAssignees;
        @BindView(R.id.iv_minus)
        IconicsImageView ivMinus;
        @BindView(R.id.iv_plus)
        IconicsImageView ivPlus;
        @BindView(R.id.edt_value)
        EditText edtValue;
        @BindView(R.id.swipe_reveal_layout)
        SwipeRevealLayout swipeRevealLayout;
        @BindView(R.id.ln_delete)
        LinearLayout lnDelete;

        /**
         * Each holder owns one text-change pipeline, created once here and not per bind, so
         * rebinding does not add subscriptions.
         */
        @SuppressLint("CheckResult")
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Skips the current text and waits until typing pauses for 100 ms. It then parses the
            // text and switches back to the main thread before touching views.
            Disposable disposable = RxTextView.textChanges(edtValue)
                    .skipInitialValue()
                    .debounce(100, TimeUnit.MILLISECONDS)
                    .map(CharSequence::toString)
                    .map(NumberUtils::parseDouble)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext((Double value) -> {
                        // Minus is dimmed when the field is empty or the value is 0 or less, and
                        // plus is dimmed at 999999 or above. For example, 0 gives minus 0.2 and
                        // plus 1.0.
                        String text = edtValue.getText().toString();
                        ivMinus.setAlpha(
                                text.length() > 0 && value > 0 ? 1.0f : 0.2f
                        );
                        ivPlus.setAlpha(
                                text.length() == 0 || value < 999999 ? 1.0f : 0.2f
                        );
                    }).subscribe((Double value) -> {
                        // Events for a holder that is no longer attached to a position are
                        // dropped.
                        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                            ActivityManpower manpower = manpowerList.get(getAdapterPosition());
                            // Text set during bind echoes back here. For example, bind writes
                            // "3.00", the working count is 3.0, and nothing is emitted.
                            if (getHeadCountOfType(manpower, manpowerType) != value) {
                                onManpowerChanged.onNext(new Pair<>(manpowerList.get(getAdapterPosition()), value));
                            }
                        }
                    });

            compositeDisposable.add(disposable);
            // The same staff member cannot appear twice as a token in one row.
            searchView.allowDuplicates(false);

            // Limits the input to a min/max range and to 2 decimal places; the error messages
            // quote 0 to 999999 and 2 decimals.
            edtValue.setFilters(new InputFilter[]{
                    new InputFilterNumberMinMax(context, String.format(context.getString(R.string.invalid_input_out_of_range), 0, 999999), Consts.CUSTOM_INPUT_FIELD_MIN, Consts.CUSTOM_INPUT_FIELD_MAX),
                    new InputFilterDecimalPoint(context, String.format(context.getString(R.string.invalid_input_decimal), 2))
            });
        }

        @OnClick({R.id.iv_minus, R.id.iv_plus})
        public void updateManpower(View view) {
            // An empty field becomes "0.00" instead of being adjusted. Otherwise the text is
            // adjusted by -1.0 or +1.0 and reformatted to 2 decimals. The setText then flows
            // through the text-change pipeline above, which publishes the new value.
            String currentText = edtValue.getText().toString();

            if (currentText.length() == 0) {
                edtValue.setText("0.00");
            } else {
                if (view.getId() == R.id.iv_minus) {
                    // call reduce logic here
                    edtValue.setText(String.format(Locale.US, "%.2f", Double.parseDouble(NumberUtils.adjustValue(currentText, -1.0))));
                } else {
                    // call add logic here
                    edtValue.setText(String.format(Locale.US, "%.2f", Double.parseDouble(NumberUtils.adjustValue(currentText, 1.0))));
                }
            }
        }

        @OnClick(R.id.ln_container)
        public void expandCollapseInputLayout(View view) {
            // When a different row is clicked, the previously expanded row is collapsed. Its
            // search view is hidden, its assignee line is shown only if non-empty, and its delete
            // area is shrunk.
            if (view != currentView) {
                if (currentView != null) {
                    currentView.findViewById(R.id.search_view).setVisibility(View.GONE);
                    TextView tvAssignees = currentView.findViewById(R.id.tv_assignees);
                    if (tvAssignees.getText().toString().isEmpty()) {
                        tvAssignees.setVisibility(View.GONE);
                    } else {
                        tvAssignees.setVisibility(View.VISIBLE);
                    }
                    setDeleteVisibility(false, prevDelete);
                }
                currentView = view;
                prevDelete = lnDelete;
            }

            // The delete area is stretched only while the search view is open; the keyboard is
            // hidden on every toggle.
            searchView.setVisibility(AppUtils.toggleVisibility(searchView.getVisibility()));
            setDeleteVisibility(searchView.getVisibility() == View.VISIBLE, lnDelete);
            KeyboardUtils.hideSoftInput(activity);
        }

        /**
         * Showing saves the current height and switches to MATCH_PARENT, once only, so a repeated
         * show keeps the first saved height. Hiding restores it if one was saved. For example, a
         * height of 120 is saved, becomes MATCH_PARENT, and returns to 120.
         */
        public void setDeleteVisibility(boolean visible, LinearLayout v) {
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();

            if (visible) {
                if (layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                    prevHeight = layoutParams.height;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            } else {
                if (prevHeight != 0) {
                    layoutParams.height = prevHeight;
                }
            }

            // Setting the params again is what makes the height change take effect.
            v.setLayoutParams(layoutParams);
        }
    }
}
