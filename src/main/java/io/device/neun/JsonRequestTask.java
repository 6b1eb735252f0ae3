/*
 * Task that, when executed, sends its JSON payload through the connection of the channel it was
 * built with, tagged with its own task id and otherwise fixed arguments.
 */
package io.device.neun;

import org.json.JSONObject;

/**
 * A task that sends a raw JSON payload on a channel.
 */
public final class JsonRequestTask extends BaseTask {
    public final Channel channel;
    public final JSONObject payload;

    public JsonRequestTask(final Channel channel, final JSONObject payload) {
        super(channel, false);
        this.channel = channel;
        this.payload = payload;
    }

    @Override
    public final void execute() throws TaskException {
        Channel.getConnection(this.channel).send(getTaskId(), 0, -1L, null, 0, true, null,
                this.payload);
    }
}
