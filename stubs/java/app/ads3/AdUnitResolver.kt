// Stand-in for the ads-helper library's hook that maps a remote ad-unit id to the one to load (not
// served here); a host may set it, none is set by default.
package app.ads3

object AdUnitResolver {
    var resolver: ((String) -> String)? = null
}
