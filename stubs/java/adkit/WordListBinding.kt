// Stand-in for the ads-helper library's native ad size (named WordListBinding in the code).
package adkit

enum class WordListBinding { SMALL, MEDIUM, LARGE }
