// Stand-in for the Adapty SDK (billing; not rebuilt here): the user's profile and access levels.
package com.adapty.models

class AdaptyProfile(val customerUserId: String?, val accessLevels: Map<String, AccessLevel>) {
    class AccessLevel(val isActive: Boolean)
}
