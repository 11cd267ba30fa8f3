package textmatch;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

import wd.i_2;
import wd.k_2;

/**
 *匹配结果的生成工厂
 *
 */
public abstract class MatchFactory {
    /**
     * 查找指定文本中目前指定范围中下一个出现的匹配内容， 内部采用的Matcher.find(int)实现
     *
     * @param  target   正则表达式的目标匹配器
     * @param  start 从指定匹配开始
     * @param  rang  目标文本的识别范围
     * @return 匹配结果RegexMatch
     */
    final public static RegexMatch findNext(Matcher target,int start,CharSequence rang ){
        // Same as findAt; kept as a second name for it.
        return findAt(target, start,rang);
    }

    /**
     * 按正则表达式规则，匹配目标文本的全部内容
     *
     * @param  target      匹配
     * @param  rang        目标文本的识别范围
     * @return 返回匹配结果
     */
    final public static RegexMatch matchEntire(Matcher target,CharSequence rang ){
        // Same as MatchesFull.
        return MatchesFull(target , rang );
    }
    /**
     * 匹配成功的结果范围 范围范围以0开始的匹配文本的起始和尾部
     * @param  result 匹配返回结果
     * @return 范围标识
     */
    public final static i_2 rangeOf(MatchResult result) {
        return matchRange(result);
    }

    /**
     * 获取匹配的指定分组的范围
     *
     * @param  result 匹配返回结果
     * @param  group 分组序号（从左起算）
     */
    public final static i_2 groupRangeOf(MatchResult result,int group){
        return groupMatchRange(result , group);
    }

    /**
     * 使用Matcher.find(startAt)的执行方式匹配指定的目标文本中的内容范围， 可以重复的使用到目标文本中进行多次匹配
     *
     * @param  target 正则表达式的目标匹配器
     * @param  startAt  指定匹配开始
     * @param  range    目标文本的识别范围
     * @return 匹配结果RegexMatch
     */
    public final static RegexMatch  findAt(Matcher target,int startAt,CharSequence range ){
        // Matcher.find(int) resets the matcher and searches from startAt; a startAt below 0 or
        // past the input length throws IndexOutOfBoundsException.
        if (!target.find(startAt)) {
            // No match gives null, so callers must check before use.
            return null;
        }
        return  new RegexMatchImpl(target ,range );
    }

    /**
     * 使用Matcher.matches()的执行方式匹配验证指定的完整范围,不能重复的使用到目标文本中进行多次匹配
     *
     * @param  target  正则表达式的目标匹配器
     * @param  range  目标文本的识别范围
     * @return 匹配结果RegexMatch
     */
    public final static RegexMatch MatchesFull(Matcher target,CharSequence range ){
        // The whole input region must match; a match of only part of it gives null.
        if (!target.matches()) {
            return null;
        }
        return  new RegexMatchImpl(target ,range);
    }

    /**
     * 匹配成功的结果范围 范围范围以0开始的匹配文本的起始和尾部
     * @param  result 匹配返回结果
     * @return 范围标识
     */
    public final static i_2 matchRange(MatchResult result) {
        // end() is exclusive: finding "cat" in "a cat" gives start 2 and end 5.
        return k_2.s(result.start(), result.end());
    }

    /**
     * 获取匹配的指定分组的范围
     *
     * @param  result 匹配返回结果
     * @param  group 分组序号（从左起算）
     */
    public final static i_2 groupMatchRange(MatchResult result, int group) {
        // Group 0 is the whole match; a group that took no part gives -1 for both ends, and a
        // number above groupCount() throws IndexOutOfBoundsException.
        return k_2.s(result.start(group), result.end(group));
    }

}
