/*
 * ButterKnife view binding for AddImageActivity: the constructor finds the top bar, banner frame
 * and list by id in the given root view and assigns them to the activity's fields, throwing if any
 * id is missing or of another type; unbind releases them.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gendfg.mdh.srhjt.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AddImageActivity_ViewBinding implements Unbinder {
  private AddImageActivity target;

  @UiThread
  public AddImageActivity_ViewBinding(AddImageActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddImageActivity target = this.target;
    // Drops the activity reference before clearing its view fields, so the binding holds nothing
    // afterwards.
    this.target = null;
    target.topbar = null;
    target.bannerView = null;
    target.list = null;
  }
}
