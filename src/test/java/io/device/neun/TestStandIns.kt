package io.device.neun

import standin.StandIns

/**
 * One start of the stand-in servers per test sandbox: com.PanelUrl reads the panel URL once per
 * sandbox, so the test classes that reach the panel through it share these servers.
 */
object TestStandIns {
    val servers: StandIns by lazy { StandIns.start() }
}
