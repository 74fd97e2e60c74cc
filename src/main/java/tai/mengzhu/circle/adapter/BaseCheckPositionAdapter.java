package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A list with one chosen row at checkedPosition.
 */
public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * Starts at 0, so the first row counts as chosen until another is picked.
     */
    protected int checkedPosition;

    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Chooses the row; true when the choice changed, and then the rows are redrawn.
     */
    public boolean selectPosition(int position) {
        // Choosing the current row again changes nothing and redraws nothing.
        if (position == checkedPosition) {
            return false;
        }
        checkedPosition = position;
        // Redraws the whole list, so both the old row and the new row update.
        notifyDataSetChanged();
        return true;
    }
}
