/*
 * Models an ad's load state as one of three cases, each giving a short label. Ready wraps a loaded
 * ad and records when it was built, Loading is one shared object, and Fail wraps the error. Ready
 * and Fail compare and hash by their wrapped value alone.
 */
package adstate

sealed interface AdState {
    class Ready(
        val ad: Any,
    ) : AdState {
        /**
         * Stamped at construction and left out of equals and hashCode, so two Ready with the same
         * ad stay equal even after one has handed out its time.
         */
        private var loadedAt: Long? = System.currentTimeMillis()

        // Returns the load time only once; later calls get null
        fun takeTimestamp(): Long? {
            return loadedAt.also {
                if (it != null) loadedAt = null
            }
        }
        override fun getLabel(): String = "ready"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Ready) return false

            if (ad != other.ad) return false

            return true
        }

        override fun hashCode(): Int {
            return ad.hashCode()
        }

        override fun toString(): String {
            return "Ready(ad=$ad)"
        }
    }

    object Loading : AdState {
        override fun getLabel(): String = "loading"
    }

    class Fail(
        val th: Throwable,
    )  : AdState {
        override fun getLabel(): String = "fail"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Fail) return false

            if (th != other.th) return false

            return true
        }

        override fun hashCode(): Int {
            return th.hashCode()
        }

        override fun toString(): String {
            return "Fail(th=$th)"
        }
    }

    fun getLabel(): String
}
