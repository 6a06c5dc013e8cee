/*
 * View contract for a WBS item chooser: the presenter hands it the full item list and can send it
 * back to the main screen.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import com.ixvolor.pcs.data.models.WbsItem;
import com.ixvolor.pcs.ui.base.BaseMvpView;

import java.util.List;

public interface ChooseWbsItemMvpView extends BaseMvpView {
  void goToMainScreen();

  void setFullListWbs(List<WbsItem> wbsItemList);
}
