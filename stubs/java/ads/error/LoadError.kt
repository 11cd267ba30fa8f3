// Stand-in for the ads-helper library's ad network load error (not served here).
package ads.error

class LoadError(message: String) : Exception(message)
