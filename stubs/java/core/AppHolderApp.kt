// Part of the ads-helper library stand-in: `AppHolder.app`, the holder of the started app.
package core

import app.ads5.AppHolder

val AppHolder.Companion.app: AppHolder get() = AppHolder.instance
