// Stand-in for cn.hzw.doodle.DoodlePen from the Doodle library (1993hzw/Doodle).
package cn.hzw.doodle;

public enum DoodlePen {
    BRUSH, ERASER
}
