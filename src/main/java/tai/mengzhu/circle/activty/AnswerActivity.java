/*
 * Lists the question sets from DatiModel.getTitle() in a one-column grid under a top bar with a
 * back button. A tap records the row position and the tapped item, then opens AskActivity with
 * both, where the position becomes the "type" extra that picks the question list.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gendfg.mdh.srhjt.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.Tab4ContentAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.DatiModel;

public class AnswerActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.content)
    RecyclerView content;
    /**
     * Starts at -1 until a row is tapped; it is then set to the row's position, the set's type.
     */
    private int selectedIndex = -1;

    /**
     * Set by onItemClick and cleared by launchAskActivity, so it is non-null only between a tap
     * and the launch it triggers.
     */
    private DatiModel selectedQuestion;

    @Override
    protected int getLayoutId() {
        return R.layout.answer_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("答题");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        content.setLayoutManager(new GridLayoutManager(context, 1));
        content.addItemDecoration(new GridSpaceItemDecoration(1, QMUIDisplayHelper.dp2px(context, 6), QMUIDisplayHelper.dp2px(context, 16)));
        Tab4ContentAdapter adapter = new Tab4ContentAdapter(R.layout.item_tab4_content, DatiModel.getTitle());
        content.setAdapter(adapter);
        // The typed adapter is passed along so getItem returns a DatiModel; adapter2 is the
        // library's untyped reference to the same adapter.
        adapter.setOnItemClickListener((adapter2, view, position) -> onItemClick(adapter, adapter2, view, position));
    }

    private void launchAskActivity() {
        // Opens AskActivity only when getItem found an item for the tapped position.
        if (selectedQuestion != null) {
            AskActivity.startWithModel(context, selectedQuestion, selectedIndex);
        }
        // Cleared whether or not a launch happened, so each launch needs a fresh tap.
        selectedQuestion = null;
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(Tab4ContentAdapter adapter, BaseQuickAdapter adapter2, View view, int position) {
        // Position 0 is type 0 (getData), position 4 is type 4 (getData5), as AskActivity loads them.
        selectedIndex = position;
        selectedQuestion = adapter.getItem(position);
        launchAskActivity();
    }
}
