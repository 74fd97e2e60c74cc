/*
 * ButterKnife view binding for AnswerActivity: the constructor looks up the top bar and the
 * content list by id in the root view and stores them in the activity, throwing if either is
 * absent or of another type.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gendfg.mdh.srhjt.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AnswerActivity_ViewBinding implements Unbinder {
  private AnswerActivity target;

  @UiThread
  public AnswerActivity_ViewBinding(AnswerActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears the activity reference first, then its view fields, so the binding no longer reaches
    // them.
    AnswerActivity target = this.target;
    this.target = null;
    target.topBar = null;
    target.content = null;
  }
}
