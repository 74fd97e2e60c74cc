/*
 * Binds ManHuaModel items to rows of a caller-chosen layout: Glide loads item.image into item_img,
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

import tai.mengzhu.circle.entity.ManHuaModel;

public class HomeMenuAdapter extends BaseQuickAdapter<ManHuaModel, BaseViewHolder> {
    /**
     * Layout and data both come from the caller, so the layout must contain item_img as an
     * ImageView, since convert casts the found view.
     */
    public HomeMenuAdapter(int layoutResId, @Nullable List<ManHuaModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ManHuaModel item) {
        Glide.with(getContext()).load(item.image).centerCrop().placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.item_img));
        helper.setText(R.id.item_title, item.title);
    }
}
