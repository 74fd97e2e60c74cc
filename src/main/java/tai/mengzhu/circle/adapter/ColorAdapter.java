/*
 * Shows a row of color swatches, taken from ThemeResources.getThemeColors() unless another list is
 * given, making the swatch at checkedPosition taller and drawing the final slot as a "more" tile
 * instead of a color.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gendfg.mdh.srhjt.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import tai.mengzhu.circle.util.ThemeResources;

public final class ColorAdapter extends BaseCheckPositionAdapter {
    public ColorAdapter() {
        this(null, 1, null);
    }

    public ColorAdapter(List<Integer> data) {
        super(R.layout.item_color, data);
        checkedPosition = 0;
    }

    /**
     * Bit 1 of mask picks the theme colors and ignores list: mask 1 gives getThemeColors(), mask 0
     * keeps list. The no-arg constructor passes mask 1.
     */
    public ColorAdapter(List list, int mask, DefaultConstructorMarker defaultMarker) {
        this((mask & 1) != 0 ? ThemeResources.getThemeColors() : list);
    }

    protected void bindColorItem(BaseViewHolder holder, int item) {
        int position = getItemPosition(item);
        View view = holder.getView(R.id.v_item);
        // The last position always gets the bg_color_more drawable, whatever color value it holds.
        if (position == getItemCount() - 1) {
            view.setBackgroundResource(R.drawable.bg_color_more);
        } else {
            view.setBackgroundColor(item);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The chosen swatch is 28 and the others 24, each converted through QMUIDisplayHelper.dp2px before being set
        // as the height.
        layoutParams.height = QMUIDisplayHelper.dp2px(getContext(), getItemPosition(item) == checkedPosition ? 28 : 24);
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        // Unboxes the raw Object as a Number, so the data must hold numeric color values.
        bindColorItem(holder, ((Number)obj).intValue());
    }
}
