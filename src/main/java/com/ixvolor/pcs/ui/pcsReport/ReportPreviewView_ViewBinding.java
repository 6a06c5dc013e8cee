/*
 * Connects ReportPreviewView's layout to its fields and click methods. The constructor finds each
 * required view by id, assigns it to the target, and hooks the back and print images to
 * onBackClick and openReportPdf. unbind undoes this by clearing every field and both listeners,
 * and it may run only once per binding.
 */
package com.ixvolor.pcs.ui.pcsReport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class ReportPreviewView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private ReportPreviewView target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View ivBackView;

  private View imgPrintView;

  @UiThread
  public ReportPreviewView_ViewBinding(ReportPreviewView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error message.
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvUnitName'", TextView.class);
    target.tvWeatherHeader = Utils.findRequiredViewAsType(source, R.id.tv_weather_header, "field 'tvWeatherHeader'", TextView.class);
    target.rvWeathers = Utils.findRequiredViewAsType(source, R.id.rv_weathers, "field 'rvWeathers'", RecyclerView.class);
    target.llAssigneeButtons = Utils.findRequiredViewAsType(source, R.id.ll_assignees_buttons, "field 'llAssigneeButtons'", LinearLayout.class);
    target.tvActivitiesHeader = Utils.findRequiredViewAsType(source, R.id.tv_activities_header, "field 'tvActivitiesHeader'", TextView.class);
    target.rvActivities = Utils.findRequiredViewAsType(source, R.id.rv_activities, "field 'rvActivities'", RecyclerView.class);
    target.tvProgressHeader = Utils.findRequiredViewAsType(source, R.id.tv_progress_header, "field 'tvProgressHeader'", TextView.class);
    target.rvProgress = Utils.findRequiredViewAsType(source, R.id.rv_progress, "field 'rvProgress'", RecyclerView.class);
    target.tvIssueHeader = Utils.findRequiredViewAsType(source, R.id.tv_issue_header, "field 'tvIssueHeader'", TextView.class);
    target.rvIssues = Utils.findRequiredViewAsType(source, R.id.rv_issues, "field 'rvIssues'", RecyclerView.class);
    target.tvManpowerHeader = Utils.findRequiredViewAsType(source, R.id.tv_manpower_header, "field 'tvManpowerHeader'", TextView.class);
    target.rvManpower = Utils.findRequiredViewAsType(source, R.id.rv_manpower, "field 'rvManpower'", RecyclerView.class);
    target.tvEquipmentHeader = Utils.findRequiredViewAsType(source, R.id.tv_equipment_header, "field 'tvEquipmentHeader'", TextView.class);
    target.rvEquipment = Utils.findRequiredViewAsType(source, R.id.rv_equipment, "field 'rvEquipment'", RecyclerView.class);
    target.tvMaterialHeader = Utils.findRequiredViewAsType(source, R.id.tv_material_header, "field 'tvMaterialHeader'", TextView.class);
    target.rvMaterial = Utils.findRequiredViewAsType(source, R.id.rv_material, "field 'rvMaterial'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_print, "method 'openReportPdf'");
    imgPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openReportPdf();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportPreviewView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its views once they are destroyed.
    target.tvUnitName = null;
    target.tvWeatherHeader = null;
    target.rvWeathers = null;
    target.llAssigneeButtons = null;
    target.tvActivitiesHeader = null;
    target.rvActivities = null;
    target.tvProgressHeader = null;
    target.rvProgress = null;
    target.tvIssueHeader = null;
    target.rvIssues = null;
    target.tvManpowerHeader = null;
    target.rvManpower = null;
    target.tvEquipmentHeader = null;
    target.rvEquipment = null;
    target.tvMaterialHeader = null;
    target.rvMaterial = null;

    // Removing the listeners breaks the link from the views back to the fragment through the
    // anonymous listener classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    imgPrintView.setOnClickListener(null);
    imgPrintView = null;
  }
}
