/*
 * Binds DatiModel items to rows of a caller-chosen layout: Glide loads item.img into item_img,
 * center-cropped, with the launcher icon as placeholder, and item.title goes into item_title.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gendfg.mdh.srhjt.R;

import java.util.List;

import tai.mengzhu.circle.entity.DatiModel;

public class Tab4ContentAdapter extends BaseQuickAdapter<DatiModel, BaseViewHolder> {
    /**
     * The layout must hold item_img as an ImageView, since convert casts the found view.
     */
    public Tab4ContentAdapter(int layoutResId, @Nullable List<DatiModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DatiModel item) {
        Glide.with(getContext()).load(item.img).centerCrop().placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.item_img));
        helper.setText(R.id.item_title, item.title);
    }
}
