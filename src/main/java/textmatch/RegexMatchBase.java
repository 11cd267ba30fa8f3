/*
 * Abstract subclass of RegexBase that adds no members.
 */
package textmatch;

public abstract class RegexMatchBase extends RegexBase {
}
