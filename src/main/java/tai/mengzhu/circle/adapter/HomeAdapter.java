/*
 * List adapter that hands each string to Glide as an image source for the item_home image view.
 * The image is cropped to fill the view, and the launcher icon shows while it loads.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gendfg.mdh.srhjt.R;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HomeAdapter(List<String> data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // Glide.with(getContext()) ties the load to that context's lifecycle.
        Glide.with(getContext()).load(item).centerCrop().placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.img));
    }
}
