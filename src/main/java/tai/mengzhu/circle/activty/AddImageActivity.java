/*
 * Shows a two-column grid of the images from ThemeResources.getMipmapIds() under a top bar with a
 * back button. The launching intent's "type" extra is read once in setupList and captured by the
 * click lambda, and it decides what a tap does: type 1 opens DrawActivity on the tapped image, and
 * any other value returns the image to the caller as "imagePath" with RESULT_OK. Either way the
 * screen then finishes.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gendfg.mdh.srhjt.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.AddAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.util.ThemeResources;

public class AddImageActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.list)
    RecyclerView list;

    private AddAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add;
    }

    private void setupList() {
        // A missing extra gives 0, which takes the path that returns a result.
        int type = getIntent().getIntExtra("type", 0);
        adapter = new AddAdapter(ThemeResources.getMipmapIds());
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        list.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 16), QMUIDisplayHelper.dp2px(activity, 25)));
        list.setAdapter(adapter);
        // The lambda's first parameter shadows the field, so onItemClick reads items through
        // this.adapter instead.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(type, adapter, view, position));
    }

    @Override
    protected void initViews() {
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topbar.setTitle("模板");
        setupList();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(int type, BaseQuickAdapter adapter, View view, int position) {
        if (type == 1) {
            DrawActivity.Companion.start(activity, "android.resource://" + getPackageName() + "/" + this.adapter.getItem(position));
        } else {
            Intent intent = new Intent();
            intent.putExtra("imagePath", this.adapter.getItem(position));
            setResult(RESULT_OK, intent);
        }
        // On the DrawActivity path no result is set, so the caller receives RESULT_CANCELED.
        finish();
    }
}
