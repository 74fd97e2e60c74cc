/*
 * Binds a list of strings to rows, writing each string into the row's item_title text view; the
 * base class gets layout id 0 and no initial list.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gendfg.mdh.srhjt.R;

public class HomeContentItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    protected HomeContentItemAdapter() {
        super(0, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.item_title, item);
    }
}
