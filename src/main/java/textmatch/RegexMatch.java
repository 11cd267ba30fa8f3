/*
 * Result of one regex match: its range, matched text, groups, named groups and a next() accessor
 * returning another RegexMatch.
 */
package textmatch;

import java.util.List;

import wd.i_2;

/**
 * 给出了最终匹配执行产生的结果（单次执行结果）
 *
 */
public interface RegexMatch {
    /** 表达式成功匹配的结果范围 */
    i_2 getRange();

    /** 表达式成功匹配的目标文本 */
    String getValue();

    /** 表达式中匹配的分组结果，顺序： 顶层优先 */
    List getGroups();

    /** 获取表达式中指定的命名分组，按顶层优先获取之 */
    MatchGroup getNamedGroups();

    RegexMatch next();
}
