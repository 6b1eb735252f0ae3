package com;

/**
 * Stand-in for the hidden panel base URL. The real value is not decoded or written here: it is the
 * setting standin.panel.url, which the start command and the tests point at the local stand-in
 * panel (stubs/standin) before the app reads it.
 */
public final class PanelUrl {
    private PanelUrl() {}

    public static final String _panelURL = System.getProperty("standin.panel.url", "");
}
