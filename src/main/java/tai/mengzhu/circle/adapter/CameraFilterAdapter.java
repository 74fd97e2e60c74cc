/*
 * Lists every element of a.a as a selectable row, showing each one's image and text and marking
 * only the row whose position equals checkedPosition.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gendfg.mdh.srhjt.R;
import com.zero.magicshow.a.b.a;
import com.zero.magicshow.b.b.c.b;

import java.util.Arrays;

public class CameraFilterAdapter extends BaseCheckPositionAdapter<b, BaseViewHolder> {
    public CameraFilterAdapter() {
        this(0);
    }

    public CameraFilterAdapter(int position) {
        // subList(0, length) spans the whole array, so every element becomes a row in array order;
        // the no-arg constructor starts with row 0 checked.
        super(R.layout.item_camera_filter, Arrays.asList(a.a).subList(0, a.a.length));
        checkedPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, b filterType) {
        helper.setImageResource(R.id.iv_item1, com.zero.magicshow.a.b.b.c(filterType));
        helper.setText(R.id.tv_item, com.zero.magicshow.a.b.b.b(filterType));
        // The iv_item2 mark is visible only on the row whose position equals checkedPosition.
        helper.setVisible(R.id.iv_item2, checkedPosition == getItemPosition(filterType));
    }
}
