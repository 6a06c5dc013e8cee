/*
 * Looks up the tab layout and view pager of a ResourceView by id when constructed, failing on a
 * missing or mistyped view, and sets them back to null in unbind.
 */
package com.ixvolor.pcs.ui.pcsResources;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;
import com.google.android.material.tabs.TabLayout;

public class ResourceView_ViewBinding implements Unbinder {
  private ResourceView target;

  @UiThread
  public ResourceView_ViewBinding(ResourceView target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpResource = Utils.findRequiredViewAsType(source, R.id.vp_resource, "field 'vpResource'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceView target = this.target;
    // Only one unbind is allowed; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpResource = null;
  }
}
