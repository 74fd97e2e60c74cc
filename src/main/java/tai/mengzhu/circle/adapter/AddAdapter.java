/*
 * Binds a list of Integer drawable resource ids to rows of the item_add layout; convert sets each
 * row's img view to the image of the id that row holds, with no other state.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gendfg.mdh.srhjt.R;

import java.util.List;

public class AddAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public AddAdapter(List<Integer> data) {
        super(R.layout.item_add, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Integer integer) {
        helper.setImageResource(R.id.img, integer);
    }
}
