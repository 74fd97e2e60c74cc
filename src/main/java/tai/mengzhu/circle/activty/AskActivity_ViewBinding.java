/*
 * ButterKnife view binding for AskActivity. The constructor looks up sixteen views by id in the
 * root view and stores them in the activity's fields, throwing if any is absent or of another
 * type, and then routes clicks on tvPre and tvNext to onViewClick. unbind drops the activity
 * reference and clears the same sixteen fields.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gendfg.mdh.srhjt.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AskActivity_ViewBinding implements Unbinder {
  private AskActivity target;

  @UiThread
  public AskActivity_ViewBinding(AskActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.optionA = Utils.findRequiredViewAsType(source, R.id.optionA, "field 'optionA'", TextView.class);
    target.cbA = Utils.findRequiredViewAsType(source, R.id.cbA, "field 'cbA'", ImageView.class);
    target.optionB = Utils.findRequiredViewAsType(source, R.id.optionB, "field 'optionB'", TextView.class);
    target.cbB = Utils.findRequiredViewAsType(source, R.id.cbB, "field 'cbB'", ImageView.class);
    target.optionC = Utils.findRequiredViewAsType(source, R.id.optionC, "field 'optionC'", TextView.class);
    target.cbC = Utils.findRequiredViewAsType(source, R.id.cbC, "field 'cbC'", ImageView.class);
    target.optionD = Utils.findRequiredViewAsType(source, R.id.optionD, "field 'optionD'", TextView.class);
    target.cbD = Utils.findRequiredViewAsType(source, R.id.cbD, "field 'cbD'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.update_right = Utils.findRequiredViewAsType(source, R.id.update_right, "field 'update_right'", TextView.class);
    // The layout id update_rong fills the field update_wrong; the quoted name is used only in the
    // error message.
    target.update_wrong = Utils.findRequiredViewAsType(source, R.id.update_rong, "field 'update_wrong'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    // DebouncingOnClickListener ignores further clicks until the main thread runs its next posted
    // task, so a quick double tap on the button counts once.
    Utils.findRequiredView(source, R.id.tvPre, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // Uses the same handler as tvPre; onViewClick tells the two apart by view id.
    Utils.findRequiredView(source, R.id.tvNext, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local before nulling it, so the view fields can still be cleared
    // through the local.
    AskActivity target = this.target;
    this.target = null;
    target.topBar = null;
    target.tvQuestion = null;
    target.optionA = null;
    target.cbA = null;
    target.optionB = null;
    target.cbB = null;
    target.optionC = null;
    target.cbC = null;
    target.optionD = null;
    target.cbD = null;
    target.img = null;
    target.update_right = null;
    target.update_wrong = null;
    target.bannerView = null;
    target.bannerView2 = null;
    target.cl = null;
  }
}
