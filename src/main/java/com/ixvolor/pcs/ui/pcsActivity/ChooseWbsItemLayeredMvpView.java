/*
 * View contract for the layered WBS item chooser: the presenter hands it the full item list and
 * tells it when to return to the main screen.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import com.ixvolor.pcs.data.models.WbsItem;
import com.ixvolor.pcs.ui.base.BaseMvpView;

import java.util.List;

public interface ChooseWbsItemLayeredMvpView extends BaseMvpView {
  void goToMainScreen();

  void setFullListWbs(List<WbsItem> wbsItemList);
}
