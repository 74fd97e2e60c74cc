/*
 * Holds static, lazily filled lists of colour ints and of the mipmap and raw resource ids of
 * numbered resources. Each getter fills its list on first use and then returns the same shared
 * list object. A change made by one caller is therefore seen by every later caller.
 */
package tai.mengzhu.circle.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Locale;

import tai.mengzhu.circle.App;

public class ThemeResources {

    private static final ArrayList<Integer> themeColors = new ArrayList<>();
    private static final ArrayList<Integer> textColors = new ArrayList<>();
    private static final String[] colorHexes = new String[]{"#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5",
            "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107",
            "#FF9800", "#FF5722"};
    private static final ArrayList<Integer> mipmapIds = new ArrayList<>();
    private static final ArrayList<Integer> rawIds = new ArrayList<>();
    public static Bitmap defaultBitmap;

    /**
     * Filled with black, then the 16 colorHexes in order, then transparent, 18 entries in all;
     * index 0 is black and the last index is transparent.
     */
    public static ArrayList<Integer> getThemeColors() {
        if (themeColors.isEmpty()) {
            themeColors.add(Color.BLACK);
            for (String hex : colorHexes) {
                themeColors.add(Color.parseColor(hex));
            }
            themeColors.add(Color.TRANSPARENT);
        }
        return themeColors;
    }

    /**
     * 24 fixed entries, added on the first call only.
     */
    public static ArrayList<Integer> getTextColors() {
        if (textColors.isEmpty()) {
            textColors.add(Color.parseColor("#333333"));
            textColors.add(Color.parseColor("#666666"));
            textColors.add(Color.parseColor("#999999"));
            textColors.add(Color.parseColor("#DDAEA4"));
            textColors.add(Color.parseColor("#C67670"));
            textColors.add(Color.parseColor("#B5607D"));
            textColors.add(Color.parseColor("#B83B5D"));
            textColors.add(Color.parseColor("#D6447D"));
            textColors.add(Color.parseColor("#D64431"));
            textColors.add(Color.parseColor("#B7574C"));
            textColors.add(Color.parseColor("#000000"));
            textColors.add(Color.parseColor("#7F3728"));
            textColors.add(Color.parseColor("#B66233"));
            textColors.add(Color.parseColor("#D59D65"));
            textColors.add(Color.parseColor("#F6E668"));
            textColors.add(Color.parseColor("#F4E4B4"));
            textColors.add(Color.parseColor("#74BD4E"));
            textColors.add(Color.parseColor("#7EC681"));
            textColors.add(Color.parseColor("#FFFFFF"));
            textColors.add(Color.parseColor("#4B6B77"));
            textColors.add(Color.parseColor("#6CB0F1"));
            textColors.add(Color.parseColor("#2E51EC"));
            textColors.add(Color.parseColor("#0000EA"));
            textColors.add(Color.parseColor("#4E13EA"));
        }
        return textColors;
    }

    public static ArrayList<Integer> getMipmapIds() {
        if (mipmapIds.isEmpty()) {
            loadResourceIds();
        }
        return mipmapIds;
    }

    public static ArrayList<Integer> getRawIds() {
        if (rawIds.isEmpty()) {
            loadResourceIds();
        }
        return rawIds;
    }

    /**
     * Fills both lists together, so the first call of either getter also fills the other, and that
     * getter then skips loading. Clearing first keeps a repeated load from appending duplicates.
     */
    private static void loadResourceIds() {
        mipmapIds.clear();
        rawIds.clear();
        // For i = 7 the names are "x07" and "d07". getIdentifier gives 0 for a name with no
        // resource, so each list always has 40 entries and a missing resource leaves a 0 at its
        // place.
        for (int i = 1; i <= 40; i++) {
            mipmapIds.add(App.getContext().getResources().getIdentifier(
                    String.format(Locale.CHINA, "x%02d", i), "mipmap", App.getContext().getPackageName()));
            rawIds.add(App.getContext().getResources().getIdentifier(
                    String.format(Locale.CHINA, "d%02d", i), "raw", App.getContext().getPackageName()));
        }
    }
}
