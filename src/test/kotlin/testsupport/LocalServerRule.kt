package testsupport

import org.junit.rules.ExternalResource
import stubs.server.LocalServer

/** Runs the local server stand-in around each test (its start points the app's server setting at it). */
class LocalServerRule : ExternalResource() {
    private lateinit var server: LocalServer

    override fun before() {
        server = LocalServer.start()
    }

    override fun after() = server.stop()
}
