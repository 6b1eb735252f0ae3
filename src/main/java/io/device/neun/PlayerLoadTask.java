/*
 * Task bound to a player channel. When load runs, it passes its tracks, JSON config and d() value,
 * together with fixed default arguments, to the object returned by Channel.y0.
 */
package io.device.neun;

import org.json.JSONObject;

public final class PlayerLoadTask extends BaseTask {
    public final Channel player;
    public final JSONObject config;
    public final bw6[] tracks;

    public PlayerLoadTask(final Channel player, final bw6[] tracks, final JSONObject config) {
        super(player, false);
        this.player = player;
        this.tracks = tracks;
        this.config = config;
    }

    @Override
    public final void load() throws kmd {
        Channel.y0(this.player).i(this.d(), 0, -1L, this.tracks, 0, false, null, this.config);
    }
}
