package io.device.neun

/**
 * Asks the dashboard to redraw its left menu's items (after a change of language, for example).
 */
class LeftMenuRefreshEvent
