/*
 * Shows a list of drawable ids as images in item_model rows, marking the checked row with v_item.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gendfg.mdh.srhjt.R;

import java.util.List;

public class ModelAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {
    public ModelAdapter(List<Integer> data) {
        super(R.layout.item_model, data);
        // -1 matches no position, since rows start at 0, so no row is marked until a selection is
        // set.
        checkedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer integer) {
        helper.setImageResource(R.id.iv_item, integer);
        helper.setVisible(R.id.v_item, getItemPosition(integer) == checkedPosition);
    }
}
