// Stand-in for cn.hzw.doodle.core.IDoodle from the Doodle library (1993hzw/Doodle): the doodle board interface.
package cn.hzw.doodle.core;

public interface IDoodle {
}
