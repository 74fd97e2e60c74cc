/*
 * Shows strings as tabs, drawing the one at checkedPosition with the select background and black
 * text and every other one with noselect and white text.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gendfg.mdh.srhjt.R;

public class HomeTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted; this class never redraws on change, so after
     * setting it the caller must refresh rows for the highlight to move.
     */
    public int checkedPosition;

    protected HomeTypeAdapter() {
        super(0, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.item_title, item);
        // The position comes from looking the string up in the data, so two equal strings both
        // resolve to the first one's index.
        if (checkedPosition == getItemPosition(item)) {
            helper.setBackgroundResource(R.id.item_title, R.drawable.select);
            helper.setTextColor(R.id.item_title, Color.BLACK);
        } else {
            helper.setBackgroundResource(R.id.item_title, R.drawable.noselect);
            helper.setTextColor(R.id.item_title, Color.WHITE);
        }
    }
}
