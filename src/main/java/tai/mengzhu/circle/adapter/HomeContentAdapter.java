/*
 * Binds ManHuaModel items to rows: Glide loads each item's image into item_img, cropped to fill
 * and showing the launcher icon until it arrives, and item_title gets its title. The base class
 * gets layout id 0 and no initial list.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gendfg.mdh.srhjt.R;

import tai.mengzhu.circle.entity.ManHuaModel;

public class HomeContentAdapter extends BaseQuickAdapter<ManHuaModel, BaseViewHolder> {
    protected HomeContentAdapter() {
        super(0, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ManHuaModel item) {
        Glide.with(getContext()).load(item.image).centerCrop().placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.item_img));
        helper.setText(R.id.item_title, item.title);
    }
}
