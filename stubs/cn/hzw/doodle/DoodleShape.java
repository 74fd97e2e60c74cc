// Stand-in for cn.hzw.doodle.DoodleShape from the Doodle library (1993hzw/Doodle).
package cn.hzw.doodle;

public enum DoodleShape {
    HAND_WRITE
}
