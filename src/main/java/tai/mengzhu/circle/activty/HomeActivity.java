/*
 * Shows a three-column grid of pictures picked by the "type" extra and opens DrawActivity with the
 * item whose draw button is tapped. initViews builds the grid and its spacing and installs the
 * click listener. It then swaps in the list and title that match type. The adapter starts with
 * getData1, so any unmatched type keeps that list and the layout's own title.
 */
package tai.mengzhu.circle.activty;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gendfg.mdh.srhjt.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.HomeAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.SuCaiMomdel;

public class HomeActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    private HomeAdapter adapter;
    private String type;
    /**
     * Path of the last item whose draw button was tapped; only the child-click listener writes it.
     */
    private String selectedPath;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViews() {
        type = getIntent().getStringExtra("type");
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        // The span count of 3 must match the GridLayoutManager above; the two spacings are 16 dp
        // and 8 dp converted to pixels.
        rv.addItemDecoration(new GridSpaceItemDecoration(3,
                QMUIDisplayHelper.dp2px(context, 16), QMUIDisplayHelper.dp2px(context, 8)));
        adapter = new HomeAdapter(SuCaiMomdel.getData1());
        rv.setAdapter(adapter);
        // Registers draw_btn so that taps on it reach the child-click listener set next.
        adapter.addChildClickViewIds(R.id.draw_btn);

        //点击去绘制
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The lambda's own adapter parameter hides the field, so this.adapter reads the item,
            // a path string handed to DrawActivity.
            selectedPath = this.adapter.getItem(position);
            DrawActivity.Companion.start(context, selectedPath);

        });
        // Type "2" loads getData3 and type "3" loads getData2, not the other way round.
        switch (type) {
            case "1":
                topBar.setTitle("插画涂色").setTextColor(Color.WHITE);
                adapter.setNewInstance(SuCaiMomdel.getData1());
                break;
            case "2":
                topBar.setTitle("数字涂色").setTextColor(Color.WHITE);
                adapter.setNewInstance(SuCaiMomdel.getData3());
                break;
            case "3":
                topBar.setTitle("线稿绘制").setTextColor(Color.WHITE);
                adapter.setNewInstance(SuCaiMomdel.getData2());
                break;
            default:
                break;
        }
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }
}
