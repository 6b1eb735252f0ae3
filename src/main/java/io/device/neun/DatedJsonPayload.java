/*
 * Contract for a payload that exposes a label, a timestamp and a JSON body.
 */
package io.device.neun;

import java.util.Date;

import org.json.JSONObject;

public interface DatedJsonPayload {
    public String getLabel();
    public Date getTimestamp();
    public JSONObject getJsonBody();
}
