// Stand-in for cn.hzw.doodle.DoodleColor from the Doodle library (1993hzw/Doodle): a plain ARGB pen colour.
package cn.hzw.doodle;

public class DoodleColor {
    private final int color;

    public DoodleColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
